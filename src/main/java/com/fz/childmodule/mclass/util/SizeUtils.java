package com.fz.childmodule.mclass.util;

import android.content.Context;

/**
 * Converts sizes between dp and pixels for the screen of the given context.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
