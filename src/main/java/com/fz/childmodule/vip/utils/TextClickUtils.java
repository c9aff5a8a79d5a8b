/*
 * Holds only the static PatchProxy redirect field and declares no other members.
 */
package com.fz.childmodule.vip.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class TextClickUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
}
