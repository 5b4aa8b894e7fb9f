/*
 * Runs a calls file through UnityUtils or NativeDeviceBridge by reflection, settling the looper
 * after each line and printing only what changed since the previous line. The last toast and
 * dialog seen and the count of AppsFlyer entries already printed carry over from one line to the
 * next. That way each line's output shows only its own effects. The game server is stopped after
 * the last line.
 */
package com.galtetec.lgunitysdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.daldavex.armourynativedevice.NativeDeviceBridge;
import com.lg.starboom.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The host example: does Unity's part. It starts the game's server and MainActivity, inits UnityUtils,
 * then makes each call of the calls file (-Dcalls=FILE; a line is a method and its arguments, tab-separated)
 * and prints what Unity receives, what the screen shows and what AppsFlyer records.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameServer server = new GameServer(activity.getString(R.string.server_url));
        UnityUtils.getInstance().init(activity, "sdkManager", "callName");
        NativeDeviceBridge bridge = new NativeDeviceBridge(activity);
        Toast toast = null;
        Object dialog = null;
        int events = 0;
        // The file path comes from the calls system property; if it is not set, Paths.get throws a
        // NullPointerException.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Limit -1 keeps trailing empty fields, so "onQueryReward\tquery\t" gives two
            // arguments, "query" and "".
            String[] words = line.split("\t", -1);
            Object[] args = Arrays.copyOfRange(words, 1, words.length);
            System.out.println("> " + String.join(" ", words));
            // Only names that start with NativeDeviceBridge. go to the bridge; any other name,
            // with or without a prefix, is looked up on UnityUtils.
            Object target = words[0].startsWith("NativeDeviceBridge.") ? bridge : UnityUtils.getInstance();
            for (Method method : target.getClass().getMethods()) {
                // The name after the first dot must match, or the whole word when there is no dot,
                // since indexOf then gives -1 and substring(0) keeps it all. The method must also
                // take exactly as many String parameters as there are arguments. A name or count
                // that matches nothing only echoes the line.
                if (method.getName().equals(words[0].substring(words[0].indexOf('.') + 1))
                        && method.getParameterCount() == args.length
                        && Arrays.stream(method.getParameterTypes()).allMatch(String.class::equals)) {
                    // The arguments are the raw strings from the line, which is why only methods
                    // whose parameters are all Strings are matched.
                    Object value = method.invoke(target, args);
                    if (method.getReturnType() != void.class) {
                        System.out.println("  returns " + value);
                    }
                }
            }
            UnityTestBase.settle();
            // Compared by identity with the last toast seen, so a new toast is printed even if its
            // text is unchanged.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
                // A WebView dialog prints the URL it last loaded; any other view prints its
                // toString, or "null" when there is none.
                String view = shown.getView() instanceof WebView ? shadowOf((WebView) shown.getView()).getLastLoadedUrl() : "" + shown.getView();
                System.out.println("  dialog: " + shown.getTitle() + " / " + shown.getMessage() + " / " + view);
            }
            // Drains every activity started since the previous line. For a chooser, the wrapped
            // intent's EXTRA_TEXT is shown too.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  started: " + intent.getAction() + " " + intent.getDataString() + (inner == null ? "" : " of " + inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
            // events counts the AppsFlyer log entries already printed, so only new ones appear.
            for (; events < ShadowLog.getLogsForTag("AppsFlyer").size(); events++) {
                System.out.println("  AppsFlyer: " + ShadowLog.getLogsForTag("AppsFlyer").get(events).msg);
            }
        }
        server.stop();
    }
}
