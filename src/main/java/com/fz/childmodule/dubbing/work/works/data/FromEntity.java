/*
 * Declares no fields or methods beyond Robust's static patch hook.
 */
package com.fz.childmodule.dubbing.work.works.data;

import com.meituan.robust.ChangeQuickRedirect;

public class FromEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
}
