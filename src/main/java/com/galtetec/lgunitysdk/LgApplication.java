/*
 * Application subclass that passes itself to UnityUtils.initApplication when the process starts,
 * before any activity exists.
 */
package com.galtetec.lgunitysdk;

import android.app.Application;

public class LgApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UnityUtils.getInstance().initApplication(this);
    }
}
