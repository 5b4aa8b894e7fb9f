/*
 * Lazily created singleton holding the current activity and the game's callbacks, both set by
 * StarboomManger.initActivity and read from here by StarboomManger, AppsflyerInit and HttpUtils.
 */
package com.lg.starboom.config;

import android.app.Activity;
import android.widget.Toast;

import com.lg.starboom.callback.GameManagerInterface;

/** The activity and the game's callbacks that the SDK answers through. */
public class GameConfig {

    private static GameConfig gameConfig;

    public static GameConfig getInstance() {
        if (gameConfig == null) {
            gameConfig = new GameConfig();
        }
        return gameConfig;
    }

    private Activity activity;
    private GameManagerInterface gameManagerInterface;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GameManagerInterface getGameManagerInterface() {
        return gameManagerInterface;
    }

    public void setGameManagerInterface(GameManagerInterface gameManagerInterface) {
        this.gameManagerInterface = gameManagerInterface;
    }

    /**
     * Posts to the UI thread, so any thread may call it; like getResourcesStr it needs setActivity
     * to have run first, or activity is null and the call throws.
     */
    public void onToast(String text) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }

    public String getResourcesStr(int id) {
        return activity.getString(id);
    }
}
