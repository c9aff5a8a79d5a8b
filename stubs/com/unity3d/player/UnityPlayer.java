// Stand-in for the Unity player (com.unity3d.player, Unity's classes.jar), not served by Maven. No
// Unity engine runs here: the player is a plain empty view for the pet-game host activity to show,
// its lifecycle calls do nothing, and messages sent to the game are only logged (no game object
// receives them).
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d(TAG, "no Unity engine; dropped " + gameObject + "." + method + "(" + message + ")");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
    }

    public void lowMemory() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void configurationChanged(Configuration newConfig) {
    }
}
