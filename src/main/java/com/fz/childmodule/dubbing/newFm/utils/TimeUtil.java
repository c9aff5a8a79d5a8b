package com.fz.childmodule.dubbing.newFm.utils;

import android.content.Context;

import com.fz.lib.childbase.utils.Utils;

/**
 * Times of the FM comments: a comment's time (seconds since 1970) as the app shows it, e.g.
 * "刚刚", "5分钟前" or a date.
 */
public class TimeUtil {

    public static String formatTime(Context context, long time) {
        return Utils.formatTime(context, time);
    }
}
