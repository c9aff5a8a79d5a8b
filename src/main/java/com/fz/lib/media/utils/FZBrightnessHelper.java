/*
 * Reads and sets screen brightness on a 0 to 255 scale through an Activity's window attributes,
 * falling back to the system setting when the window has no override of its own. Contexts that are
 * not an Activity read as 0 and cannot be set. One shared instance is created lazily under a class
 * lock.
 */
package com.fz.lib.media.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class FZBrightnessHelper {

    public static FZBrightnessHelper instance;

    public static FZBrightnessHelper getInstance() {
        synchronized (FZBrightnessHelper.class) {
            if (instance == null) {
                instance = new FZBrightnessHelper();
            }
        }

        return instance;
    }


    /**
     * Brightness, Range: 0~255
     *
     * @param context
     * @return Range: 0~255
     */
    public int getBrightness(Context context) {
        if (context == null) {
            return 0;
        }

        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            float brightness = params.screenBrightness;
            // -1 means the window follows the system brightness; any other value is a 0..1
            // fraction, so 0.5 becomes 127.5 and then 127 after the int cast.
            if (brightness == -1) {
                brightness = getSystemBrightness(context);
            } else {
                brightness = brightness * 255;
            }

            return (int) brightness;
        }

        return 0;
    }


    /**
     * Set Brightness
     *
     * @param context
     * @param brightness Range: 0~255
     */
    public void setBrightness(Context context, int brightness) {
        if (context == null) {
            return;
        }

        // Clamping keeps the fraction within 0..1: 300 becomes 255 and gives 1.0, -5 becomes 0 and
        // gives 0.0. Only this window changes, not the system setting.
        brightness = Math.max(0, Math.min(255, brightness));

        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = brightness / 255f;
            window.setAttributes(params);
        }
    }

    /**
     * Get Brightness Percentage
     *
     * @param context
     * @return Range: 0~100
     */
    public int getBrightnessPercent(Context context) {

        // For a brightness of 127 this gives 127 / 255 * 100 = 49.8, truncated to 49.
        return (int) ((float) getBrightness(context) / 255 * 100);
    }

    private int getSystemBrightness(Context context) {
        int brightness = 0;
        try {
            // 30 is returned when the setting is absent; any exception leaves the result at 0.
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
        } catch (Exception e) {

        }
        return brightness;
    }
}
