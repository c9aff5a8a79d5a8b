package com.fz.childmodule.mine.feedback;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch hook and has no behaviour of its own.
 */
public class FZLoopholeUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
