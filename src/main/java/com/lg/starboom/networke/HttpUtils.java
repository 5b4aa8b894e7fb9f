/*
 * Sends one JSON POST to the server_url resource and reports the answer through a NetworkCallBack.
 * Each call starts a new thread named HttpUtils for the network work. Every outcome is posted to
 * the main looper, so callbacks may touch the UI.
 */
package com.lg.starboom.networke;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lg.starboom.R;
import com.lg.starboom.callback.NetworkCallBack;
import com.lg.starboom.config.GameConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpUtils {

    private static HttpUtils httpUtils;

    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    /** Posts the map as JSON to server_url on a background thread; the answer comes on the main thread. */
    public void playSamsungPost(Map<String, Object> map, NetworkCallBack callBack) {
        // Read on the calling thread before the worker starts, because the lookup goes through the
        // GameConfig activity.
        String url = GameConfig.getInstance().getResourcesStr(R.string.server_url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Both timeouts are 10000 ms (10 s); when one expires the call throws and ends in
                // onFail through the catch.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // The map is serialized by fastjson and written as UTF-8 to match this header.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(JSON.toJSONString(map).getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Any status but 200 counts as failure, even another 2xx code such as 201; the
                // text passed on is, for example, "HTTP 500".
                if (status != HttpURLConnection.HTTP_OK) {
                    main.post(() -> callBack.onFail("HTTP " + status));
                    return;
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // A body that is not a JSON object throws and ends in onFail. fastjson's
                // getIntValue gives 0 when code is missing, so such an answer takes the success
                // branch.
                JSONObject answer = JSON.parseObject(body);
                int code = answer.getIntValue("code");
                main.post(() -> {
                    // Code 0 passes the answer's msg to onSuccess; any other code goes to onCode
                    // without msg, so {code:3} gives onCode(3).
                    if (code == 0) {
                        callBack.onSuccess(answer.getString("msg"));
                    } else {
                        callBack.onCode(code);
                    }
                });
            } catch (Exception e) {
                // Catches everything from opening the URL to parsing, such as no network or a
                // timeout, and reports the exception's text.
                main.post(() -> callBack.onFail(e.toString()));
            }
        }, "HttpUtils").start();
    }
}
