/*
 * Process-wide lazy singleton that caches the font scaled density and holds two flags that decide
 * whether compatibility mode is on.
 */
package com.fz.childmodule.justalk.compat;

import android.util.DisplayMetrics;

import com.fz.childmodule.justalk.JustalkProviderManager;

public class CompatHelper {

    private static CompatHelper instance;

    public static CompatHelper getInstance() {
        if (instance == null) {
            synchronized (CompatHelper.class) {
                instance = new CompatHelper();
            }
        }
        return instance;
    }

    private float scaledDensity;

    private CompatHelper() {
    }

    /**
     * 获取 scaledDensity，首次调用时缓存
     */
    public final float getScaledDensity() {
        // A value of zero or below counts as unset, so the display metrics are read again on later
        // calls until a positive density is stored. The first read needs JustalkProviderManager to
        // already hold the application.
        if (scaledDensity <= 0) {
            DisplayMetrics displayMetrics = JustalkProviderManager.getInstance()
                    .getApplication().getResources().getDisplayMetrics();
            scaledDensity = displayMetrics.scaledDensity;
        }
        return scaledDensity;
    }

    public boolean compatEnabled = false;
    /**
     * 强制兼容
     */
    public boolean compatForced = false;

    /**
     * 当前是否开启兼容
     */
    public boolean isCompatEnabled() {
        // compatForced overrides compatEnabled: when forced, the result is true whatever
        // compatEnabled holds.
        return compatForced ? true : compatEnabled;
    }

}
