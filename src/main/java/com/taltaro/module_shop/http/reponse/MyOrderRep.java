package com.taltaro.module_shop.http.reponse;

import java.util.List;

/**
 * One order of the user's order list. Prices are in fen. status: 0 unpaid, 1 activated or
 * exchanged, 2 refunded, 3 expired. channel "integral" is paid with points, "code" is a gift.
 * productType: 1 course, 2 questions. An order bought with others holds them in childOrder.
 */
public class MyOrderRep {
    private String tradePno;
    private String tradeNo;
    private String channel;
    private int totalFee;
    private int payIntegral;
    private int status;
    private int productNum;
    private List<MyOrderRep> childOrder;
    private String body;
    private String coverUrl;
    private int productPrice;
    private int productType;
    private int resourceId;
    private int subjectId;
    private String subjectName;
    private int isComment;
    private Integer vipType;
    private int isMail;
    private String createTime;
    private String productId;

    public String getTradePno() { return tradePno; }
    public String getTradeNo() { return tradeNo; }
    public String getChannel() { return channel; }
    public int getTotalFee() { return totalFee; }
    public int getPayIntegral() { return payIntegral; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getProductNum() { return productNum; }
    public List<MyOrderRep> getChildOrder() { return childOrder; }
    public String getBody() { return body; }
    public String getCoverUrl() { return coverUrl; }
    public int getProductPrice() { return productPrice; }
    public int getProductType() { return productType; }
    public int getResourceId() { return resourceId; }
    public int getSubjectId() { return subjectId; }
    public String getSubjectName() { return subjectName; }
    public int getIsComment() { return isComment; }
    public void setIsComment(int isComment) { this.isComment = isComment; }
    public Integer getVipType() { return vipType; }
    public int getIsMail() { return isMail; }
    public String getCreateTime() { return createTime; }
    public String getProductId() { return productId; }
}
