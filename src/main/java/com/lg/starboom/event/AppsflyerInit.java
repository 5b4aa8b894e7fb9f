/*
 * Lazily created singleton that forwards events to the AppsFlyer SDK and reads its install id,
 * using the GameConfig activity as context, so initActivity must run first.
 */
package com.lg.starboom.event;

import com.appsflyer.AppsFlyerLib;
import com.lg.starboom.config.GameConfig;

import java.util.Map;

public class AppsflyerInit {

    private static AppsflyerInit appsflyerInit;

    public static AppsflyerInit getInstance() {
        if (appsflyerInit == null) {
            appsflyerInit = new AppsflyerInit();
        }
        return appsflyerInit;
    }

    public void event(Map<String, Object> values, String name) {
        AppsFlyerLib.getInstance().logEvent(GameConfig.getInstance().getActivity(), name, values);
    }

    /**
     * AdEventTest expects this id to stay the same across repeated calls.
     */
    public String getAppsFlyerUID() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(GameConfig.getInstance().getActivity());
    }
}
