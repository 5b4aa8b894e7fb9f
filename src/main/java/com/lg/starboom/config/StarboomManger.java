/*
 * Lazily created singleton that the game calls into for guest login, purchases, analytics, links,
 * sharing and the SDK's dialogs. Apart from its Facebook CallbackManager it keeps no state of its
 * own: the activity and GameManagerInterface live in GameConfig, and the guest uid and reward
 * claims live in MMKV "dev". For that reason initApplication, which starts MMKV, and initActivity
 * must both run before the other methods. Results go back to the game through
 * GameManagerInterface, either at once or from dialog buttons on the UI thread. Purchases branch
 * on the store_type resource, and events go to AppsFlyer through AppsflyerInit.
 */
package com.lg.starboom.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.lg.starboom.R;
import com.lg.starboom.bean.GameEventBean;
import com.lg.starboom.bean.GameInfoWebBean;
import com.lg.starboom.bean.GameUserInfo;
import com.lg.starboom.bean.QueryRewardsBean;
import com.lg.starboom.bean.SubmitPlayBean;
import com.lg.starboom.callback.FacebookShareCallBack;
import com.lg.starboom.callback.GameManagerInterface;
import com.lg.starboom.event.AppsflyerInit;
import com.lg.starboom.play.Qooplay;
import com.lg.starboom.play.SamsungPlay;
import com.tencent.mmkv.MMKV;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The game SDK: guest login, purchases, events, links and the SDK's own dialogs. */
public class StarboomManger {

    private static StarboomManger starboomManger;

    public static StarboomManger getInstance() {
        if (starboomManger == null) {
            starboomManger = new StarboomManger();
        }
        return starboomManger;
    }

    /**
     * Lives as long as this singleton, so share dialogs registered on it still get their results
     * when the activity forwards onActivityResult.
     */
    private final CallbackManager callbackManager = new CallbackManager();

    /**
     * Must run before any MMKVUtils call, because both MMKV stores depend on MMKV being
     * initialized.
     */
    public void initApplication(Application application) {
        MMKV.initialize(application);
    }

    /**
     * Replaces any earlier activity and callbacks, so later dialogs, links and events use
     * whichever activity was set last.
     */
    public void initActivity(Activity activity, GameManagerInterface gameManagerInterface) {
        GameConfig.getInstance().setActivity(activity);
        GameConfig.getInstance().setGameManagerInterface(gameManagerInterface);
    }

    /**
     * Does nothing beyond initActivity.
     */
    public void initActivityAd(Activity activity, GameManagerInterface gameManagerInterface) {
        initActivity(activity, gameManagerInterface);
    }

    /**
     * The host activity must forward its results here, or a share started by shareFacebookImage
     * never reports to its callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These helpers read GameConfig on every call, so they always follow the latest initActivity;
     * str resolves a string resource through that activity.
     */
    private GameManagerInterface game() {
        return GameConfig.getInstance().getGameManagerInterface();
    }

    private Activity activity() {
        return GameConfig.getInstance().getActivity();
    }

    private String str(int id) {
        return GameConfig.getInstance().getResourcesStr(id);
    }

    /** Guest login: the uid is made on the first login and kept until the player switches account. */
    public void gameLogin() {
        // A new random UUID is stored only when u_id is missing, so repeated logins keep the same
        // uid, as BridgeTest.guestLoginKeepsItsUid checks.
        if (MMKVUtils.getInstance().getDev("u_id") == null) {
            MMKVUtils.getInstance().setDev("u_id", UUID.randomUUID().toString());
        }
        // The uid just found or made is reported through onLoginSuccess.
        gameUserInfo();
    }

    /**
     * After u_id is removed, gameUserInfo fails with code 1 and the next gameLogin makes a fresh
     * uid.
     */
    public void onSwitchLogin() {
        MMKVUtils.getInstance().removeDev("u_id");
        game().onLoginSignOut();
    }

    public void gameUserInfo() {
        String uid = MMKVUtils.getInstance().getDev("u_id");
        // Code 1 with "not logged in" tells the game that no guest uid is stored, for example
        // after onSwitchLogin.
        if (uid == null) {
            game().onLoginFail(1, "not logged in");
            return;
        }
        GameUserInfo gameUserInfo = new GameUserInfo();
        gameUserInfo.setUid(uid);
        gameUserInfo.setLoginType(getLoginType());
        game().onLoginSuccess(gameUserInfo);
    }

    /**
     * Locale.toString joins language and country with an underscore, for example en_US.
     */
    public void userLocal() {
        game().onUserLocal(Locale.getDefault().toString());
    }

    /**
     * Both values come from string resources, so they are fixed for each build; the tests see
     * guest and samsung.
     */
    public String getLoginType() {
        return str(R.string.login_type);
    }

    public String getStoreType() {
        return str(R.string.store_type);
    }

    public void play(SubmitPlayBean bean) {
        // Any store type other than exactly "qoo", including one that differs only in case, goes
        // to Samsung.
        if ("qoo".equals(getStoreType())) {
            Qooplay.getInstance().play(bean.getItemCode(), bean.getCPExtra(), bean.getGameOrderSn(), bean.getPrice());
        } else {
            String uid = MMKVUtils.getInstance().getDev("u_id");
            // The Samsung pass-through string is the game's order number, an underscore and the
            // guest uid: order B1 and uid abc give B1_abc. With no login the uid part becomes the
            // text null.
            SamsungPlay.getInstance().samSungPlay(bean.getItemCode(), bean.getGameOrderSn() + "_" + uid, bean);
        }
    }

    /**
     * AppsflyerInit.event takes the values first and the name second.
     */
    public void gameEvent(GameEventBean gameEventBean) {
        AppsflyerInit.getInstance().event(gameEventBean.getEventValue(), gameEventBean.getEventName());
    }

    public void appsflyerEvent(String eventName, Map<String, Object> eventValue) {
        AppsflyerInit.getInstance().event(eventValue, eventName);
    }

    /**
     * Opens the URL in whatever activity handles ACTION_VIEW; if none can, startActivity throws
     * ActivityNotFoundException.
     */
    private void view(String url) {
        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A market: URI for this app's own package, opened by a store app.
     */
    public void onGoogleReviews() {
        view("market://details?id=" + activity().getPackageName());
    }

    public void ontoCommunity() {
        view(str(R.string.community_url));
    }

    public void ontoLike() {
        view(str(R.string.like_url));
    }

    /**
     * Wraps a plain-text share of the share_url resource in the system chooser; a null title
     * leaves the chooser without a custom heading.
     */
    public void ontoShare() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, str(R.string.share_url));
        activity().startActivity(Intent.createChooser(send, null));
    }

    /**
     * Each call builds a fresh ShareDialog and registers the callback on the shared
     * callbackManager, whose results arrive through onActivityResult.
     */
    public void shareFacebookImage(String imgurl, String hashtag, FacebookShareCallBack callBack) {
        ShareDialog shareDialog = new ShareDialog(activity());
        shareDialog.registerCallback(callbackManager, callBack);
        shareDialog.show(imgurl, hashtag);
    }

    /** Shows an SDK dialog on the UI thread; leaving it with the back key is reported to the game. */
    private void dialog(String title, String message, View view, DialogInterface.OnClickListener onConfirm) {
        // The builder runs inside runOnUiThread, so callers on any thread are fine. A null message
        // or view is left out of the dialog, and a null confirm listener makes the button only
        // dismiss it.
        activity().runOnUiThread(() -> new AlertDialog.Builder(activity())
                .setTitle(title)
                .setMessage(message)
                .setView(view)
                .setPositiveButton(str(R.string.confirm), onConfirm)
                .setOnCancelListener(dialog -> game().onBackPressed())
                .show());
    }

    /**
     * The URL is built on the calling thread; only the WebView and the dialog are made on the UI
     * thread.
     */
    public void showConsultDialog(GameInfoWebBean gameInfoWebBean) {
        Uri.Builder url = Uri.parse(str(R.string.consult_url)).buildUpon();
        // fastjson turns the bean into a JSONObject keyed by property name, so roleId, roleName
        // and serverId become the query parameter names.
        for (Map.Entry<String, Object> field : ((JSONObject) JSON.toJSON(gameInfoWebBean)).entrySet()) {
            // Null fields are skipped: {roleId:r7, serverId:s2} gives roleId=r7 and serverId=s2
            // and no roleName, in the JSONObject's iteration order, with values URL-encoded.
            if (field.getValue() != null) {
                url.appendQueryParameter(field.getKey(), field.getValue().toString());
            }
        }
        // The WebView is created on the UI thread and handed to dialog, which posts again to build
        // the dialog around it.
        activity().runOnUiThread(() -> {
            WebView webView = new WebView(activity());
            webView.loadUrl(url.toString());
            // The dialog has no message and no confirm action, so its button only closes the page.
            dialog(str(R.string.consult_title), null, webView, null);
        });
    }

    /**
     * Without a reward the dialog has no message, and confirming claims nothing.
     */
    public void onBingEmail() {
        onBingEmaliDialog(null);
    }

    /** Asks for the email to bind; with a reward, shows it and marks it claimed once an email is sent. */
    public void onBingEmaliDialog(QueryRewardsBean queryRewardsBean) {
        activity().runOnUiThread(() -> {
            EditText editText = new EditText(activity());
            // The reward text becomes the dialog message; with no bean the dialog has no message.
            String rewards = queryRewardsBean == null ? null : queryRewardsBean.getRewards();
            dialog(str(R.string.email_title), rewards, editText, (dialog, which) -> {
                String email = editText.getText().toString().trim();
                // Invalid input shows a toast, claims nothing and skips onBingEmail; the confirm
                // button still closes the dialog, so the player has to open it again.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    GameConfig.getInstance().onToast(str(R.string.email_invalid));
                    return;
                }
                // The claim is stored before the game hears the email, so a later onQueryReward
                // for that type reports false.
                if (queryRewardsBean != null) {
                    claim(queryRewardsBean);
                }
                game().onBingEmail(email);
            });
        });
    }

    /**
     * queryRewardsBean must not be null, because getRewards is read at once; dialog does its own
     * UI-thread post.
     */
    public void onRegistrationPlay(QueryRewardsBean queryRewardsBean) {
        dialog(str(R.string.reward_title), queryRewardsBean.getRewards(), null, (dialog, which) -> {
            // Confirming marks the reward claimed and passes its type to onRegistrationPlay;
            // backing out claims nothing and calls onBackPressed instead.
            claim(queryRewardsBean);
            game().onRegistrationPlay(queryRewardsBean.getType());
        });
    }

    public void onShareDialog(QueryRewardsBean queryRewardsBean) {
        // The claim is stored before the chooser opens, so the reward counts as taken even if the
        // player then cancels the share.
        dialog(str(R.string.reward_title), queryRewardsBean.getRewards(), null, (dialog, which) -> {
            claim(queryRewardsBean);
            ontoShare();
        });
    }

    /** Where MMKV "dev" keeps whether that reward type is claimed. */
    private String rewardKey(QueryRewardsBean queryRewardsBean) {
        // Type email maps to key reward_email; beans with the same type share a single claim.
        return "reward_" + queryRewardsBean.getType();
    }

    private void claim(QueryRewardsBean queryRewardsBean) {
        // Only whether a value is present matters, because onQueryReward checks for null and never
        // reads the stored text.
        MMKVUtils.getInstance().setDev(rewardKey(queryRewardsBean), "claimed");
    }

    /** Tells the game whether that reward can still be claimed. */
    public void onQueryReward(QueryRewardsBean queryRewardsBean) {
        // show is true until the first claim of that type is stored.
        game().onQueryReward(MMKVUtils.getInstance().getDev(rewardKey(queryRewardsBean)) == null);
    }
}
