/*
 * Tagged logging wrappers over android.util.Log, exposed as a fixed set of static instances, one
 * per area, each with its own tag. Every instance method forwards its tag and text to a private
 * static helper that writes at the matching Log level. Each helper checks
 * ApplicationInfo.isDebug() on every call and prints only when it is true, except error(text,
 * throwable), which always writes.
 */
package com.baidu.android.log;

import android.util.Log;

import com.baidu.android.ApplicationInfo;

/**
 *日志管理类
 */
public final class Logger {
	
    /**
     * The private constructor means these constants are the only Logger instances; the tag suffix
     * separates the areas in logcat filtering.
     */
    public static final Logger UI = new Logger("CommonSdk-u");

    public static final Logger NET = new Logger("CommonSdk-n");

    public static final Logger DATA = new Logger("CommonSdk-d");

    public static final Logger PASER = new Logger("CommonSdk-p");

    public static final Logger IMAGE = new Logger("CommonSdk-image");

    public static final Logger TEST = new Logger("CommonSdk-t");

    public static final Logger ADTEST = new Logger("CommonSdk-ad");

	/**
	 * Fixed per instance at construction and passed to every Log call.
	 */
	private String tag;

	private Logger(String tag) {
    	this.tag = tag;
    }
	
	public void debug(String text) {
        logDebug(tag, text);
    }

    public void debug(String text, Throwable throwable) {
        logDebug(tag, text, throwable);
    }

    public void error(String text) {
        logError(tag, text);
    }

    /**
     * The only entry point whose output does not depend on the debug flag; see logError below.
     */
    public void error(String text, Throwable throwable) {
        logError(tag, text, throwable);
    }

    public void info(String text) {
        logInfo(tag, text);
    }

    public void info(String text, Throwable throwable) {
        logInfo(tag, text, throwable);
    }

    public void verbose(String text) {
        logVerbose(tag, text);
    }

    public void verbose(String text, Throwable throwable) {
        logVerbose(tag, text, throwable);
    }

    public void warn(String text) {
        logWarn(tag, text);
    }

    public void warn(String text, Throwable throwable) {
        logWarn(tag, text, throwable);
    }
	
    /**
     * 打印debug
     */
    private static void logDebug(String tag, String text) {
        // The flag is read on each call, so output follows its current value rather than the value
        // at class load.
        if (ApplicationInfo.isDebug()) {
            Log.d(tag, text);
        }
    }
    
    /**
     * 打印debug信息
     */
    private static void logDebug(String tag, String text, Throwable throwable) {
        if (ApplicationInfo.isDebug()) {
            Log.d(tag, text, throwable);
        }
    }

    /**
     * 打印错误信息
     */
    private static void logError(String tag, String text) {
        // The plain error call is still gated by the debug flag.
        if (ApplicationInfo.isDebug()) {
        	Log.e(tag, text);
        }
    }

    /**
     * 打印错误信息
     */
    private static void logError(String tag, String text, Throwable throwable) {
    	// No isDebug check here, so errors with a throwable reach logcat in release builds too.
    	Log.e(tag, text, throwable);
    }

    /**
     * 打印Info信息
     */
    private static void logInfo(String tag, String text) {
    	if (ApplicationInfo.isDebug()) {
    		Log.i(tag, text);
		}
    }

    /**
     * 打印Info信息
     */
    private static void logInfo(String tag, String text, Throwable throwable) {
    	// Same gating as the other levels; only the error-with-throwable path skips it.
    	if (ApplicationInfo.isDebug()) {
    		Log.i(tag, text, throwable);
		}
    }

    /**
     * 打印verbose信息
     */
    private static void logVerbose(String tag, String text) {
    	if (ApplicationInfo.isDebug()) {
    		Log.v(tag, text);
		}
    }

    /**
     * 打印verbose信息
     */
    private static void logVerbose(String tag, String text, Throwable throwable) {
    	if (ApplicationInfo.isDebug()) {
    		Log.v(tag, text, throwable);
		}
    }

    /**
     * 打印警告信息
     */
    private static void logWarn(String tag, String text) {
    	if (ApplicationInfo.isDebug()) {
    		Log.w(tag, text);
		}
    }

    /**
     * 打印警告信息
     */
    private static void logWarn(String tag, String text, Throwable throwable) {
    	// Passing the throwable lets Log print its stack trace below the message.
    	if (ApplicationInfo.isDebug()) {
    		Log.w(tag, text, throwable);
		}
    }
}
