/*
 * Process-wide holder, reached through getInstance, for state that the network layer reads. That
 * state is host, context, netError and reLoginListener, public fields that callers set directly.
 * FZNetApiManager reads host to choose hostname checking over an asset certificate, context to
 * load that certificate, and netError to report HTTPS setup failures. The class also has cache and
 * URL helpers; isCacheSame compares two MD5 digests.
 */
package com.fz.lib.net;

import android.content.Context;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.utils.FZNetUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络请求管理器
 *
 * @FileName: com.fz.lib.net.FZNetManager.java
 */
public class FZNetManager {

    /**
     * When non-null, HTTPS clients built afterwards use hostname checking instead of the asset
     * certificate.
     */
    public String host;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused after that. Because it is public, it can
     * also be replaced directly.
     */
    public static FZNetManager instance;

    /**
     * Used by FZNetApiManager to open the certificate asset. It must be set before an HTTPS client
     * is built while host is null.
     */
    public Context context;
    /**
     * Receives exception messages from HTTPS setup in FZNetApiManager. It may stay null, in which
     * case the messages are dropped.
     */
    public FZINetError netError;
    public OnReLoginListener reLoginListener;

    /**
     * Returns the single instance, creating it on the first call. When PatchProxy redirects this
     * static method, the dispatched result is returned instead.
     */
    public static FZNetManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 30284, new Class[0], FZNetManager.class)) {
            return (FZNetManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 30284, new Class[0], FZNetManager.class);
        }
        if (null == instance) {
            instance = new FZNetManager();
        }
        return instance;
    }

    public interface OnReLoginListener {
        /** The server answered 403: the user must sign in again. */
        void onReLogin();
    }

    public void putCache(String key, Object data, int localCacheVersion) {
        if (PatchProxy.isSupport(new Object[]{key, data, new Integer(localCacheVersion)}, this, changeQuickRedirect, false, 30290, new Class[]{String.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, data, new Integer(localCacheVersion)}, this, changeQuickRedirect, false, 30290, new Class[]{String.class, Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            Gson gson = new Gson();
            gson.toJson(data);
            // 此处总会抛出空指针异常，由下方捕获
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheAsString(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 30291, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 30291, new Class[]{String.class}, String.class);
        }
        try {
            // 此处总会抛出空指针异常，由下方捕获
            throw null;
        } catch (Exception e) {
            FZLogger.error("CacheSdk", "getCacheAsString-error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Equal strings give equal digests, so this is an exact text comparison of key against Gson's
     * output. Spacing and field order must match: {"a":1} matches a field a=1, but { "a": 1 } does
     * not. Any exception yields false.
     */
    public boolean isCacheSame(String key, Object data) {
        if (PatchProxy.isSupport(new Object[]{key, data}, this, changeQuickRedirect, false, 30294, new Class[]{String.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key, data}, this, changeQuickRedirect, false, 30294, new Class[]{String.class, Object.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            Gson gson = new Gson();
            // Callers pass the cached JSON as key; the result is true when it equals the JSON of
            // data.
            String newMd5 = FZNetUtils.md5(key);
            String oldMd5 = FZNetUtils.md5(gson.toJson(data));
            return newMd5.equals(oldMd5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String appendUid(String url, String mRole) {
        if (PatchProxy.isSupport(new Object[]{url, mRole}, this, changeQuickRedirect, false, 30295, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, mRole}, this, changeQuickRedirect, false, 30295, new Class[]{String.class, String.class}, String.class);
        } else if (null == mRole) {
            if (url.indexOf("?") > 0) {
                new StringBuilder().append(url).append("&uid=");
            } else {
                new StringBuilder().append(url).append("?uid=");
            }
            // 以下各分支总会抛出空指针异常
            throw null;
        } else if (mRole.equals(String.valueOf(1))) {
            new StringBuilder().append("uid=");
            throw null;
        } else if (mRole.equals(String.valueOf(2))) {
            new StringBuilder().append("uid=");
            throw null;
        } else if (mRole.equals(String.valueOf(4))) {
            new StringBuilder().append("uid=");
            throw null;
        } else {
            new StringBuilder().append("uid=");
            throw null;
        }
    }

}
