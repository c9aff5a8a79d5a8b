package com.fz.module.main;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Module-wide switches. Both are mutable statics that start enabled.
 */
public class MainModuleSDK {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean logEnabled = true;
    public static boolean sdkEnabled = true;

    public MainModuleSDK() {
    }
}
