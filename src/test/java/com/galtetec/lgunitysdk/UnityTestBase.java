/*
 * Redirects System.out into a buffer before each test, so the lines the UnityPlayer stub prints
 * for UnitySendMessage can be parsed back as JSON. received splits that buffer into messages after
 * settle lets the main looper and any HttpUtils thread finish. last and expect then assert on the
 * newest message. Subclasses get the activity, the GameServer and UnityUtils. They may replace
 * server, and stopGame stops whichever one it holds then.
 */
package com.galtetec.lgunitysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lg.starboom.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the game's server and MainActivity, and does Unity's init; reads what Unity receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityTestBase {
    /**
     * Holds everything printed during the test. It is never cleared, so received always returns
     * the whole history of the test.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected GameServer server;
    protected MainActivity activity;
    protected UnityUtils unity;

    @Before
    public void startGame() throws IOException {
        // Keeps the real stream so that stopGame can restore it.
        stdout = System.out;
        System.setOut(new PrintStream(output, true));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server = new GameServer(str(R.string.server_url));
        unity = UnityUtils.getInstance();
        unity.init(activity, "sdkManager", "callName");
    }

    @After
    public void stopGame() {
        server.stop();
        System.setOut(stdout);
    }

    protected String str(int id) {
        return activity.getString(id);
    }

    /** Lets the main looper and any request to the game's server finish. */
    static void settle() {
        // Waits at most 500 rounds of 10 ms, about five seconds. After that it idles once more and
        // returns even if a request is still running.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Requests are recognised by the thread name HttpUtils; the loop ends as soon as none
            // is alive after an idle.
            if (Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("HttpUtils"))) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The final idle delivers callbacks posted by a request that ended during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String output() {
        settle();
        return output.toString();
    }

    /** Each message Unity has received, oldest first. */
    protected List<JSONObject> received() {
        List<JSONObject> messages = new ArrayList<>();
        for (String line : output().split("\n")) {
            if (line.startsWith("Unity ")) {
                // The JSON is whatever follows " <- ", so "Unity sdkManager.callName <- {...}"
                // yields the object after the arrow.
                messages.add(JSON.parseObject(line.substring(line.indexOf(" <- ") + 4)));
            }
        }
        return messages;
    }

    /** Checks that the latest message Unity received is for func, and gives its result. */
    protected JSONObject last(String func, int code) {
        List<JSONObject> messages = received();
        // Throws IndexOutOfBoundsException if Unity has received nothing yet.
        JSONObject last = messages.get(messages.size() - 1);
        assertEquals(func, last.getString("funcName"));
        assertEquals(code, last.getJSONObject("result").getIntValue("code"));
        return last.getJSONObject("result");
    }

    protected JSONObject expect(String func, int code, String msg) {
        JSONObject result = last(func, code);
        assertEquals(msg, result.getString("msg"));
        return result;
    }
}
