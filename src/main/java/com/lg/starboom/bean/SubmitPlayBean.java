/*
 * A purchase request from the game. StarboomManger.play passes all four fields to Qooplay when
 * store_type is "qoo"; otherwise SamsungPlay gets itemCode, gameOrderSn joined to the guest uid
 * with an underscore, and the bean itself.
 */
package com.lg.starboom.bean;

public class SubmitPlayBean {
    private String itemCode;
    private String gameOrderSn;
    private String cPExtra;
    private float price;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getGameOrderSn() {
        return gameOrderSn;
    }

    public void setGameOrderSn(String gameOrderSn) {
        this.gameOrderSn = gameOrderSn;
    }

    public String getCPExtra() {
        return cPExtra;
    }

    public void setCPExtra(String cPExtra) {
        this.cPExtra = cPExtra;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
