package com.lg.starboom.play;

import com.lg.starboom.event.AppsflyerInit;

import java.util.HashMap;
import java.util.Map;

public class AllPlayManger {

    private static AllPlayManger allPlayManger;

    public static AllPlayManger getInstance() {
        if (allPlayManger == null) {
            allPlayManger = new AllPlayManger();
        }
        return allPlayManger;
    }

    public void playEvent(String id, String orderId) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_content_id", id);
        values.put("af_order_id", orderId);
        AppsflyerInit.getInstance().event(values, "af_purchase");
    }

    /** The item is owned and not consumed: a purchase was lost on the way, so recover it. */
    public void activatePlayError() {
        SamsungPlay.getInstance().querySungPlay();
    }
}
