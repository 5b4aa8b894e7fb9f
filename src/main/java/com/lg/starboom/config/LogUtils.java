/*
 * Writes debug lines to logcat under the tag "starboom".
 */
package com.lg.starboom.config;

import android.util.Log;

public class LogUtils {
    public static void Log(String text) {
        Log.d("starboom", text);
    }
}
