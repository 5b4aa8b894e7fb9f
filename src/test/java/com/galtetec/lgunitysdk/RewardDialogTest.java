/*
 * Checks the email-binding, registration and share reward dialogs that UnityUtils opens, by
 * reading and clicking the latest Robolectric AlertDialog. The helpers settle first so that the
 * dialog exists, type into its EditText view and press the positive button. unclaimed asks
 * onQueryReward and reads the boolean content of the reply. With it, each test can check that
 * confirming a dialog claims its reward while backing out does not.
 */
package com.galtetec.lgunitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RewardDialogTest extends UnityTestBase {
    /**
     * Reward JSON as Unity passes it; the rewards text is what the dialog shows as its message.
     */
    private static final String REWARD = "{\"type\":\"bind\",\"rewards\":\"100 gems\"}";

    private AlertDialog dialog() {
        settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void enterEmail(String email) {
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText(email);
        confirm(dialog);
    }

    private void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private boolean unclaimed(String reward) {
        unity.onQueryReward("query", reward);
        return last("query", 0).getBooleanValue("content");
    }

    @Test
    public void goodEmailIsSent() {
        unity.onBingEmail("email");
        // The spaces around the address are trimmed before it is sent.
        enterEmail(" player@example.com ");
        assertEquals("player@example.com", expect("email", 0, "onBingEmail").getString("content"));
    }

    @Test
    public void emptyOrMalformedEmailIsNotSent() {
        unity.onBingEmail("email");
        // An empty address gives the invalid-email toast. Neither it nor an address with nothing
        // after the @ reaches Unity.
        enterEmail("");
        assertEquals(str(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        unity.onBingEmail("email");
        enterEmail("player@");
        assertTrue(received().isEmpty());
    }

    @Test
    public void emailDialogShowsTheRewardAndClaimsIt() {
        assertTrue(unclaimed(REWARD));
        unity.onBingEmaliDialog("email", REWARD);
        assertEquals("100 gems", shadowOf(dialog()).getMessage());
        enterEmail("player@example.com");
        assertEquals("player@example.com", expect("email", 0, "onBingEmail").getString("content"));
        // Once claimed, the same reward JSON answers false.
        assertEquals(false, unclaimed(REWARD));
    }

    @Test
    public void registrationRewardIsClaimedOnConfirm() {
        String reward = "{\"type\":\"register\",\"rewards\":\"50 gold\"}";
        unity.onRegistrationPlay("register", reward);
        assertEquals("50 gold", shadowOf(dialog()).getMessage());
        confirm(dialog());
        assertEquals("register", expect("register", 0, "onRegistrationPlay").getString("content"));
        assertEquals(false, unclaimed(reward));
        // Claiming the register reward leaves a different reward unclaimed.
        assertTrue(unclaimed(REWARD));
    }

    @Test
    public void shareRewardOpensTheShareChooser() {
        String reward = "{\"type\":\"share\",\"rewards\":\"1 key\"}";
        unity.onShareDialog("share", reward);
        confirm(dialog());
        // Confirming the dialog starts Android's share chooser through the Facebook share stub.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(false, unclaimed(reward));
    }

    @Test
    public void backKeyReportsOnBackPressed() {
        unity.onRegistrationPlay("register", REWARD);
        // Pressing back reaches Unity as onBackPressed and claims nothing.
        dialog().onBackPressed();
        expect("register", 0, "onBackPressed");
        assertTrue(unclaimed(REWARD));
    }
}
