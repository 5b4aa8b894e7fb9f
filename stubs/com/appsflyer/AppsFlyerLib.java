// Stand-in for AppsFlyer: events are written to the log (tag AppsFlyer), and each install gets one id.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Only writes the event to the log under the tag AppsFlyer; AppsFlyer's SDK reports it to
        // its servers.
        Log.i("AppsFlyer", eventName + " " + eventValues);
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        if (!preferences.contains("uid")) {
            preferences.edit().putString("uid", System.currentTimeMillis() + "-" + UUID.randomUUID()).commit();
        }
        return preferences.getString("uid", null);
    }
}
