/*
 * Mutable holder for four strings: itemCode, gameOrderSn, cPExtra and Playreust. Each field has a
 * getter and setter with no checks, so any field may stay null.
 */
package com.galtetec.lgunitysdk;

public class PlayReustBean {
    private String itemCode;
    private String gameOrderSn;
    private String cPExtra;
    private String Playreust;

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

    public String getcPExtra() {
        return cPExtra;
    }

    public void setcPExtra(String cPExtra) {
        this.cPExtra = cPExtra;
    }

    public String getPlayreust() {
        return Playreust;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field.
     */
    public void setPlayreust(String playreust) {
        Playreust = playreust;
    }
}
