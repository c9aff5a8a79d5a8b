package com.fz.lib.childbase;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. The application calls
 * {@link #init(Application)} when it starts; the base screens call it too, in case it has not.
 */
public class ChildBase {
    public static Context appContext;
    public static Context context;

    public static void init(Application application) {
        if (application == null) {
            return;
        }
        appContext = application;
        context = application;
    }
}
