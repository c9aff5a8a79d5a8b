/*
 * Declares nothing but the static PatchProxy redirect field.
 */
package com.fz.childmodule.vip.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class TimeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
}
