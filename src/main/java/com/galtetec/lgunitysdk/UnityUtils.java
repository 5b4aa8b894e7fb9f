/*
 * Routes calls from Unity into the GaltetecSdk singleton. Login, account switch, user info,
 * logout, order submission, review prompt and close requests are queued as Handler messages with
 * their callback name and run later on the handler's thread. Other SDK calls go straight through,
 * with any JSON argument first parsed into a bean by fastjson. AndroidCallUnity sends strings back
 * to the Unity object and method held in SDKMANAGER and CALLNAME.
 */
package com.galtetec.lgunitysdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lg.starboom.bean.GameEventBean;
import com.lg.starboom.bean.GameInfoWebBean;
import com.lg.starboom.bean.QueryRewardsBean;
import com.lg.starboom.bean.SubmitPlayBean;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class UnityUtils {
    /**
     * The shared instance from getInstance, which owns the handler and both target names.
     */
    private static UnityUtils unityUtils;
    /**
     * Method that AndroidCallUnity invokes on the Unity GameObject named by SDKMANAGER.
     */
    private String CALLNAME;
    private String SDKMANAGER;
    /**
     * Message codes for the handler.
     */
    private final int Login = 17;

    /**
     * The codes only need to differ from one another, because handleMessage switches on them; a
     * code with no case there is silently dropped.
     */
    private final int SwitchLogin = 18;
    private final int LoginInfo = 19;
    private final int LoginOut = 305;
    private final int playInfo = 20;
    private final int GoogleReviews=21;

    private final int closeSpl = 280;


    /**
     * Fallback names, used until init or adInit replaces them.
     */
    public UnityUtils() {
        SDKMANAGER="sdkManager";
        CALLNAME="callName";
    }

    /**
     * Built on the first call, so the handler field binds to that calling thread's Looper;
     * Handler's no-argument constructor throws if that thread has none.
     */
    public static UnityUtils getInstance() {
        ///判空
        if (unityUtils == null) {
            unityUtils = new UnityUtils();
        }
        return unityUtils;
    }

    /**
     * Starts the SDK with the activity, then records the target names; the other init and adInit
     * only store names.
     */
    public void init(Activity currentActivity, String SDKMANAGER, String CALLNAME){

        GaltetecSdk.getInstance().init(currentActivity);
        this.SDKMANAGER=SDKMANAGER;
        this.CALLNAME=CALLNAME;
    }
    public void init(String SDKMANAGER, String CALLNAME){
        this.SDKMANAGER=SDKMANAGER;
        this.CALLNAME=CALLNAME;
    }
    public void adInit(String SDKMANAGER,String CALLNAME) {
        this.SDKMANAGER = SDKMANAGER;
        this.CALLNAME=CALLNAME;
    }


    public void initApplication(Application application){
        GaltetecSdk.getInstance().initApplication(application);
    }

    /**
     * The name is only logged; value must be JSON that matches GameEventBean, and only that bean
     * reaches the SDK.
     */
    public void gameEvent(String name, String value) {
        log(name + "::::" + value);
        GameEventBean gameEventBean = JSON.parseObject(value, GameEventBean.class);
        GaltetecSdk.getInstance().gameEvent(gameEventBean);
    }

    /**
     * value is read as a JSON object whose eventKey entry names the event, and the whole map goes
     * to the SDK with eventKey included. JSON that won't parse yields an empty map with no
     * eventKey.
     */
    public void afEvent(String name, String value) {
        Map map = jsonToMap(value);
        log(name + "::::" + value);
        GaltetecSdk.getInstance().afEvent(map.get("eventKey").toString(), map);
    }
//    登录
    public void gameLogin(String func){
        // func travels with the message, so a second call before it is handled keeps its own.
        handler.obtainMessage(Login, func).sendToTarget();
    }
//    切换登录
    public void gameSwitchLogin(String func){
        handler.obtainMessage(SwitchLogin, func).sendToTarget();
    }
//    游戏界面方法
    public void gameUserInfo(String func){
        handler.obtainMessage(LoginInfo, func).sendToTarget();
    }
//    登出
    public void gameLoginOut(String func){
        handler.obtainMessage(LoginOut, func).sendToTarget();
    }
//发送订单详情
    public void  play(String func,String json){
        Message message = handler.obtainMessage(playInfo, func);
        // The order string travels with the message as is and is parsed as a SubmitPlayBean only
        // when the handler runs.
        message.getData().putString("json", json);
        message.sendToTarget();
    }
//    游戏内弹谷歌评价
    public void  onGoogleReviews(String func){
        handler.obtainMessage(GoogleReviews, func).sendToTarget();
    }
//发送邮箱
    public void onBingEmail(String func){
                GaltetecSdk.getInstance().onBingEmail(func);
    }
    //穿地方语言json
    public void  userLocal(String func){
        GaltetecSdk.getInstance().userLocal(func);
    }
    /**
     * This method and the three after it parse the second argument as a QueryRewardsBean and pass
     * it, with func, to the SDK method of the same name.
     */
    public void onRegistrationPlay(String func,String QueryRewardJson){
        QueryRewardsBean queryRewardsBean = JSON.parseObject(QueryRewardJson, QueryRewardsBean.class);
        GaltetecSdk.getInstance().onRegistrationPlay(func,queryRewardsBean);
    }
      public void onShareDialog(String func,String QueryRewardJson){
        QueryRewardsBean queryRewardsBean = JSON.parseObject(QueryRewardJson, QueryRewardsBean.class);
        GaltetecSdk.getInstance().onShareDialog(func,queryRewardsBean);
    }
  public void onBingEmaliDialog(String func,String QueryRewardJson){
        QueryRewardsBean queryRewardsBean = JSON.parseObject(QueryRewardJson, QueryRewardsBean.class);
        GaltetecSdk.getInstance().onBingEmaliDialog(func,queryRewardsBean);
    }
    public void onQueryReward(String func,String QueryRewardJson){
        QueryRewardsBean queryRewardsBean = JSON.parseObject(QueryRewardJson, QueryRewardsBean.class);
        GaltetecSdk.getInstance().onQueryReward(func,queryRewardsBean);
    }

    public void ontoCommunity(String func){
        GaltetecSdk.getInstance().ontoCommunity(func);
    }

    public void ontoLike(String func){
        GaltetecSdk.getInstance().ontoLike(func);
    }
    public void ontoShare(String func){
        GaltetecSdk.getInstance().ontoShare(func);
    }

    public void onLoginType(String func){
        GaltetecSdk.getInstance().onLoginType(func);
    }

    public void showConsultDialog(String func,String gameInfoWebJson){
        GameInfoWebBean gameInfoWebBean = JSON.parseObject(gameInfoWebJson, GameInfoWebBean.class);
        GaltetecSdk.getInstance().showConsultDialog(func,gameInfoWebBean);
    }

    public void onStoreType(String func){
        GaltetecSdk.getInstance().onStoreType(func);
    }

    /**
     * Unity passes the image URL first, but the SDK takes func first, so the arguments are
     * reordered here.
     */
    public void  onFacebookShareImage(String imgUrl,String func,String hashtagStr){
        GaltetecSdk.getInstance().onFacebookShare(func,imgUrl,hashtagStr);
    }

    public void getAppsFlyerId(String func){
          GaltetecSdk.getInstance().getAppsFlyerId(func);
    }

    public void queryRewarded(String func){
        GaltetecSdk.getInstance().queryRewarded(func);
    }

    public void queryInterstitial(String func){
        GaltetecSdk.getInstance().queryInterstitial(func);
    }

    public void showRewarded(String func){
        GaltetecSdk.getInstance().showRewarded(func);
    }

    public void showInterstitial(String func){
        GaltetecSdk.getInstance().showInterstitial(func);
    }


    /**
     * Runs queued requests one at a time, in arrival order, on the thread whose Looper it bound to
     * when this instance was built, whichever thread called gameLogin and the others.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every sender puts the callback name in obj, so this cast holds for all codes.
            String func = (String) msg.obj;
            switch (msg.what) {
//   登录
                case Login:
                    GaltetecSdk.getInstance().gameLogin(func);
                    break;
                case SwitchLogin:
                    GaltetecSdk.getInstance().gameSwitchLogin(func);
                    break;
//                用户信息
                case LoginInfo:
                    GaltetecSdk.getInstance().gameUserInfo(func);
                    break;
//                登出
                case LoginOut:
                    GaltetecSdk.getInstance().gameLoginOut(func);
                    break;

//              订单详情
                case playInfo:
                    // A missing or malformed order only shows up here, after play has already
                    // returned to its caller.
                    SubmitPlayBean submitPlayBean = JSON.parseObject(msg.getData().getString("json"), SubmitPlayBean.class);
                    GaltetecSdk.getInstance().play(submitPlayBean,func);
                    break;
//                谷歌弹窗评价反馈
                case GoogleReviews:
                    GaltetecSdk.getInstance().onGoogleReviews(func);
                    break;

                    case closeSpl:
                    GaltetecSdk.getInstance().closeSpl(func);
                    break;

            }
        }

    };

    /**
     * A parse exception returns the empty HashMap made first, so callers get an empty map rather
     * than an exception.
     */
    public Map jsonToMap(String Json) {
        Map<String, String> map = new HashMap<>();
        try {
            map = JSONObject.parseObject(Json, Map.class);
        } catch (Exception e) {
            return map;
        }
        return map;
    }

//    unity调用安卓
    public void closeSpl(String func){
        // Logs receipt at once, then hands the SDK's closeSpl to the handler, as the login calls
        // do.
        Log.e("gc", "收到关闭");
        handler.obtainMessage(closeSpl, func).sendToTarget();
    }
// 安卓调用unity
    public void AndroidCallUnity(String func, Object parameters) {
             // Wraps parameters and func in a CallJson and serialises it, since UnitySendMessage
             // carries one string.
             CallJson callJson = new CallJson(parameters, func);

            String callMessage = JSON.toJSONString(callJson);

            // With the constructor defaults, this calls method callName on the GameObject
            // sdkManager.
            UnityPlayer.UnitySendMessage(SDKMANAGER, CALLNAME, callMessage);
        
            log("AndroidCallUnity:::" + callMessage);

    }

    /**
     * Every log here is written at error level under one tag, so it stays visible when lower
     * levels are filtered.
     */
    public void log(String log) {
        Log.e("lg:::::::", log);
    }

}
