/*
 * Supplies network access for other modules through ARouter by building OkHttp clients and API
 * service objects with FZNetApiManager. Both paths start from createNetConfig, which fixes HTTPS
 * on, sets the base URL and API class, and builds fresh device headers, login parameters and the
 * server-time offset on every call. In release builds the base URL comes from
 * ChildConstants.getApiUrl(). Other builds use a non-empty server path stored in PreferenceHelper
 * instead, and the same choice is repeated in getOkHttpClient, createApi(Class) and getBaseUrl.
 * headerFormat makes OS and model strings safe for headers, and PadLoginStatus stores the device
 * type the first time it is asked.
 */
package com.fz.childdubbing.provider;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.net.MainApi;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.childdubbing.utils.FZLog;
import com.fz.childdubbing.utils.HttpLogInterceptor;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.FZNetApiManager;
import com.fz.lib.net.base.FZINetConfig;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.Proxy;
import java.util.HashMap;

import okhttp3.OkHttpClient;

/**
 * Registered under this route so modules can fetch it as INetProvider.
 */
@Route(path = "/globalprovider/inetprovider")
public class AppNetProvider implements INetProvider {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class, including the static
     * helpers and the anonymous config.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nothing is prepared here; clients and services are built fresh on each request.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public OkHttpClient getOkHttpClient(boolean addCookie) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(addCookie ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 241, new Class[]{Boolean.TYPE}, OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        // Non-release example: a stored server path "S" replaces the constant URL, while an empty
        // or missing stored path keeps getApiUrl().
        String apiUrl = ChildConstants.getApiUrl();
        if (!ChildConstants.IS_RELEASE) {
            String serverPath = PreferenceHelper.getInstance().getServerPath();
            if (!FZUtils.isEmptyString(serverPath)) {
                apiUrl = serverPath;
            }
        }

        // The manager is built with a MainApi config only so it can create the client builder; its
        // service object is never used here.
        FZNetApiManager initApi = new FZNetApiManager.Builder(createNetConfig(MainApi.class, apiUrl)).build();
        OkHttpClient.Builder okHttpClientBuilder = initApi.createHttpClientBuilder(addCookie);
        // BODY level hands full request and response bodies to FZLog.
        okHttpClientBuilder.addInterceptor(new HttpLogInterceptor(new FZLog()).setLevel(HttpLogInterceptor.Level.BODY));
        // NO_PROXY makes the client connect directly and ignore any proxy set on the device.
        okHttpClientBuilder.proxy(Proxy.NO_PROXY);
        return okHttpClientBuilder.build();
    }

    @Override
    public <T> T createApi(Class<T> tClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tClass}, this, changeQuickRedirect, false, 238, new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        String apiUrl = ChildConstants.getApiUrl();
        if (!ChildConstants.IS_RELEASE) {
            String serverPath = PreferenceHelper.getInstance().getServerPath();
            if (!FZUtils.isEmptyString(serverPath)) {
                apiUrl = serverPath;
            }
        }

        // Each call builds a new builder and config. The log interceptor is assigned as a field
        // before build(), and apiService is cast to T without a check.
        FZNetApiManager.Builder builder = new FZNetApiManager.Builder(createNetConfig(tClass,apiUrl));
        builder.logInterceptor = new HttpLogInterceptor(new FZLog()).setLevel(HttpLogInterceptor.Level.BODY);
        return (T) builder.build().apiService;
    }

    @Override
    public <T> T createApi(Class<T> tClass, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tClass, url}, this, changeQuickRedirect, false, 239, new Class[]{Class.class, String.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The given url is used as-is, without the stored server-path override that applies in
        // non-release builds.
        FZNetApiManager.Builder builder = new FZNetApiManager.Builder(createNetConfig(tClass,url));
        builder.logInterceptor = new HttpLogInterceptor(new FZLog()).setLevel(HttpLogInterceptor.Level.BODY);
        return (T) builder.build().apiService;
    }

    @Override
    public <T> T createApi(Class<T> tClass, FZINetConfig<T> netConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tClass, netConfig}, this, changeQuickRedirect, false, 240, new Class[]{Class.class, FZINetConfig.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The caller's config is used unchanged, so the headers and params from createNetConfig
        // apply only if that config provides them itself.
        FZNetApiManager.Builder builder = new FZNetApiManager.Builder(netConfig);
        builder.logInterceptor = new HttpLogInterceptor(new FZLog()).setLevel(HttpLogInterceptor.Level.BODY);
        return (T) builder.build().apiService;
    }

    @Override
    public String getBaseUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 242, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Applies the same release and non-release rule as getOkHttpClient and createApi(Class),
        // so callers see the URL those requests actually use.
        String serverPath = ChildConstants.getApiUrl();
        if (!ChildConstants.IS_RELEASE) {
            String serverPath1 = PreferenceHelper.getInstance().getServerPath();
            if (!FZUtils.isEmptyString(serverPath1)) {
                serverPath = serverPath1;
            }
        }
        return serverPath;
    }

    @Override
    public long getServerTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 243, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Uses the same stored offset that the net config reports through serTimeOffset.
        return FZUtils.getServerTime(PreferenceHelper.getInstance().getSerTimeOffset());
    }

    @Override
    public void setBugtagHeaders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Mostly mirrors the request headers, but the version code goes under "App-versionCode"
        // instead of "versionCode", and there are no e-device-id, Device-Type or standard-type
        // entries.
        Bugtags.setUserData("App-Version", FZUtils.getVersionName(DubbingApplication.getApplication()));
        Bugtags.setUserData("User-Agent", "android");
        Bugtags.setUserData("App-versionCode", FZUtils.getVersionCode(DubbingApplication.getApplication()) + "");
        Bugtags.setUserData("Client-OS", headerFormat(Build.VERSION.RELEASE));
        Bugtags.setUserData("Device-Model", headerFormat(Build.MODEL));
        Bugtags.setUserData("Umeng-Channel", FZUtils.getChannel(DubbingApplication.getApplication(), ""));
        Bugtags.setUserData("idfa", Utils.getUuid(DubbingApplication.getApplication()));
        Bugtags.setUserData("DISTINCT-ID", Utils.getUuid(DubbingApplication.getApplication()));
    }

    /**
     * The anonymous config captures tClass and serverPath1. Its headers, params and time offset
     * are recomputed on every call, so a login or logout shows up in the next request.
     */
    public <T> FZINetConfig<T> createNetConfig(Class<T> tClass, String serverPath1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tClass, serverPath1}, this, changeQuickRedirect, false, 245, new Class[]{Class.class, String.class}, FZINetConfig.class);
        if (result.isSupported) {
            return (FZINetConfig) result.result;
        }
        return new FZINetConfig<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public String securityValue() {
                return "SECURITY_VALUE_PLACEHOLDER";
            }

            @Override
            public String cerAssetsName() {
                return "release.cer";
            }

            @Override
            public boolean isHttps() {
                // HTTPS is reported as on for every config made here.
                return true;
            }

            @Override
            public String getBaseUrl() {
                return serverPath1;
            }

            @Override
            public Class<T> apiClass() {
                return tClass;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 251, new Class[0], HashMap.class);
                if (result.isSupported) {
                    return (HashMap) result.result;
                }
                // idfa, DISTINCT-ID and e-device-id all carry the same UUID. Device-Type comes
                // from the stored device type, while standard-type is read fresh from FZLandUtils.
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("App-Version", FZUtils.getVersionName(DubbingApplication.getApplication()));
                headerMap.put("User-Agent", "android");
                headerMap.put("versionCode", FZUtils.getVersionCode(DubbingApplication.getApplication()) + "");
                headerMap.put("Client-OS", headerFormat(Build.VERSION.RELEASE));
                headerMap.put("Device-Model", headerFormat(Build.MODEL));
                headerMap.put("Umeng-Channel", FZUtils.getChannel(DubbingApplication.getApplication(), ""));
                headerMap.put("idfa", Utils.getUuid(DubbingApplication.getApplication()));
                headerMap.put("DISTINCT-ID", Utils.getUuid(DubbingApplication.getApplication()));
                headerMap.put("e-device-id", Utils.getUuid(DubbingApplication.getApplication()));
                headerMap.put("Device-Type", PadLoginStatus(DubbingApplication.getApplication()));
                headerMap.put("standard-type", FZLandUtils.getPadStatus(DubbingApplication.getApplication()));
                return headerMap;
            }

            @Override
            public HashMap<String, String> getParams() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 252, new Class[0], HashMap.class);
                if (result.isSupported) {
                    return (HashMap) result.result;
                }
                HashMap<String, String> params = new HashMap<>();
                // Guests send the string "0" for both uid and auth_token and no uc_id; logged-in
                // users send their own uid, uc_id and token.
                if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
                    params.put("uid","0");
                    params.put("auth_token","0");
                } else {
                    params.put("uid",ProviderManager.getInstance().mLoginProvider.getUser().uid + "");
                    // uc_id is read through ProviderManager.getUser(), not through mLoginProvider
                    // like the other two values.
                    params.put("uc_id",ProviderManager.getInstance().getUser().getUc_id() + "");
                    params.put("auth_token",ProviderManager.getInstance().mLoginProvider.getUser().auth_token);
                }
                return params;
            }

            @Override
            public long serTimeOffset() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 253, new Class[0], Long.TYPE);
                if (result.isSupported) {
                    return ((Long) result.result).longValue();
                }
                return PreferenceHelper.getInstance().getSerTimeOffset();
            }
        };
    }

    public static String headerFormat(String value) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 246, new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // A null value becomes the literal text "null", so the header is still sent.
        if (value == null) {
            return "null";
        }
        value = value.replace("\n", "");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c > 31 && c < 127) { // ascii码 32 ～ 126 的可打印字符，可以直接加入到头部
                result.append(c);
            } else {
                result.append(String.format("\\u%04x", (int) c));
            }
        }
        return result.toString();
    }

    /**
     * Returns "2" for a pad-sized screen and "1" otherwise.
     */
    private String PadLoginStatus(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 247, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 首次调用时按屏幕尺寸记下设备类型：2 为平板，1 为手机
        if (FZUtils.isEmptyString(PreferenceHelper.getInstance().getIsPadLogin())) {
            // isPad is evaluated twice, once for the stored value and once for the returned one;
            // both read the same configuration at that moment.
            PreferenceHelper.getInstance().setPadLogin(isPad(context) ? "2" : "1");
            return isPad(context) ? "2" : "1";
        }
        // After the first call the stored value always wins, so the reported device type stays
        // fixed even if the screen size class later changes.
        return PreferenceHelper.getInstance().getIsPadLogin();
    }

    /**
     * Masks screenLayout to its size class and counts LARGE and XLARGE as a pad; for example, a
     * NORMAL phone screen gives false.
     */
    public static boolean isPad(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 248, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
