// Stand-in for Facebook's share dialog: it starts Android's share chooser for a result, which comes back
// through the activity's onActivityResult to the CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xFB5;
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(String imageUrl, String hashtag) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            callback.onError(new FacebookException("no image to share"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, hashtag + " " + imageUrl);
        // Opens Android's share chooser instead of Facebook's share dialog, whose show takes share
        // content rather than an image URL and hashtag.
        activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_CODE);
    }
}
