/*
 * HttpUtils answers here on the main thread with a failure text, the success msg, or a nonzero
 * code.
 */
package com.lg.starboom.callback;

public interface NetworkCallBack {
    void onFail(String msg);

    void onSuccess(String msg);

    void onCode(int code);
}
