// Stand-in for the ad network: a placeholder ad is always ready; showing it reports show, the reward
// for a rewarded ad, then close.
package com.galtetec.fybersdk.init;

import com.galtetec.fybersdk.callBack.AdInterstitialCallBack;
import com.galtetec.fybersdk.callBack.AdRewardedCallBack;

public class FyberAd {
    private static FyberAd fyberAd;

    public static FyberAd getInstance() {
        if (fyberAd == null) {
            fyberAd = new FyberAd();
        }
        return fyberAd;
    }

    public boolean queryRewarded() {
        return true;
    }

    public boolean queryInterstitial() {
        return true;
    }

    public void showRewarded(AdRewardedCallBack callBack) {
        callBack.onShow();
        callBack.onReward();
        callBack.onClose();
    }

    public void showInterstitial(AdInterstitialCallBack callBack) {
        callBack.onShow();
        callBack.onClose();
    }
}
