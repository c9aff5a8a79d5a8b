package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * TextView measuring helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZTextViewUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
