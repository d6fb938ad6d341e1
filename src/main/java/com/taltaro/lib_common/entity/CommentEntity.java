/*
 * A mutable holder filled through its setters; being Serializable, it can be put whole into an
 * Intent or Bundle as one extra.
 */
package com.taltaro.lib_common.entity;

import java.io.Serializable;

/**
 * What the rating screen needs to rate a bought course.
 */
public class CommentEntity implements Serializable {
    private String name;
    private String subjectName;
    /**
     * An int field, so it reads 0 when never set; no unit is fixed by this class.
     */
    private int price;
    private String tradeNo;
    /**
     * The class and teacher ids stay 0 until a caller sets them, so a caller that forgets them
     * sends 0.
     */
    private int currentClassId;
    private int currentTeacherId;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSubjectName() { return subjectName; }
    public void setSubjectName(String subjectName) { this.subjectName = subjectName; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getTradeNo() { return tradeNo; }
    public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
    public int getCurrentClassId() { return currentClassId; }
    public void setCurrentClassId(int currentClassId) { this.currentClassId = currentClassId; }
    public int getCurrentTeacherId() { return currentTeacherId; }
    public void setCurrentTeacherId(int currentTeacherId) { this.currentTeacherId = currentTeacherId; }
}
