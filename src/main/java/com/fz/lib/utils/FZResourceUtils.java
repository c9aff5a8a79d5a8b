package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Resource lookup helpers that FZUtils hands on to.
 * FZUtils holds the bodies; this class keeps the patch entry that FZUtils checks.
 */
public class FZResourceUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
