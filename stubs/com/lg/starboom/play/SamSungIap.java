// Stand-in for Samsung store billing. It answers unpaid unless a test's own call to setPaid(true) says
// the player pays; a paid item stays owned until consumed, and buying it again then answers -1002.
package com.lg.starboom.play;

import com.lg.starboom.callback.ConsumePurchasedItemsCallback;
import com.lg.starboom.callback.OwnedListCallBack;
import com.lg.starboom.callback.StartPlayCallback;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SamSungIap {
    private static SamSungIap samSungIap;

    public static SamSungIap getInstance() {
        if (samSungIap == null) {
            samSungIap = new SamSungIap();
        }
        return samSungIap;
    }

    private boolean paid;
    private final Map<String, OwnedProductVo> owned = new LinkedHashMap<>();

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void samSungInapp(String itemId, String passThroughParam, StartPlayCallback callback) {
        if (owned.containsKey(itemId)) {
            callback.onError(new ErrorVo(-1002, "already owned"), "already owned");
        } else if (!paid) {
            callback.onError(new ErrorVo(1, "payment cancelled"), "payment cancelled");
        } else {
            PurchaseVo purchaseVo = new PurchaseVo(UUID.randomUUID().toString(), passThroughParam, "SO" + System.nanoTime());
            owned.put(itemId, purchaseVo);
            callback.successful(purchaseVo);
        }
    }

    public void getOwnedList(OwnedListCallBack callback) {
        callback.successful(new ArrayList<>(owned.values()));
    }

    public void consumePurchasedItems(String purchaseIds, ConsumePurchasedItemsCallback callback) {
        ArrayList<ConsumeVo> consumed = new ArrayList<>();
        for (String purchaseId : purchaseIds.split(",")) {
            if (owned.values().removeIf(item -> item.getPurchaseId().equals(purchaseId))) {
                consumed.add(new ConsumeVo());
            }
        }
        if (consumed.isEmpty()) {
            callback.onError(new ErrorVo(-1003, "not owned"));
        } else {
            callback.successful(consumed);
        }
    }
}
