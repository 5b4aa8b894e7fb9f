/*
 * Robolectric tests that link, share, review, consult and Facebook share calls launch the right
 * intent or page and answer Unity.
 */
package com.galtetec.lgunitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class LinkShareTest extends UnityTestBase {

    private Intent started() {
        // settle runs first, so work posted to the main looper has happened;
        // getNextStartedActivity then takes the oldest launch not yet checked.
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void communityAndLikeLinksAreViewed() {
        unity.ontoCommunity("community");
        Intent community = started();
        assertEquals(Intent.ACTION_VIEW, community.getAction());
        // Links come straight from the string resources, unchanged.
        assertEquals(str(R.string.community_url), community.getDataString());
        unity.ontoLike("like");
        assertEquals(str(R.string.like_url), started().getDataString());
    }

    @Test
    public void shareOpensTheChooserWithTheShareLink() {
        unity.ontoShare("share");
        Intent chooser = started();
        // The launch is the chooser, and its wrapped SEND intent carries share_url as text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(str(R.string.share_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reviewsOpenThisPackagesStorePage() {
        unity.onGoogleReviews("review");
        // The store link must name this test app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
    }

    @Test
    public void consultPageCarriesThePlayersDetails() {
        unity.showConsultDialog("consult", "{\"roleId\":\"r7\",\"serverId\":\"s2\"}");
        settle();
        WebView page = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // With the query cleared only consult_url must remain, so parameters are only appended;
        // roleName was not in the JSON and must be absent.
        assertEquals(str(R.string.consult_url), url.buildUpon().clearQuery().toString());
        assertEquals("r7", url.getQueryParameter("roleId"));
        assertEquals("s2", url.getQueryParameter("serverId"));
        assertNull(url.getQueryParameter("roleName"));
    }

    @Test
    public void facebookShareResultReachesUnity() {
        // Each result code is fed back through the activity: OK must reach Unity as code 0 and
        // cancel as code 1.
        for (int resultCode : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            unity.onFacebookShareImage("https://example.com/shot.png", "facebook", "#defense");
            ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
            Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // The shared text is the hashtag, a space, then the image URL.
            assertEquals("#defense https://example.com/shot.png", send.getStringExtra(Intent.EXTRA_TEXT));
            shadowOf(activity).receiveResult(share.intent, resultCode, null);
            last("facebook", resultCode == Activity.RESULT_OK ? 0 : 1);
        }
        // An empty image URL must answer code 2 under onFacebookShare.
        unity.onFacebookShareImage("", "facebook", "#defense");
        expect("facebook", 2, "onFacebookShare");
    }
}
