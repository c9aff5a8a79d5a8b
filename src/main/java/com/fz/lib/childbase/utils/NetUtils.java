/*
 * Sends asynchronous HTTP requests through one OkHttpClient taken from the net provider. Each URL
 * is the provider's base URL with a path appended. getInstance creates the object on first use and
 * lets ARouter inject it. postJson and get then build the URL, enqueue the request and store it in
 * call, which each later request overwrites. Most methods first ask the patch proxy, and when it
 * reports support they return its result instead of running their own body.
 */
package com.fz.lib.childbase.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class NetUtils {
    /**
     * Holds only the most recently enqueued request from either postJson or get, because each call
     * replaces it.
     */
    public Call call;
    public OkHttpClient httpClient;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static NetUtils instance;

    public static NetUtils getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28188, new Class[0], NetUtils.class);
        if (proxy.isSupported) {
            return (NetUtils) proxy.result;
        }
        if (instance == null) {
            synchronized (NetUtils.class) {
                instance = new NetUtils();
                ARouter.getInstance().inject(instance);
            }
        }
        return instance;
    }

    public NetUtils() {
        // The release flag is handed to the provider, which picks the client; this one client then
        // serves every request made through the object.
        this.httpClient = FZProviderManager.getInstance().mNetProvider.getOkHttpClient(ChildConstants.IS_RELEASE);
    }

    /**
     * Posts map as a JSON object to path resolved against getBaseUrl, asynchronously;
     * callback runs on OkHttp's thread, not the caller's.
     */
    public void postJson(String path, Map<String, String> map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{path, map, callback}, this, changeQuickRedirect, false, 28190, new Class[]{String.class, Map.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the base URL cannot be parsed, HttpUrl.parse returns null and newBuilder throws a
        // NullPointerException before any request is made.
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl()).newBuilder();
        // addPathSegments splits on slashes, so a path of "v1/list" appends two segments, v1 and
        // then list.
        builder.addPathSegments(path);
        // Gson writes the map as a flat JSON object, e.g. {"id":"7"}; a null map makes Gson
        // produce the text null, which is sent as the body.
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Call newCall = this.httpClient.newCall(new Request.Builder().url(builder.build()).post(create).build());
        this.call = newCall;
        newCall.enqueue(callback);
    }

    /**
     * Requests path resolved against getBaseUrl with map as query parameters,
     * asynchronously; callback runs on OkHttp's thread.
     */
    public void get(String path, Map<String, String> map, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl()).newBuilder();
        builder.addPathSegments(path);
        // A null map is allowed here and just yields a URL with no query string; the builder
        // percent-encodes each key and value.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Call newCall = this.httpClient.newCall(new Request.Builder().url(builder.build()).get().build());
        this.call = newCall;
        newCall.enqueue(callback);
    }

    public String getBaseUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28191, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : FZProviderManager.getInstance().mNetProvider.getBaseUrl();
    }
}
