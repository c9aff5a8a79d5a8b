package com.fz.lib.logger;

import com.dianping.logan.Logan;
import com.fz.lib.logger.log.BusinessLog;
import com.google.gson.Gson;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * 日志工具，基于第三方开源库改的
 */
public class FZLogger {

    /**
     * Must be set before writeLog runs; while null, toJson throws and the log is silently dropped
     * without being recycled.
     */
    public static Gson gson;

    /**
     * Sets up the loggers from the options: logcat through FZLogger$1 (tag, method count and
     * thread info from the options), and Logan through FZLogger$2 for tags made by loganTag.
     */
    public static void init(LogOptions options) {
        FormatStrategy strategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(options.showThreadInfo)
                .methodCount(options.methodCount)
                .tag(options.tag)
                .build();
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new FZLogger$1(strategy, options));
        Logger.addLogAdapter(new FZLogger$2());
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * FZLogger$2 forwards only tags with this prefix into Logan, so route a message there by
     * passing its tag through this.
     */
    public static String loganTag(String tag) {
        return "LOGAN-" + tag;
    }

    //=========================Logger

    public static void debug(String message) {
        // Null messages are dropped before reaching Logger; every method below does the same.
        if (message == null) {
            return;
        }
        try {
            // The Object cast picks the object-formatting overload rather than the string one used
            // in debugMessage.
            Logger.d((Object) message);
        } catch (Exception e) {
            // ignore.
        }
    }

    public static void debug(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.t(tag).d((Object) message);
        } catch (Exception e) {
            // ignore.
        }
    }

    public static void debugMessage(String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.d(message, new Object[0]);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void debugWithTag(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.t(tag).d(message, new Object[0]);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void verbose(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            // Priorities follow android.util.Log: 2 verbose, 4 info, 5 warn, 6 error.
            Logger.t(tag).v(message);
        } catch (Exception e) {
            // ignore
        }
    }


    public static void info(String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.i(message);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void info(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.t(tag).i(message);
        } catch (Exception e) {
            // ignore.
        }
    }

    public static void warn(String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.w(message);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void warn(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.t(tag).w(message);
        } catch (Exception e) {
            // ignore.
        }
    }

    public static void error(String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.e(message);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void error(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            Logger.t(tag).e(message);
        } catch (Exception e) {
            // ignore.
        }
    }

    //=========================Log

    public static void writeLog(BusinessLog log) {
        if (log == null) {
            return;
        }
        try {
            Logan.w(gson.toJson(log), log.getType());
            // Recycled only after serialising, since the log's fields are read by toJson.
            log.recycle();
        } catch (Exception e) {
            // ignore
        }
    }

    //=========================Log files

    /** The folder where the log store keeps its files, one per day; null until the store is set up. */
    public static String logDir;

    /**
     * The log store's files: each file's name (its day) with its size in bytes, oldest first.
     * Empty while there is no store folder.
     */
    public static Map<String, Long> getAllLog() {
        Map<String, Long> logs = new TreeMap<>();
        if (logDir == null) {
            return logs;
        }
        File[] files = new File(logDir).listFiles();
        if (files == null) {
            return logs;
        }
        for (File file : files) {
            if (file.isFile()) {
                logs.put(file.getName(), file.length());
            }
        }
        return logs;
    }

    /**
     * Sends the log files of the given days (names as getAllLog gives them) through the uploader,
     * one after another on a background thread; the uploader reports each result itself.
     */
    public static void uploadLog(final String[] days, final UploadLogRunnable uploader) {
        if (days == null || uploader == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String day : days) {
                    uploader.upload(new File(logDir == null ? "" : logDir, day));
                }
            }
        }, "FZLogger-upload").start();
    }
}
