/*
 * Supplies a static log method whose body only offers the call to a loaded Robust patch and then
 * returns without writing anything.
 */
package com.fz.lib.web.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Log {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void log(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 31667, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
    }
}
