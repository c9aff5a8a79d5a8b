package com.fz.childmodule.dubbing.utils;

import android.graphics.Paint;
import android.os.Build;

import java.util.Locale;

/**
 * Small device and text helpers of the dubbing screens.
 */
public class FZAndroidUtils {

    /**
     * Whether the phone is a Huawei (or Honor) one; their recorders start later, so callers wait
     * less before recording.
     */
    public static boolean isHuaweiPhone() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        return manufacturer.contains("huawei") || brand.contains("huawei") || brand.contains("honor");
    }

    /**
     * Seconds as mm:ss, e.g. 75 gives "01:15"; negative values show as "00:00".
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Height in pixels of one line of text drawn at textSize pixels.
     */
    public static int getFontHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
