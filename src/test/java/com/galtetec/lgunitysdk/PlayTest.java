/*
 * Drives purchases through UnityUtils.play and checks what Unity receives, the toast shown, the
 * pending-order store in MMKVUtils and the AppsFlyer log. The @Before step sets the Samsung store
 * stub to pay and logs in, so each test starts paid unless it calls setPaid(false) itself. buy
 * builds the JSON order Unity would send, and expect then checks the newest reply: code 2 with an
 * onPlayFail message for a failure, code 0 with "play yes" for success. The tests that stop the
 * server check recovery: an order that could not be verified stays pending and is completed on a
 * later buy of the same item.
 */
package com.galtetec.lgunitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lg.starboom.config.MMKVUtils;
import com.lg.starboom.play.QooIap;
import com.lg.starboom.play.Qooplay;
import com.lg.starboom.play.SamSungIap;
import com.lg.starboom.server.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PlayTest extends UnityTestBase {

    @Before
    public void login() {
        SamSungIap.getInstance().setPaid(true);
        unity.gameLogin("login");
    }

    private void buy(String itemCode, String gameOrderSn) {
        // Built by string concatenation, so itemCode and gameOrderSn must not contain quotes or
        // backslashes; cPExtra and price are the same for every order.
        unity.play("buy", "{\"itemCode\":\"" + itemCode + "\",\"gameOrderSn\":\"" + gameOrderSn + "\",\"cPExtra\":\"extra\",\"price\":0.99}");
    }

    @Test
    public void unpaidPurchaseFails() {
        SamSungIap.getInstance().setPaid(false);
        buy("gem_unpaid", "A1");
        // The store stub's refusal text reaches Unity after the onPlayFail prefix.
        expect("buy", 2, "onPlayFailpayment cancelled");
        assertEquals(str(R.string.play_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseIsVerifiedAndConsumed() {
        buy("gem_paid", "A2");
        JSONObject content = expect("buy", 0, "play yes").getJSONObject("content");
        assertEquals("gem_paid", content.getString("itemCode"));
        assertEquals("A2", content.getString("gameOrderSn"));
        assertEquals("extra", content.getString("cPExtra"));
        assertEquals(str(R.string.play_yes), ShadowToast.getTextOfLatestToast());
        // A verified and consumed purchase leaves no pending entry behind.
        assertEquals(0, MMKVUtils.getInstance().getPlayMMKV().allKeys().length);
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppsFlyer");
        String purchase = events.get(events.size() - 1).msg;
        assertTrue(purchase, purchase.startsWith("af_purchase") && purchase.contains("af_content_id=gem_paid"));
        // A second buy of the same item succeeds only because consuming removed it from the stub's
        // owned list; otherwise the stub would answer -1002 already owned.
        buy("gem_paid", "A3");
        expect("buy", 0, "play yes");
    }

    @Test
    public void refusedOrderFailsAndStaysPending() {
        // An empty gameOrderSn makes verification fail, and the item's pending entry is kept for a
        // later retry.
        buy("gem_refused", "");
        expect("buy", 2, "onPlayFail验证失败");
        assertEquals(str(R.string.play_no), ShadowToast.getTextOfLatestToast());
        assertNotNull(MMKVUtils.getInstance().getPlaySku("gem_refused"));
    }

    @Test
    public void pendingOrderIsRecoveredWhenTheItemIsOwned() throws Exception {
        // With the server down the purchase is paid and owned in the store stub but cannot be
        // verified, so it fails with a ConnectException and stays pending.
        server.stop();
        buy("gem_lost", "A4");
        assertTrue(last("buy", 2).getString("msg").startsWith("onPlayFailjava.net.ConnectException"));
        assertNotNull(MMKVUtils.getInstance().getPlaySku("gem_lost"));

        // A new server on the same URL brings verification back. The next buy gets already owned
        // from the store, which is the second-to-last message, and is then completed from the
        // pending order.
        server = new GameServer(str(R.string.server_url));
        buy("gem_lost", "A5");
        List<JSONObject> messages = received();
        assertEquals("onPlayFailalready owned", messages.get(messages.size() - 2).getJSONObject("result").getString("msg"));
        expect("buy", 0, "play yes");
        assertNull(MMKVUtils.getInstance().getPlaySku("gem_lost"));
    }

    @Test
    public void ownedItemWithNoPendingOrderIsRecoveredFromTheOwnedList() throws Exception {
        server.stop();
        buy("gem_owned", "A7");
        // Removing the pending entry leaves only the store's owned list to recover the purchase
        // from.
        MMKVUtils.getInstance().removePlaySku("gem_owned");
        server = new GameServer(str(R.string.server_url));
        buy("gem_owned", "A8");
        expect("buy", 0, "play yes");
        assertEquals(0, MMKVUtils.getInstance().getPlayMMKV().allKeys().length);
    }

    @Test
    public void qooPurchase() {
        // Samsung refuses here, and Qooplay.play is then called directly with the same order:
        // first unpaid, which fails, then paid, which succeeds.
        SamSungIap.getInstance().setPaid(false);
        buy("gem_qoo", "Q1");
        QooIap.getInstance().setPaid(false);
        Qooplay.getInstance().play("gem_qoo", "extra", "Q1", 0.99f);
        expect("buy", 2, "onPlayFailpayment cancelled");
        QooIap.getInstance().setPaid(true);
        Qooplay.getInstance().play("gem_qoo", "extra", "Q1", 0.99f);
        assertEquals("gem_qoo", expect("buy", 0, "play yes").getJSONObject("content").getString("itemCode"));
        assertEquals(str(R.string.play_yes), ShadowToast.getTextOfLatestToast());
    }
}
