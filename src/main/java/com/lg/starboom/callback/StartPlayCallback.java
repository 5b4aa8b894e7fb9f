/*
 * Result of starting a Samsung IAP purchase: the PurchaseVo, or an ErrorVo with a message.
 */
package com.lg.starboom.callback;

import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

public interface StartPlayCallback {
    void successful(PurchaseVo purchaseVo);

    void onError(ErrorVo errorVo, String msg);
}
