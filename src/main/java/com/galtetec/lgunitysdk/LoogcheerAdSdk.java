/*
 * Wraps the FyberAd rewarded and interstitial ads and an ad-side StarboomManger setup, funnelling
 * every event into GaltetecSdk.getInstance().callResult. Results therefore reach the Unity
 * function name that GaltetecSdk stored most recently, usually set by its showRewarded or
 * showInterstitial entry point. The query methods answer synchronously with a boolean, while the
 * show methods return at once and report events later.
 */
package com.galtetec.lgunitysdk;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.lg.starboom.bean.GameUserInfo;
import com.lg.starboom.callback.GameManagerInterface;
import com.lg.starboom.config.StarboomManger;
import com.galtetec.fybersdk.callBack.AdInterstitialCallBack;
import com.galtetec.fybersdk.callBack.AdRewardedCallBack;
import com.galtetec.fybersdk.init.FyberAd;

public class LoogcheerAdSdk {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static LoogcheerAdSdk loogcheerAdSdk;

    public Activity activity;

    public static LoogcheerAdSdk getInstance() {
        if (loogcheerAdSdk == null) {
            loogcheerAdSdk = new LoogcheerAdSdk();
        }
        return loogcheerAdSdk;
    }



    /**
     * Registers through initActivityAd a callback set mirroring GaltetecSdk.init, with one
     * difference: onPlaySuccess passes the raw message as content instead of a PlayReustBean, so
     * it needs no stored play bean. Failures still use resulterror with the message appended to
     * the text.
     */
    public  void init(Activity activity){
        this.activity  = activity;
        FirebaseApp.initializeApp(activity);
        StarboomManger.getInstance().initActivityAd(activity, new GameManagerInterface() {
            @Override
            public void onPlayFail(int code, String msg) {
                GaltetecSdk.getInstance().callResult("onPlayFail"+msg,GaltetecSdk.resulterror);
            }

            @Override
            public void onPlaySuccess(String msg) {
                GaltetecSdk.getInstance().callResult("play yes",GaltetecSdk.resultYes,msg);
            }

            @Override
            public void onLoginFail(int code, String msg) {
                GaltetecSdk.getInstance().callResult("onLoginFail"+msg,GaltetecSdk.resulterror);
            }

            @Override
            public void onLoginSuccess(GameUserInfo gameUserInfo) {
                GaltetecSdk.getInstance().callResult("login yes",GaltetecSdk.resultYes,gameUserInfo);
            }

            @Override
            public void onLoginSignOut() {
                GaltetecSdk.getInstance().callResult("login out",GaltetecSdk.resultYes);
            }

            @Override
            public void onUserLocal(String msg) {
                GaltetecSdk.getInstance().callResult("onUserLocal",GaltetecSdk.resultYes,msg);
            }

            @Override
            public void onBingEmail(String msg) {
                GaltetecSdk.getInstance().callResult("onBingEmail",GaltetecSdk.resultYes,msg);
            }

            @Override
            public void onRegistrationPlay(String msg) {
                GaltetecSdk.getInstance().callResult("onRegistrationPlay",GaltetecSdk.resultYes,msg);
            }

            @Override
            public void onQueryReward(boolean show) {
                GaltetecSdk.getInstance().callResult("onQueryReward",GaltetecSdk.resultYes,show);
            }

            @Override
            public void onBackPressed() {
                GaltetecSdk.getInstance().callResult("onBackPressed",GaltetecSdk.resultYes);
            }
        });

    }


    /**
     * Returns FyberAd's readiness flag unchanged; GaltetecSdk turns it into the string true or
     * false.
     */
    public boolean queryRewarded(){
        return FyberAd.getInstance().queryRewarded();
    }

    public boolean queryInterstitial(){
        return FyberAd.getInstance().queryInterstitial();
    }

    public void showRewarded(){
        // A single show can report several times to the same func: onShow, onReward and onClose
        // each send code 0 with their own message, while onShowError sends code 2 and drops the
        // error text.
        FyberAd.getInstance().showRewarded(new AdRewardedCallBack() {
            @Override
            public void onClose() {
                GaltetecSdk.getInstance().callResult("onClose",GaltetecSdk.resultYes);
            }

            @Override
            public void onShow() {
                GaltetecSdk.getInstance().callResult("onShow",GaltetecSdk.resultYes);
            }

            @Override
            public void onReward() {
                GaltetecSdk.getInstance().callResult("onReward",GaltetecSdk.resultYes);
            }

            @Override
            public void onShowError(String msg) {
                GaltetecSdk.getInstance().callResult("onShowError",GaltetecSdk.resulterror);
            }
        });
    }



    public void showInterstitial(){
        // Same pattern without a reward event; onShowAdError reports code 2 and its message is not
        // forwarded.
        FyberAd.getInstance().showInterstitial(new AdInterstitialCallBack() {
            @Override
            public void onClose() {
                GaltetecSdk.getInstance().callResult("onClose",GaltetecSdk.resultYes);
            }

            @Override
            public void onShow() {
                GaltetecSdk.getInstance().callResult("onShow",GaltetecSdk.resultYes);
            }

            @Override
            public void onShowAdError(String msg) {
                GaltetecSdk.getInstance().callResult("onShowAdError",GaltetecSdk.resulterror);
            }
        });
    }



}
