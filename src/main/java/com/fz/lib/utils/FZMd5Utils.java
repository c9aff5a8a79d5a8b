package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * MD5 helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZMd5Utils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
