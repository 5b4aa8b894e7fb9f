/*
 * Robolectric tests that drive the Unity bridge for ads, purchases and analytics. They check the
 * messages sent back to Unity, read through expect and received, and the lines logged under the
 * AppsFlyer tag.
 */
package com.galtetec.lgunitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.galtetec.fybersdk.init.FyberAd;
import com.lg.starboom.play.SamSungIap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AdEventTest extends UnityTestBase {

    /**
     * Takes the newest AppsFlyer log line; with nothing logged, get(-1) throws
     * IndexOutOfBoundsException and the test fails.
     */
    private String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppsFlyer");
        return events.get(events.size() - 1).msg;
    }

    @Test
    public void adQueriesAnswerFromTheAdNetwork() {
        unity.queryRewarded("rewarded");
        assertEquals("true", expect("rewarded", 0, "queryRewarded").getString("content"));
        // The interstitial query is expected under the same queryRewarded label as the rewarded
        // one.
        unity.queryInterstitial("interstitial");
        assertEquals("true", expect("interstitial", 0, "queryRewarded").getString("content"));
    }

    @Test
    public void shownAdsReportEachStep() {
        unity.showRewarded("rewarded");
        unity.showInterstitial("interstitial");
        StringBuilder steps = new StringBuilder();
        for (JSONObject message : received()) {
            steps.append(message.getString("funcName")).append(':').append(message.getJSONObject("result").getString("msg")).append(' ');
        }
        // Steps arrive in call order: the rewarded ad shows, rewards and closes, while the
        // interstitial only shows and closes.
        assertEquals("rewarded:onShow rewarded:onReward rewarded:onClose interstitial:onShow interstitial:onClose ", steps.toString());
        // With the ad network not ready, showing fails with code 2 and onShowAdError; readiness is
        // restored before that check.
        FyberAd.getInstance().setReady(false);
        unity.showInterstitial("interstitial");
        FyberAd.getInstance().setReady(true);
        expect("interstitial", 2, "onShowAdError");
    }

    @Test
    public void initAdAnswersThroughTheAdSdksCallbacks() {
        GaltetecSdk.getInstance().initAd(activity);
        // With paid set and a guest logged in, a purchase after initAd must answer code 0 under
        // play yes with the expected content text.
        SamSungIap.getInstance().setPaid(true);
        unity.gameLogin("login");
        unity.play("buy", "{\"itemCode\":\"gem_ad\",\"gameOrderSn\":\"B1\",\"cPExtra\":\"\",\"price\":1}");
        assertEquals("支付成功", expect("buy", 0, "play yes").getString("content"));
    }

    @Test
    public void eventsReachAppsFlyer() {
        // The gameEvent JSON has the GameEventBean shape, and the log line shows the name followed
        // by the values map.
        unity.gameEvent("level", "{\"eventName\":\"level_up\",\"eventValue\":{\"level\":3}}");
        assertEquals("level_up {level=3}", lastEvent());
        // afEvent uses eventKey as the event name; map order is not fixed, so only the prefix and
        // step=2 are checked.
        unity.afEvent("tutorial", "{\"eventKey\":\"tutorial_done\",\"step\":2}");
        assertTrue(lastEvent(), lastEvent().startsWith("tutorial_done {") && lastEvent().contains("step=2"));
    }

    @Test
    public void appsFlyerIdIsKeptForTheInstall() {
        unity.getAppsFlyerId("id");
        String id = expect("id", 0, "getAppsFlyerId").getString("content");
        // The id must look real, longer than 10 characters, and stay the same on the next call.
        assertTrue(id.length() > 10);
        unity.getAppsFlyerId("id");
        assertEquals(id, expect("id", 0, "getAppsFlyerId").getString("content"));
    }
}
