/*
 * Builds OkHttp clients and keeps one shared client that the downloads use.
 */
package com.fz.lib.trans.client;

import okhttp3.OkHttpClient;

public class ClientManager {

    /** 获取 http 请求使用的 OkHttpClient */
    public static OkHttpClient getClient() {
        return setClient(null);
    }
    /**
     * Uses a default builder when none is given; the client is returned, not stored, so each call
     * gives a new instance.
     */
    public static OkHttpClient setClient(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        OkHttpClient okHttpClient = builder
                .build();

        OkHttpClient.Builder observerClientBuilder = okHttpClient.newBuilder();
        observerClientBuilder.build();
        return okHttpClient;
    }

    private static OkHttpClient sharedClient;

    /** The client the downloads share, made on first use. */
    public static synchronized OkHttpClient getInstance() {
        // Because the method is synchronized, the first caller creates the client and later
        // callers get that same one.
        if (sharedClient == null) {
            sharedClient = getClient();
        }
        return sharedClient;
    }
}
