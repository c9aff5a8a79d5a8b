/*
 * Persists the collation page's settings in a private SharedPreferences file: track playback speed
 * (default 1), whether track backgrounds show (default true) and whether translations show
 * (default false). Setters write with apply, so getters see the change at once while the disk
 * write happens in the background.
 */
package com.fz.childmodule.mclass.ui.collation_home.model;

import android.content.Context;
import android.content.SharedPreferences;

public class FZCollationPreference {
    public SharedPreferences preferences;

    public FZCollationPreference(Context context) {
        preferences = context.getSharedPreferences("collation_def_pre_name", Context.MODE_PRIVATE);
    }


    public float getTrackSpeed() {
        return preferences.getFloat("tract_speed", 1f);
    }



    public boolean isShowTrackBg() {
        return preferences.getBoolean("show_tract_bg", true);
    }

    public boolean isShowTrackTrans() {
        return preferences.getBoolean("show_tract_trans", false);
    }

    public void setTrackSpeed(float speed) {
        preferences.edit().putFloat("tract_speed", speed).apply();
    }

    public void setShowTrackBg(boolean show) {
        preferences.edit().putBoolean("show_tract_bg", show).apply();
    }

    public void setShowTrackTrans(boolean show) {
        preferences.edit().putBoolean("show_tract_trans", show).apply();
    }
}
