package com.fz.lib.logger;

public class LogOptions {
    public String appId;
    public String dirPath;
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

    /**
     * Mirrors every LogOptions field one for one.
     */
    public static final class Builder {
        public String appId;
        public String dirPath;
        public String tag;
        public byte[] encryptKey;
        public byte[] encryptIv;
        public boolean debug;
        public boolean enabled;
        public int logLevel;
    }
}
