package com.fz.childmodule.square.utils;

import android.content.Context;

/**
 * Sizes of the square pages.
 */
public class SquareSizeUtils {

    /** dp to px on the context's screen, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
