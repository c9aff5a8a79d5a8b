/*
 * Holds one process-wide Context, set through setContext and kept static.
 */
package com.fz.childmodule.justalk.mtc.sdk;

import android.content.Context;

public class MtcResource {
    /** 全局Context */
    private static Context context;

    public static void setContext(Context tmp) {
        context = tmp;
    }
}
