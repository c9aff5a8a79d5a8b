package com.fz.lib.childbase.data.javaimpl;

/**
 * Keys of the third-party sign-in and share platforms. This build is configured with no platform
 * keys, so the platforms' SDKs get an empty key.
 */
public interface IThridConstants {
    String WECHAT_APP_KEY = "";
    String TENCENT_APP_KEY = "";
}
