/*
 * Static logging helpers that forward messages to FZLogger, with one debug overload going to
 * CommonHelper instead. The class also implements the HTTP interceptor's Logger, which routes each
 * non-empty message by its first character. init configures FZLogger with a fixed tag, file paths
 * from FileFactory and encryption settings.
 */
package com.fz.childdubbing.utils;

import android.content.Context;

import app.util.CommonHelper;

import com.fz.lib.childbase.fileprovider.FileFactory;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.logger.LogOptions;
import com.fz.lib.utils.FZUtils;

/**
 * 日志工具类
 */

public class FZLog implements HttpLogInterceptor.Logger {
    public static final String TAG = "qpy";
    public static void d(String content) {
        // Concatenating with an empty string turns a null content into the text "null" instead of
        // passing null on.
        FZLogger.debug("" + content);
    }

    public static void d(String tag, String content) {
        // The argument order is content first, an empty string, then the tag last.
        CommonHelper.logInfoConcat(content, "", tag);
    }

    public static void e(String content) {
        FZLogger.error(content);
    }

    public static void e(String tag, String content) {
        FZLogger.error(tag, "" + content);
    }
    public static void json(String tag,String content){
    }
    public static void i(String msg) {
        FZLogger.info(msg);
    }

    public static void i(String tag, String msg) {
        FZLogger.info(tag, "" + msg);
    }

    public static void init(Context context, boolean isDebug){
        LogOptions.Builder builder = new LogOptions.Builder();
        builder.debug = false;
        builder.showThreadInfo = false;
        builder.methodCount = 0;
        builder.tag = "ChildDubbing";
        // Both paths come from FileFactory under the "txt" type, one for logs and one for the
        // cache.
        builder.logPath = FileFactory.instance.getFilePath("txt", "log");
        builder.cachePath = FileFactory.instance.getFilePath("txt", "logan_v1");
        builder.encryptIv = "0123456789012345".getBytes();
        builder.encryptKey = "0123456789012345".getBytes();
        FZLogger.init(builder.build());
    }

    @Override
    public void log(String tag, String s) {
        // Messages that FZUtils judges empty are skipped; messages starting with "{" go to json,
        // and all others go to i under the same tag.
        if (!FZUtils.isEmptyString(s)){
            if (s.startsWith("{")){
                json(tag,s);
            }else {
                i(tag,s);
            }
        }
    }
}
