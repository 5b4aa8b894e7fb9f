// Stand-in for the Samsung in-app purchase library's owned item.
package com.samsung.android.sdk.iap.lib.vo;

public class OwnedProductVo {
    private final String purchaseId;
    private final String passThroughParam;

    /**
     * Samsung's class parses its fields from a JSON string instead.
     */
    public OwnedProductVo(String purchaseId, String passThroughParam) {
        this.purchaseId = purchaseId;
        this.passThroughParam = passThroughParam;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getPassThroughParam() {
        return passThroughParam;
    }
}
