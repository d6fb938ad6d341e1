package com.taltaro.module_shop.http.request;

/**
 * Body of a request about one order, named by its trade number.
 */
public class ShopOrderTradePnoReq {
    private String tradePno;

    public void setTradePno(String tradePno) {
        this.tradePno = tradePno;
    }
}
