package com.lg.starboom.bean;

/** A purchase kept in MMKV "play" until the game's server has verified it. */
public class PlayInfoBean {
    private String orderSn;
    private String productId;
    private int index;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
