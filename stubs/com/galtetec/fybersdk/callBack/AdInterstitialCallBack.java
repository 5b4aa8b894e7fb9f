// Part of the ad network stand-in (see init/FyberAd).
package com.galtetec.fybersdk.callBack;

public interface AdInterstitialCallBack {
    void onClose();

    void onShow();

    void onShowAdError(String msg);
}
