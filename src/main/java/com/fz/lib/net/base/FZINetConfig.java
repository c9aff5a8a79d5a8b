/*
 * Per-app network settings: base URL, HTTPS flag, certificate asset name, security value, server
 * time offset, extra params, headers and API class.
 */
package com.fz.lib.net.base;

import java.util.HashMap;

/**
 * Describe: 各个App使用不同的相应地址 只要配置下各个url即可
 * <p>
 */

public interface FZINetConfig<T> {
    String getBaseUrl();

    boolean isHttps();

    String cerAssetsName();

    String securityValue();

    long serTimeOffset();

    HashMap<String, String> getParams();

    Class<T> apiClass();

    HashMap<String, String> getHeaders();
}
