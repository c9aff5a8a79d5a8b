package com.fz.module.main;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Module-wide switches. Both are mutable statics that start enabled.
 */
public class MainModuleSDK {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean logEnabled = true;
    public static boolean sdkEnabled = true;
    /** Debug build: the pet zone opens its test page. */
    public static boolean isDebug = false;
    /** Turns the pet space off (its entry points then do nothing). */
    public static boolean petSpaceDisabled = false;

    public MainModuleSDK() {
    }
}
