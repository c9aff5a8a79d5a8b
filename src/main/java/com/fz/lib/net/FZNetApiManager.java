/*
 * Builds a Retrofit service of type T from an FZINetConfig, on an OkHttp client whose interceptors
 * add headers, merge and sign request parameters, and log traffic. Builder gathers the config,
 * flags and optional interceptors. build() hands it to the private constructor, which keeps it and
 * creates apiService through createRetrofit and createHttpClientBuilder. Each request then passes
 * the header interceptor, then the params interceptor (addParams, which calls signParams), then
 * the logger, in the order they were added. Every method first asks PatchProxy whether
 * changeQuickRedirect redirects it; if so, the dispatched result is returned and the body below is
 * skipped.
 */
package com.fz.lib.net;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZINetConfig;
import com.fz.lib.net.cache.SelfRxJava2CallAdapterFactory;
import com.fz.lib.net.cache.SelfRxJavaCallAdapterFactory;
import com.fz.lib.net.utils.FZNetUtils;
import com.fz.lib.net.utils.FZSSLSocketFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理器
 *
 * @FileName: com.fz.lib.net.FZNetApiManager.java
 */
public class FZNetApiManager<T> {
    /**
     * Static and shared by all instances. A method whose redirect PatchProxy reports through this
     * field runs the dispatched code instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Retrofit proxy for config.apiClass(), created once in the constructor; callers issue their
     * requests through it.
     */
    public T apiService;
    /**
     * Kept for the whole life of the manager, because the interceptors and signParams read
     * builder.config at request time, not only at build time.
     */
    public Builder builder;

    private FZNetApiManager(final Builder builder) {
        this.builder = builder;
        // 实现Retrofit
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 30272, new Class[0], Object.class)) {
            apiService = (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 30272, new Class[0], Object.class);
        } else {
            // this.builder must already be assigned here, since createRetrofit and
            // createHttpClientBuilder read it. The cast to T is unchecked and relies on apiClass()
            // being the interface T.
            apiService = (T) createRetrofit(builder.config.getBaseUrl())
                    .create(builder.config.apiClass());
        }
    }

    private Retrofit createRetrofit(String baseUrl) {
        if (PatchProxy.isSupport(new Object[]{baseUrl}, this, changeQuickRedirect, false, 30270, new Class[]{String.class}, Retrofit.class)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[]{baseUrl}, this, changeQuickRedirect, false, 30270, new Class[]{String.class}, Retrofit.class);
        }
        // Every Retrofit gets its own OkHttpClient. HTTPS setup follows config.isHttps(), not the
        // scheme of baseUrl.
        OkHttpClient okHttpClient = createHttpClientBuilder(builder.config.isHttps()).build();
        // Retrofit consults call adapter factories in the order they were added:
        // SelfRxJavaCallAdapterFactory is tried before SelfRxJava2CallAdapterFactory, and the
        // first one returning an adapter for a method's return type is used.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(SelfRxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(SelfRxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns the builder unbuilt, so callers can add more settings before building. Because
     * OkHttp runs application interceptors in the order they are added, the logger sees the
     * headers and signed parameters already applied.
     */
    public OkHttpClient.Builder createHttpClientBuilder(boolean isHttps) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isHttps ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30271, new Class[]{Boolean.TYPE}, OkHttpClient.Builder.class)) {
            return (OkHttpClient.Builder) PatchProxy.accessDispatch(new Object[]{new Byte(isHttps ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30271, new Class[]{Boolean.TYPE}, OkHttpClient.Builder.class);
        }
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // With useProxy at its default of false, the client uses NO_PROXY and ignores any system
        // proxy.
        if (!builder.useProxy) {
            okHttpClientBuilder.proxy(Proxy.NO_PROXY);
        }
        // 设置头部拦截器
        if (null != builder.headerInterceptor) {
            // A custom interceptor takes the place of the built-in one; the use flag only matters
            // when none is given. The same rule holds for the params interceptor below.
            okHttpClientBuilder.addInterceptor(builder.headerInterceptor);
        } else if (builder.useHeaderInterceptor) {
            okHttpClientBuilder.addInterceptor(new FZHeaderInterceptor(builder.config.getHeaders()));
        }
        // 设置参数拦截器
        if (null != builder.paramsInterceptor) {
            okHttpClientBuilder.addInterceptor(builder.paramsInterceptor);
        } else if (builder.useParamsInterceptor) {
            okHttpClientBuilder.addInterceptor(new FZParamsInterceptor());
        }
        // 设置日志拦截器
        if (null != builder.logInterceptor) {
            okHttpClientBuilder.addInterceptor(builder.logInterceptor);
        } else {
            // The default logger works at BODY level, which means request and response headers and
            // full bodies. Its lines go through the inner Logger class.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new Logger());
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        }
        // 设置https证书
        if (isHttps) {
            // Any exception in this block, including the explicit NullPointerExceptions, is passed
            // to FZNetManager's netError when one is set. The builder is then returned with
            // whatever settings were applied before the exception.
            try {
                // A non-null host on the shared FZNetManager selects hostname checking by OkHttp's
                // standard verifier. Otherwise the certificate named by cerAssetsName() is read
                // from assets using FZNetManager's context.
                if (null != FZNetManager.getInstance().host) {
                    okHttpClientBuilder.hostnameVerifier(new HostnameVerifier() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            if (PatchProxy.isSupport(new Object[]{hostname, session}, this, changeQuickRedirect, false, 30277, new Class[]{String.class, SSLSession.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{hostname, session}, this, changeQuickRedirect, false, 30277, new Class[]{String.class, SSLSession.class}, Boolean.TYPE)).booleanValue();
                            }
                            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                        }
                    });
                } else {
                    // OkHttp's sslSocketFactory(factory, trustManager) needs both values, so each
                    // is taken from the asset certificate and null-checked before use.
                    SSLSocketFactory sslSocketFactory = FZSSLSocketFactory.fromAssetCertificate(FZNetManager.getInstance().context, builder.config.cerAssetsName()).sslContext.getSocketFactory();
                    X509TrustManager trustManager = FZSSLSocketFactory.fromAssetCertificate(FZNetManager.getInstance().context, builder.config.cerAssetsName()).trustManager;
                    if (sslSocketFactory == null) {
                        throw new NullPointerException("sslSocketFactory == null");
                    }
                    if (trustManager == null) {
                        throw new NullPointerException("trustManager == null");
                    }
                    okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                }
            } catch (Exception e) {
                if (FZNetManager.getInstance().netError != null) {
                    FZNetManager.getInstance().netError.onError(e.getMessage());
                }
            }
        }
        return okHttpClientBuilder;
    }

    /**
     * 内部头部拦截器
     */
    public class FZHeaderInterceptor implements Interceptor {
        public Map<String, String> headers;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * headers may be null. The map is read on every request, not copied.
         */
        public FZHeaderInterceptor(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, 30281, new Class[]{Interceptor.Chain.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, 30281, new Class[]{Interceptor.Chain.class}, Response.class);
            }
            Request.Builder requestBuilder = chain.request().newBuilder();
            if (null != headers) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // addHeader appends, so a name the request already carries gets a second value
                    // rather than being replaced.
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * 内部参数拦截器
     */
    public class FZParamsInterceptor implements Interceptor {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, 30282, new Class[]{Interceptor.Chain.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, 30282, new Class[]{Interceptor.Chain.class}, Response.class);
            }
            // getParams() is called on every request, not once at build time.
            HashMap<String, String> params = builder.config.getParams();
            return addParams(chain, params);
        }
    }

    /**
     * 增加参数
     *
     * @param chain     拦截器
     * @param paramsMap 参数
     * @return Response 响应对象
     * @throws IOException io异常
     */
    private Response addParams(Interceptor.Chain chain, HashMap<String, String> paramsMap) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain, paramsMap}, this, changeQuickRedirect, false, 30273, new Class[]{Interceptor.Chain.class, HashMap.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain, paramsMap}, this, changeQuickRedirect, false, 30273, new Class[]{Interceptor.Chain.class, HashMap.class}, Response.class);
        }
        Response response;
        Request request = chain.request();

        //得到请求的方法路径
        String method = request.url().uri().getPath();

        // isContain only checks for a non-null, non-empty path. A request takes the else branch
        // and goes out untouched only when the URI path comes back null or empty.
        if (isContain(method)) {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // Only POST and GET are rewritten. Any other method proceeds with an unchanged copy of
            // the request.
            if (request.method().equalsIgnoreCase("post")) { // POST请求

                RequestBody body = chain.request().body();
                // A POST with a null body skips the whole block and is sent as an unchanged
                // rebuild.
                if (body != null) {
                    Buffer buffer = new Buffer();
                    // Copying the body into a Buffer lets it be parsed here while the original
                    // body object stays available for the fallbacks below.
                    body.writeTo(buffer);
                    boolean isJSONBody = true;
                    // mapTemp starts as a copy of the config parameters. Fields from the body with
                    // the same name override them, and the config map itself is not modified here.
                    HashMap<String, String> mapTemp = new HashMap<>(paramsMap);
                    try {
                        String postBody = buffer.readString(Charset.forName("UTF-8"));
                        JSONObject postBodyObject = new JSONObject(postBody);
                        Iterator<String> keys = postBodyObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString turns numbers, booleans and nested objects into strings,
                            // and keys whose string is empty are dropped. So {"a":1,"b":""} adds
                            // only a="1".
                            String value = postBodyObject.optString(key);
                            if (null != value && !value.isEmpty()) {
                                mapTemp.put(key, value);
                            }
                        }
                    } catch (JSONException jsonException) {
                        // 表单请求体按表单重新提交，空请求体按JSON提交，其余请求体原样提交
                        if (body instanceof FormBody) {
                            isJSONBody = false;
                            FormBody formBody = (FormBody) body;
                            int size = formBody.size();
                            for (int i = 0; i < size; ++i) {
                                mapTemp.put(formBody.name(i), formBody.value(i));
                            }
                        } else if (body.contentLength() != 0) {
                            return chain.proceed(request);
                        }
                    }
                    // This adds timestamp and sign to mapTemp, so the rebuilt body carries them.
                    signParams(mapTemp);
                    if (isJSONBody) {
                        // Gson writes the map as a flat object of string values. A body {"n":5}
                        // therefore goes out as {"n":"5",...} with content type JSON in UTF-8.
                        Gson gson = new GsonBuilder().create();
                        String json = gson.toJson(mapTemp);
                        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
                    } else {
                        // 构建FormBody，传入要提交的参数
                        FormBody.Builder bodyBuilder = new FormBody.Builder();
                        for (Map.Entry<String, String> entry : mapTemp.entrySet()) {
                            // Entries with a null value are left out of the rebuilt form.
                            if (null != entry.getValue()) {
                                bodyBuilder.add(entry.getKey(), entry.getValue());
                            }
                        }
                        // 构造新的请求对象，用刚才的构建的requestBody替换原来的requestBody，既重写requestBody
                        requestBuilder.post(bodyBuilder.build());
                    }
                }
            } else if (request.method().equalsIgnoreCase("get")) { // GET请求
                HttpUrl httpUrl = request.url();
                // This local builder shadows the builder field for the rest of the GET branch.
                HttpUrl.Builder builder = httpUrl.newBuilder();
                // 重写query参数
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    // addQueryParameter appends, so a name already in the URL ends up with two
                    // values. queryParameter below reads only the first value of each name.
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                httpUrl = builder.build();
                //将query的url里的参数拿出来重新赋值
                Map<String, String> queryMap = new HashMap<>();
                for (String name : httpUrl.queryParameterNames()) {
                    queryMap.put(name, httpUrl.queryParameter(name));
                }
                signParams(queryMap);
                for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                    if (null != entry.getValue()) {
                        // setQueryParameter replaces all values of the name with one trimmed
                        // value. The new timestamp and sign parameters are added the same way.
                        builder.setQueryParameter(entry.getKey(), entry.getValue().trim());
                    }
                }
                httpUrl = builder.build();
                // 构造新的请求对象，用刚才的构建的url替换原来的url，
                requestBuilder.url(httpUrl);
            }
            response = chain.proceed(requestBuilder.build());
        } else {
            response = chain.proceed(chain.request());
        }
        return response;
    }

    /**
     * 内部日志打印
     */
    public class Logger implements HttpLoggingInterceptor.Logger {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void log(String message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 30283, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 30283, new Class[]{String.class}, Void.TYPE);
                return;
            }
            // 按是否为JSON选择输出方式
            boolean isJsonStr = isJsonStr(message);
            // isJsonStr accepts only JSON objects, so a line holding a JSON array or plain text is
            // logged through info.
            if (isJsonStr) {
                FZLogger.debugWithTag("FZNetApiManager", message);
            } else {
                FZLogger.info("FZNetApiManager", message);
            }
        }
    }

    /**
     * True only when src parses as a JSON object. Arrays and plain text throw and give false.
     */
    private boolean isJsonStr(String src) {
        if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, 30276, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, 30276, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        boolean valid = false;
        try {
            new JSONObject(src);
            valid = true;
        } catch (Exception e) {
            // 不是json
        }
        return valid;
    }

    /**
     * Adds timestamp (current seconds plus config.serTimeOffset()) and sign to paramsMap, and does
     * nothing when the map is null. sign is FZNetUtils.md5 of each key followed by its value, in
     * key order, taken over a copy that also holds security_key, so that key is signed but never
     * sent. Example: a=1, b=2, 12,345 ms and offset 3 give timestamp "15" and the signed string
     * "a1b2security_key" + securityValue() + "timestamp15". A null value is appended as "null".
     */
    public final void signParams(Map<String, String> paramsMap) {
        if (PatchProxy.isSupport(new Object[]{paramsMap}, this, changeQuickRedirect, false, 30274, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{paramsMap}, this, changeQuickRedirect, false, 30274, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (paramsMap != null) {
            long time = System.currentTimeMillis() / 1000;
            paramsMap.put("timestamp", "" + (builder.config.serTimeOffset() + time));
            HashMap<String, String> treeMap = new HashMap<>(paramsMap);
            treeMap.put("security_key", builder.config.securityValue());
            ArrayList<Map.Entry<String, String>> entries = new ArrayList<>(treeMap.entrySet());
            // String.compareTo orders by UTF-16 code unit and is case-sensitive, so "Z" sorts
            // before "a".
            Collections.sort(entries, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(Object o1, Object o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, 30279, new Class[]{Object.class, Object.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, 30279, new Class[]{Object.class, Object.class}, Integer.TYPE)).intValue();
                    }
                    Map.Entry<String, String> entry1 = (Map.Entry<String, String>) o1;
                    Map.Entry<String, String> entry2 = (Map.Entry<String, String>) o2;
                    if (PatchProxy.isSupport(new Object[]{entry1, entry2}, this, changeQuickRedirect, false, 30278, new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{entry1, entry2}, this, changeQuickRedirect, false, 30278, new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE)).intValue();
                    }
                    return entry1.getKey().compareTo(entry2.getKey());
                }
            });
            for (Map.Entry<String, String> entry : entries) {
                stringBuilder.append(entry.getKey());
                stringBuilder.append(entry.getValue());
            }
            paramsMap.put("sign", FZNetUtils.md5(stringBuilder.toString()));
        }
    }

    /**
     * Decides whether addParams rewrites a request: true for any non-null, non-empty path.
     */
    private boolean isContain(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 30275, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 30275, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return url != null && !url.isEmpty();
    }

    /**
     * 创建者模式
     */
    public final static class Builder {
        /**
         * When set, this replaces the default BODY-level logger.
         */
        public Interceptor logInterceptor;
        /**
         * When set, this is added instead of FZHeaderInterceptor, whatever useHeaderInterceptor
         * says. paramsInterceptor works the same way against useParamsInterceptor.
         */
        public Interceptor headerInterceptor;
        public Interceptor paramsInterceptor;
        public boolean useHeaderInterceptor = true;
        public boolean useParamsInterceptor = true;
        /**
         * false makes the client use NO_PROXY.
         */
        public boolean useProxy = false;
        /**
         * Supplies the base URL, service interface, headers, params, HTTPS flag, certificate asset
         * name, security value and server time offset.
         */
        public FZINetConfig config;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 构造函数
         *
         * @param config 网络配置
         */
        public Builder(FZINetConfig config) {
            this.config = config;
        }

        /**
         * 创建对象
         *
         * @return FZNetApiManager
         */
        public FZNetApiManager build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 30280, new Class[0], FZNetApiManager.class)) {
                return (FZNetApiManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 30280, new Class[0], FZNetApiManager.class);
            }
            // Each call makes a new manager with its own client and service. This Builder is
            // shared rather than copied, so a later change to config is seen by that manager's
            // interceptors and signParams.
            return new FZNetApiManager(this);
        }
    }
}
