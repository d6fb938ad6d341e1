/*
 * A mutable holder built through its setters. Being Serializable, it can be passed whole as an
 * Intent or Bundle extra.
 */
package com.taltaro.lib_common.entity;

import java.io.Serializable;

/**
 * One product put into an order.
 */
public class ShopInfo implements Serializable {
    /**
     * The int fields start at 0 until set; no total is stored, so the cost of productNum units
     * must be computed from price.
     */
    private int price;
    private int productNum;
    private int productType;
    private String name;
    /**
     * productId is a String while productType is an int, so the two are compared in different
     * ways.
     */
    private String productId;
    private String specification;

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getProductNum() { return productNum; }
    public void setProductNum(int productNum) { this.productNum = productNum; }
    public int getProductType() { return productType; }
    public void setProductType(int productType) { this.productType = productType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getSpecification() { return specification; }
    public void setSpecification(String specification) { this.specification = specification; }
}
