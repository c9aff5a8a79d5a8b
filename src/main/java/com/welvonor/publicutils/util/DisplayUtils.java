package com.welvonor.publicutils.util;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
