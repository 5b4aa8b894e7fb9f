/*
 * Bridges calls from Unity to the StarboomManger and LoogcheerAdSdk services and sends each
 * outcome back to Unity. Most entry points store the caller's function name in func and then start
 * an operation. The outcome arrives later through the GameManagerInterface registered in init, or
 * through an ad or share callback. callResult then packs it into a ReustBean sent via
 * UnityUtils.AndroidCallUnity to the func stored at that moment. Because func is one shared field,
 * a second call made before the first outcome arrives redirects that outcome to the newer name.
 * MainActivity runs init in onCreate, registering the callbacks that carry login and purchase
 * outcomes.
 */
package com.galtetec.lgunitysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.firebase.FirebaseApp;
import com.lg.starboom.bean.GameEventBean;
import com.lg.starboom.bean.GameInfoWebBean;
import com.lg.starboom.bean.GameUserInfo;
import com.lg.starboom.bean.QueryRewardsBean;
import com.lg.starboom.bean.SubmitPlayBean;
import com.lg.starboom.callback.FacebookShareCallBack;
import com.lg.starboom.callback.GameManagerInterface;
import com.lg.starboom.config.GameConfig;
import com.lg.starboom.config.StarboomManger;
import com.lg.starboom.event.AppsflyerInit;

import java.util.Map;

public class GaltetecSdk {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static GaltetecSdk galtetecSdk;

    public static GaltetecSdk getInstance() {
        if (galtetecSdk == null) {
            galtetecSdk = new GaltetecSdk();
        }
        return galtetecSdk;
    }

    public Activity activity;
    /**
     * Name of the Unity-side function that the next callResult addresses; it starts empty and is
     * overwritten by each entry point that takes a func argument.
     */
    private String func;
    /**
     * Bean from the latest play call, read back by onPlaySuccess to echo its CP extra, item code
     * and game order number to Unity.
     */
    private SubmitPlayBean submitPlayBean;

    public GaltetecSdk() {
        func = "";
    }


    public void setActivity(Activity activity){
        this.activity  = activity;
    }



    public  void initApplication(Application application){
        StarboomManger.getInstance().initApplication(application);
    }




    public  void initAd(Activity activity){
        this.activity  = activity;
        LoogcheerAdSdk.getInstance().init(activity);
    }

    /**
     * Initializes Firebase with the activity, then registers a callback set that turns every
     * StarboomManger event into a callResult: failures use resulterror with the message appended
     * to the text, and every other event uses resultYes.
     */
    public  void init(Activity activity){
        this.activity  = activity;
        FirebaseApp.initializeApp(activity);
        StarboomManger.getInstance().initActivity(activity, new GameManagerInterface() {
            @Override
            public void onPlayFail(int code, String msg) {
                callResult("onPlayFail"+msg,resulterror);
            }

            @Override
            public void onPlaySuccess(String msg) {
                // Built from the bean stored by the latest play call, so play must have run before
                // a success is reported here.
                PlayReustBean playReustBean = new PlayReustBean();
                playReustBean.setcPExtra(submitPlayBean.getCPExtra());
                playReustBean.setItemCode(submitPlayBean.getItemCode());
                playReustBean.setGameOrderSn(submitPlayBean.getGameOrderSn());
                playReustBean.setPlayreust(msg);
                callResult("play yes",resultYes,playReustBean);
            }

            @Override
            public void onLoginFail(int code, String msg) {
                callResult("onLoginFail"+msg,resulterror);
            }

            @Override
            public void onLoginSuccess(GameUserInfo gameUserInfo) {
                callResult("login yes",resultYes,gameUserInfo);
            }

            @Override
            public void onLoginSignOut() {
                callResult("login out",resultYes);
            }

            @Override
            public void onUserLocal(String msg) {
                callResult("onUserLocal",resultYes,msg);
            }

            @Override
            public void onBingEmail(String msg) {
                callResult("onBingEmail",resultYes,msg);
            }

            @Override
            public void onRegistrationPlay(String msg) {
                callResult("onRegistrationPlay",resultYes,msg);
            }

            @Override
            public void onQueryReward(boolean show) {
                callResult("onQueryReward",resultYes,show);
            }

            @Override
            public void onBackPressed() {
                callResult("onBackPressed",resultYes);
            }
        });

    }


    /**
     * Forwards activity results unchanged to StarboomManger; MainActivity calls this from its own
     * onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode,Intent data) {

        StarboomManger.getInstance().onActivityResult(requestCode,resultCode,data);

    }


    public  void gameLogin(String func){
        this.func = func;
        StarboomManger.getInstance().gameLogin();
    }


    public  void gameSwitchLogin(String func){
        this.func = func;
        StarboomManger.getInstance().onSwitchLogin();
    }


    public  void gameLoginOut(String func){
        this.func = func;
        StarboomManger.getInstance().onSwitchLogin();
    }


    public  void play(SubmitPlayBean bean,String func){
        this.func = func;
        submitPlayBean =bean;
        StarboomManger.getInstance().play(bean);
    }



    public  void gameEvent(GameEventBean gameEvent){
        StarboomManger.getInstance().gameEvent(gameEvent);
    }

    public  void afEvent(String eventName, Map<String, Object> eventValue){
        StarboomManger.getInstance().appsflyerEvent(eventName,eventValue);
    }


    public  void gameUserInfo(String func){
        this.func = func;
        StarboomManger.getInstance().gameUserInfo();
    }



    public  void onGoogleReviews(String func){
        this.func = func;
        StarboomManger.getInstance().onGoogleReviews();
    }



    public  void onBingEmail(String func){
        this.func = func;
        StarboomManger.getInstance().onBingEmail();
    }


    public  void userLocal(String func){
        this.func = func;
        StarboomManger.getInstance().userLocal();
    }


    public  void onRegistrationPlay(String func,QueryRewardsBean queryRewardsBean){
        this.func = func;
        StarboomManger.getInstance().onRegistrationPlay(queryRewardsBean);
    }

    public  void onShareDialog(String func,QueryRewardsBean queryRewardsBean){
        this.func = func;
        StarboomManger.getInstance().onShareDialog(queryRewardsBean);
    }


    public  void onBingEmaliDialog(String func,QueryRewardsBean queryRewardsBean){
        this.func = func;
        StarboomManger.getInstance().onBingEmaliDialog(queryRewardsBean);
    }


    public  void onQueryReward(String func,QueryRewardsBean queryRewardsBean){
        this.func = func;
        StarboomManger.getInstance().onQueryReward(queryRewardsBean);
    }

    public  void ontoCommunity(String func){
        this.func = func;
        StarboomManger.getInstance().ontoCommunity();
    }



    public  void ontoLike(String func){
        this.func = func;
        StarboomManger.getInstance().ontoLike();
    }


    public  void ontoShare(String func){
        this.func = func;
        StarboomManger.getInstance().ontoShare();
    }



    /**
     * Unlike most entry points this one answers synchronously: callResult runs before returning,
     * carrying the login type as content under the message onStoreType.
     */
    public  void onLoginType(String func){
        this.func = func;
        callResult("onStoreType",resultYes,StarboomManger.getInstance().getLoginType());
    }


    public  void showConsultDialog(String func,GameInfoWebBean gameInfoWebBean){
        this.func = func;
        StarboomManger.getInstance().showConsultDialog(gameInfoWebBean);
    }

    public  void onStoreType(String func){
        this.func = func;
        callResult("onStoreType",resultYes,StarboomManger.getInstance().getStoreType());
    }



    /**
     * Each Facebook share outcome is reported with the same message but a distinct code, success
     * 0, cancel 1 and error 2; the error details are not forwarded.
     */
    public  void onFacebookShare(String func,String imgurl,String hashtag){
        this.func = func;
        StarboomManger.getInstance().shareFacebookImage(imgurl, hashtag, new FacebookShareCallBack() {
            @Override
            public void onSuccess(Sharer.Result result) {
                callResult("onFacebookShare",resultYes);
            }

            @Override
            public void onCancel() {
                callResult("onFacebookShare",resultCancel);
            }

            @Override
            public void onError(FacebookException error) {
                callResult("onFacebookShare",resulterror);
            }
        });
    }




    /**
     * The AppsFlyer UID is read and reported at once with code 0.
     */
    public  void getAppsFlyerId(String func){
        this.func = func;
        String id = AppsflyerInit.getInstance().getAppsFlyerUID();
        callResult("getAppsFlyerId",resultYes,id);
    }



    public  void queryRewarded(String func){
        this.func = func;
        // The boolean is sent as a string, so an available ad yields the content "true" and an
        // unavailable one "false".
        boolean show = LoogcheerAdSdk.getInstance().queryRewarded();
        callResult("queryRewarded",resultYes,show+"");
    }


    public  void queryInterstitial(String func){
        this.func = func;
        boolean show = LoogcheerAdSdk.getInstance().queryInterstitial();
        callResult("queryRewarded",resultYes,show+"");
    }


    /**
     * Only starts the ad; its show, reward, close and error events arrive later through
     * LoogcheerAdSdk, which reports via getInstance().callResult under the func stored here.
     */
    public  void showRewarded(String func){
        this.func = func;
        LoogcheerAdSdk.getInstance().showRewarded();
    }


    public  void showInterstitial(String func){
        this.func = func;
        LoogcheerAdSdk.getInstance().showInterstitial();
    }

    /**
     * Codes placed in ReustBean.code: 0 for success, 1 for cancel, 2 for error.
     */
    public final static  int resultYes =0;
    public final static  int resultCancel =1;
    public final static  int resulterror =2;

    /**
     * Variant without content; both overloads read func at call time, so the address is whatever
     * the latest entry point stored.
     */
    public  void callResult(String msg,int code){
        ReustBean reustBean  = new ReustBean();
        reustBean.setMsg(msg);
        reustBean.setCode(code);
        UnityUtils.getInstance().AndroidCallUnity(func, reustBean);
    }

    public  void callResult(String msg, int code, Object content){
        ReustBean reustBean  = new ReustBean();
        reustBean.setMsg(msg);
        reustBean.setCode(code);
        reustBean.setContent(content);
        UnityUtils.getInstance().AndroidCallUnity(func, reustBean);
    }


    /**
     * Splash image registered by MainActivity through setImageView and hidden by closeSpl.
     */
    private ImageView img;


    public  void setImageView(ImageView img){
        this.img =img;
    }
    public  void closeSpl(String func){
        // View changes must run on the UI thread, so the hide is posted to the GameConfig
        // activity; the report below is sent right away without waiting for the hide to run.
        GameConfig.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img.setVisibility(View.GONE);
            }
        });
        Log.e("gc","开始关闭");
        this.func = func;
        // Content CLOSE with code 0 tells Unity the splash close was requested.
        callResult("queryRewarded",resultYes,"CLOSE");
    }
}
