/*
 * Holds only the static Robust redirect field and has no methods.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class FZSpeechUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
}
