/*
 * Robolectric tests of the Unity bridge: the splash view, where results are sent, the guest uid's
 * lifetime, locale and settings, and NativeDeviceBridge's URI and signature helpers.
 */
package com.galtetec.lgunitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavex.armourynativedevice.NativeDeviceBridge;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Locale;

public class BridgeTest extends UnityTestBase {

    @Test
    public void splashShowsFromStartUntilUnityClosesIt() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash is expected as the content view's last child, so it sits above the game's
        // view.
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertTrue(splash instanceof ImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());

        unity.closeSpl("close");
        // Closing reports CLOSE under the queryRewarded label and hides the splash with GONE.
        assertEquals("CLOSE", expect("close", 0, "queryRewarded").getString("content"));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void resultsGoToTheObjectAndMethodUnityNames() {
        unity.init("gameManager", "onResult");
        unity.onStoreType("store");
        // init and adInit each set the Unity object and method that later results go to:
        // init(gameManager, onResult) makes the output name gameManager.onResult.
        assertTrue(output().contains("Unity gameManager.onResult <- "));
        unity.adInit("adManager", "onAd");
        unity.onStoreType("store");
        assertTrue(output().contains("Unity adManager.onAd <- "));
    }

    @Test
    public void guestLoginKeepsItsUid() {
        unity.gameLogin("login");
        String uid = expect("login", 0, "login yes").getJSONObject("content").getString("uid");
        assertEquals("guest", expect("login", 0, "login yes").getJSONObject("content").getString("loginType"));
        // A second login must return the same uid, with guest as the login type.
        unity.gameLogin("login");
        assertEquals(uid, expect("login", 0, "login yes").getJSONObject("content").getString("uid"));
    }

    @Test
    public void switchAndLogoutForgetTheUid() {
        unity.gameLogin("login");
        String uid = expect("login", 0, "login yes").getJSONObject("content").getString("uid");
        // A switch answers login out, and the next login gets a fresh uid; logout answers the same
        // login out.
        unity.gameSwitchLogin("switch");
        expect("switch", 0, "login out");
        unity.gameLogin("login");
        assertNotEquals(uid, expect("login", 0, "login yes").getJSONObject("content").getString("uid"));
        unity.gameLoginOut("logout");
        expect("logout", 0, "login out");
    }

    @Test
    public void userInfoNeedsALogin() {
        unity.gameUserInfo("info");
        // With no uid, the bridge reports code 2 with onLoginFail followed by the SDK's "not
        // logged in".
        expect("info", 2, "onLoginFailnot logged in");
        unity.gameLogin("login");
        String uid = expect("login", 0, "login yes").getJSONObject("content").getString("uid");
        unity.gameUserInfo("info");
        assertEquals(uid, expect("info", 0, "login yes").getJSONObject("content").getString("uid"));
        unity.gameLoginOut("logout");
        unity.gameUserInfo("info");
        expect("info", 2, "onLoginFailnot logged in");
        // The second-newest message must come from logout, so logout answers before the failed
        // info call.
        assertEquals("logout", received().get(received().size() - 2).getString("funcName"));
    }

    @Test
    public void localeAndSettings() {
        unity.userLocal("local");
        // The locale string must equal Locale.getDefault().toString(), for example en_US.
        assertEquals(Locale.getDefault().toString(), expect("local", 0, "onUserLocal").getString("content"));
        unity.onLoginType("login");
        // onLoginType answers under the onStoreType label too; both values come from resources.
        assertEquals("guest", expect("login", 0, "onStoreType").getString("content"));
        unity.onStoreType("store");
        assertEquals("samsung", expect("store", 0, "onStoreType").getString("content"));
    }

    @Test
    public void nativeDeviceBridge() throws Exception {
        NativeDeviceBridge bridge = new NativeDeviceBridge(activity);
        // With nothing able to resolve the URI the bridge returns 0; once a browser is registered
        // for that exact VIEW intent it returns 1.
        assertEquals(0, bridge.DoesSupportUri("https://example.com/page"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")), browser);
        assertEquals(1, bridge.DoesSupportUri("https://example.com/page"));

        bridge.OpenUri("https://example.com/page");
        // OpenUri must start an activity whose data is that URI.
        assertEquals(Uri.parse("https://example.com/page"), shadowOf(activity).getNextStartedActivity().getData());

        PackageInfo signed = new PackageInfo();
        signed.packageName = "com.example.signed";
        // GetHashKey must hash only the first signature with SHA-1 and return default Base64,
        // trailing newline included; the second signature is ignored.
        signed.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3}), new Signature(new byte[]{4})};
        shadowOf(activity.getPackageManager()).installPackage(signed);
        String sha1 = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(new byte[]{1, 2, 3}), Base64.DEFAULT);
        assertEquals(sha1, bridge.GetHashKey("com.example.signed"));
        // An unknown package gives null.
        assertNull(bridge.GetHashKey("com.example.missing"));
    }
}
