// Stand-in for the Tencent QQ open SDK (com.tencent.connect / tauth / open), not served by Maven.
// The SDK's global context (set when the app creates a Tencent or QQAuth instance); the app reads
// the package name from it.
package com.tencent.open.utils;

import android.content.Context;

public class Global {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context != null ? context.getApplicationContext() : null;
    }

    public static String getPackageName() {
        return sContext != null ? sContext.getPackageName() : "";
    }
}
