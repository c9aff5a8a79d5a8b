package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Device and network helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZDeviceUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
