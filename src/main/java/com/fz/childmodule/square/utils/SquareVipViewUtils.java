package com.fz.childmodule.square.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds no members apart from the patch hook.
 */
public class SquareVipViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
}
