// Part of the ad network stand-in (see init/FyberAd).
package com.galtetec.fybersdk.callBack;

public interface AdRewardedCallBack {
    void onClose();

    void onShow();

    void onReward();

    void onShowError(String msg);
}
