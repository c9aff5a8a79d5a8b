/*
 * Four logging levels, declared in order NONE, BASIC, HEADERS, BODY, plus a static patch hook
 * field.
 */
package com.fz.childmodule.dubbing.newFm.net;

import com.meituan.robust.ChangeQuickRedirect;

public enum HttpLogInterceptor$Level {
    NONE,
    BASIC,
    HEADERS,
    BODY;

    public static ChangeQuickRedirect changeQuickRedirect;

    HttpLogInterceptor$Level() {
    }
}
