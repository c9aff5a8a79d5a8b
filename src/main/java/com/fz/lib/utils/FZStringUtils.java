package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * String formatting helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZStringUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
