/*
 * Holds the purchase_id handed to QooPlayInterface.succ after a Qooplay purchase.
 */
package com.lg.starboom.bean;

public class QooPlayBeanBase64 {
    private String purchase_id;

    public String getPurchase_id() {
        return purchase_id;
    }

    public void setPurchase_id(String purchase_id) {
        this.purchase_id = purchase_id;
    }
}
