// Stand-in for QooApp store billing: it answers fail unless a test's own call to setPaid(true) says the player pays.
package com.lg.starboom.play;

import com.lg.starboom.bean.QooPlayBeanBase64;
import com.lg.starboom.callback.QooPlayInterface;

import java.util.UUID;

public class QooIap {
    private static QooIap qooIap;

    public static QooIap getInstance() {
        if (qooIap == null) {
            qooIap = new QooIap();
        }
        return qooIap;
    }

    private boolean paid;

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void qooPluy(String id, String cpExtra, String gameOrderSn, float price, QooPlayInterface callback) {
        if (!paid) {
            callback.fail(1, "payment cancelled");
            return;
        }
        QooPlayBeanBase64 result = new QooPlayBeanBase64();
        result.setPurchase_id(UUID.randomUUID().toString());
        callback.succ(result);
    }
}
