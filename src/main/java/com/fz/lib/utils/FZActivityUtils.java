package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Fragment and activity helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZActivityUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
