package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;

/**
 * Small shared helpers that FZUtils hands on to.
 */
public class FZPubUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Server times come in seconds or in milliseconds: a value that is too small to be a
     * millisecond time (before 2001-09-09 in ms) is taken as seconds.
     */
    public static long toMillis(long time) {
        return FZTimeUtils.toMillis(time);
    }
}
