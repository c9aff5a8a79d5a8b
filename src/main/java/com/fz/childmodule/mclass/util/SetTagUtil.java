package com.fz.childmodule.mclass.util;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Contains only the patch redirect field and no behaviour.
 */
public class SetTagUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
}
