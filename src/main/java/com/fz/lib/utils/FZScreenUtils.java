package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Screen size and dp/px helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZScreenUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
