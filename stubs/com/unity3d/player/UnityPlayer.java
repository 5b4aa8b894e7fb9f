// Stand-in for the Unity engine's player: an empty view, and UnitySendMessage prints what Unity receives.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public void resume() {
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("Unity " + gameObject + "." + method + " <- " + message);
    }
}
