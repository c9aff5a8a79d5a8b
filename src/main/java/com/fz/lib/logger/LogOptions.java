/*
 * Plain holder of logger settings. FZLogger.init takes tag, methodCount and showThreadInfo for the
 * logcat format, and FZLogger$1 checks enabled on each log call. Builder collects the same fields
 * and build copies them into a fresh LogOptions.
 */
package com.fz.lib.logger;

public class LogOptions {
    public String appId;
    public String dirPath;
    /**
     * This tag becomes the default logcat tag of the pretty format strategy set up in
     * FZLogger.init.
     */
    public String tag;
    // 加密密钥
    public byte[] encryptKey;
    // 加密IV
    public byte[] encryptIv;
    // 是否debug模式
    public boolean debug;
    // 日志工具是否启用
    public boolean enabled;
    // 日志等级
    public int logLevel;
    // 是否打印线程信息
    public boolean showThreadInfo;
    // 打印的方法栈层数
    public int methodCount;
    // 日志文件路径
    public String logPath;
    // 缓存文件路径
    public String cachePath;

    public static final class Builder {
        public String appId;
        public String dirPath;
        public String tag;
        public byte[] encryptKey;
        public byte[] encryptIv;
        public boolean debug;
        public boolean enabled;
        public int logLevel;
        public boolean showThreadInfo;
        public int methodCount;
        public String logPath;
        public String cachePath;

        /**
         * Each call gives a new LogOptions, so later builder changes don't touch options that were
         * already built.
         */
        public LogOptions build() {
            LogOptions options = new LogOptions();
            options.appId = appId;
            options.dirPath = dirPath;
            options.tag = tag;
            // The key and IV arrays are assigned by reference, so the built options and the
            // builder share the same arrays.
            options.encryptKey = encryptKey;
            options.encryptIv = encryptIv;
            options.debug = debug;
            // Defaults to false, so nothing reaches logcat unless enabled is set before build.
            options.enabled = enabled;
            options.logLevel = logLevel;
            options.showThreadInfo = showThreadInfo;
            options.methodCount = methodCount;
            options.logPath = logPath;
            options.cachePath = cachePath;
            return options;
        }
    }
}
