// Stand-in for the ad network: a placeholder ad is ready unless a test's own setReady(false) says none
// is; showing it reports show, the reward for a rewarded ad, then close, and showing none an error.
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

    private boolean ready = true;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean queryRewarded() {
        return ready;
    }

    public boolean queryInterstitial() {
        return ready;
    }

    public void showRewarded(AdRewardedCallBack callBack) {
        if (!ready) {
            callBack.onShowError("no ad");
            return;
        }
        callBack.onShow();
        callBack.onReward();
        callBack.onClose();
    }

    public void showInterstitial(AdInterstitialCallBack callBack) {
        if (!ready) {
            callBack.onShowAdError("no ad");
            return;
        }
        callBack.onShow();
        callBack.onClose();
    }
}
