// Stand-in for the Samsung in-app purchase library's purchase result.
package com.samsung.android.sdk.iap.lib.vo;

public class PurchaseVo extends OwnedProductVo {
    private final String orderId;

    public PurchaseVo(String purchaseId, String passThroughParam, String orderId) {
        super(purchaseId, passThroughParam);
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
