package com.fz.lib.push;

/**
 * 推送服务平台
 */
public @interface PushPlatform {
    /**
     * 个推
     */
    String GETUI = "GETUI";
    /**
     * 极光
     */
    String JPUSH = "JPUSH";
}
