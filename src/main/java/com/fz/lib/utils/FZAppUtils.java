package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * App package and version helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZAppUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
