/*
 * Result of a Qooplay purchase: an error code and message, or the purchase_id bean.
 */
package com.lg.starboom.callback;

import com.lg.starboom.bean.QooPlayBeanBase64;

public interface QooPlayInterface {
    void fail(int code, String msg);

    void succ(QooPlayBeanBase64 result);
}
