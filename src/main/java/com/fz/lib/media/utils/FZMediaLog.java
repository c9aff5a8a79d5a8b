/*
 * Forwards debug, error and info messages to android.util.Log only while FZMediaSDK.enabled is
 * true; any exception raised while checking or logging is swallowed so logging never interrupts
 * the caller.
 */
package com.fz.lib.media.utils;

import android.util.Log;

import com.fz.lib.media.FZMediaSDK;

public class FZMediaLog {

    public static void d(String src, String message) {
        try {
            // The flag is read on every call, so changing it takes effect on the next message.
            if (FZMediaSDK.enabled) {
                Log.d(src, message);
            }
        } catch (Exception e) {
        }

    }

    public static void e(String src, String message) {
        try {
            if (FZMediaSDK.enabled) {
                Log.e(src, message);
            }
        } catch (Exception e) {
        }

    }

    /** Same as e. */
    public static void error(String src, String message) {
        e(src, message);
    }

    public static void i(String src, String message) {
        try {
            if (FZMediaSDK.enabled) {
                Log.i(src, message);
            }
        } catch (Exception e) {
        }

    }
}
