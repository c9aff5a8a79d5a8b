/*
 * Wraps ARouter navigation to the main and web view Activities, so callers pass only a title, a
 * URL and a few optional strings. The start methods take a path from RouterContents or
 * QQMRouterContents, attach extras under IntentKey keys and navigate at once. The deprecated
 * get...Intent methods instead delegate to the injected IGlobalProvider and return an Intent.
 * Instances should come from getInstance so that injection runs, because a GlobalRouter created
 * with new keeps a null provider.
 */
package com.fz.childmodule.service.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.constants.IntentKey;
import com.fz.childmodule.service.constants.QQMRouterContents;
import com.fz.childmodule.service.constants.RouterContents;
import com.fz.childmodule.service.provider.IGlobalProvider;

/**
 * 类描述:要传递其他值或者更加明确和强制规范，请直接使用ARouter进行跳转
 */
@Keep
public final class GlobalRouter {
    public static GlobalRouter mInstance;

    /**
     * On the first call it creates the instance and runs ARouter injection, which sets
     * mIGlobalProvider. Later calls return the same object without injecting again, so a provider
     * missing at that first call stays null.
     */
    public static GlobalRouter getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalRouter();
            ARouter.getInstance().inject(mInstance);//获取注解的值
        }
        return mInstance;
    }

    /**
     * Set through GlobalRouter$$ARouter$$Autowired.inject. The get...Intent methods treat null
     * here as meaning no provider was found, and they show a toast instead of calling it.
     */
    @Autowired(name = IGlobalProvider.PROVIDER_PATH)
    public IGlobalProvider mIGlobalProvider;

    /**
     * Shows a short toast naming IGlobalProvider.PROVIDER_PATH. It is static, so it needs only a
     * Context.
     */
    public static void showToast(Context context) {
        Toast.makeText(context, "未找到匹配的" + IGlobalProvider.PROVIDER_PATH, Toast.LENGTH_SHORT).show();
    }

    public void startMainActivity() {
        startMainActivity(0);
    }

    /**
     * Passes a null title, which the two-argument overload turns into "" before storing it.
     */
    public void startWebViewActivity(@NonNull String url) {
        startWebViewActivity(null, url);
    }

    /**
     * The index travels as an int extra under KEY_INDEX, and no range check is done here.
     */
    public void startMainActivity(int index) {
        ARouter.getInstance().build(RouterContents.GLOBALROUTER_MAINACTIVITY).withInt(IntentKey.KEY_INDEX, index).navigation();
    }

    /**
     * A null or empty title is stored as an empty string, so the receiver always finds a non-null
     * KEY_TITLE. The URL is passed on as it is.
     */
    public void startWebViewActivity(String title, @NonNull String url) {
        ARouter.getInstance().build(RouterContents.GLOBALROUTER_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url).navigation();
    }

    public void startLandMainActivity() {
        ARouter.getInstance().build(RouterContents.GLOBALROUTER_LAND_MAINACTIVITY).navigation();
    }

    /**
     * Sends the same extras as startWebViewActivity(title, url), but to the land web view path.
     */
    public void startLandWebViewActivity(String title, @NonNull String url) {
        ARouter.getInstance().build(RouterContents.GLOBALROUTER_LAND_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url).navigation();
    }

    /**
     * Uses the qqm-prefixed web view path from QQMRouterContents and otherwise behaves like
     * startWebViewActivity(url).
     */
    public void startQQMWebViewActivity(@NonNull String url) {
        startQQMWebViewActivity(null, url);
    }

    public void startQQMWebViewActivity(String title, @NonNull String url) {
        ARouter.getInstance().build(QQMRouterContents.GLOBALROUTER_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url).navigation();
    }

    /**
     * shareInfo is passed to withString unchanged, with no empty-string substitution like the one
     * applied to title, so a null goes through as it is.
     */
    public void startWebViewActivity(String title, @NonNull String url, @Nullable String shareInfo) {
        ARouter.getInstance().build(RouterContents.GLOBALROUTER_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url)
                .withString(IntentKey.KEY_SHARE_INFO, shareInfo).navigation();
    }

    /**
     * Mirrors the three-argument startWebViewActivity, but targets the qqm-prefixed path.
     */
    public void startQQMWebViewActivity(String title, @NonNull String url, @Nullable String shareInfo) {
        ARouter.getInstance().build(QQMRouterContents.GLOBALROUTER_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url)
                .withString(IntentKey.KEY_SHARE_INFO, shareInfo).navigation();
    }

    /**
     * Adds activityInfo under KEY_ACTIVITY_INFO. Unlike the longest getWebViewActivityIntent
     * overload, it takes no extra argument.
     */
    public void startWebViewActivity(String title, @NonNull String url, @Nullable String shareInfo, @Nullable String activityInfo) {
        ARouter.getInstance().build(RouterContents.GLOBALROUTER_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url)
                .withString(IntentKey.KEY_SHARE_INFO, shareInfo)
                .withString(IntentKey.KEY_ACTIVITY_INFO, activityInfo)
                .navigation();
    }

    public void startQQMWebViewActivity(String title, @NonNull String url, @Nullable String shareInfo, @Nullable String activityInfo) {
        ARouter.getInstance().build(QQMRouterContents.GLOBALROUTER_WEBVIEWACTIVITY)
                .withString(IntentKey.KEY_TITLE, TextUtils.isEmpty(title) ? "" : title)
                .withString(IntentKey.KEY_URL, url)
                .withString(IntentKey.KEY_SHARE_INFO, shareInfo)
                .withString(IntentKey.KEY_ACTIVITY_INFO, activityInfo)
                .navigation();
    }

    /**
     * Returns null after a toast when no provider was injected, so callers must check the result
     * before starting it. Otherwise the provider builds the Intent.
     */
    @Deprecated
    public Intent getMainActivityIntent(Context context) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getMainActivityIntent();
    }

    @Deprecated
    public Intent getMainActivityIntent(Context context, int index) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getMainActivityIntent(index);
    }

    /**
     * Each deprecated getter below uses the same null check, toast and null return, then forwards
     * its arguments to the matching IGlobalProvider method. context is used only for the toast.
     */
    @Deprecated
    public Intent getWebViewActivityIntent(Context context, @NonNull String url) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getFZWebViewActivityIntent(url);
    }

    @Deprecated
    public Intent getWebViewActivityIntent(Context context, String title, @NonNull String url) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getFZWebViewActivityIntent(title, url);
    }

    @Deprecated
    public Intent getWebViewActivityIntent(Context context, String title, @NonNull String url, @Nullable String shareInfo) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getFZWebViewActivityIntent(title, url, shareInfo);
    }

    /**
     * This is the only method here that passes extra on, since the start methods have no extra
     * parameter.
     */
    @Deprecated
    public Intent getWebViewActivityIntent(Context context, String title, @NonNull String url, @Nullable String shareInfo, @Nullable String activityInfo, @Nullable String extra) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getFZWebViewActivityIntent(title, url, shareInfo, activityInfo, extra);
    }

    @Deprecated
    public Intent getPersonHomeActivityIntent(Context context, String id) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getPersonHomeActivity(id);
    }

    @Deprecated
    public Intent getPersonHomeActivityIntent(Context context, String id, boolean canPay) {
        if (mIGlobalProvider == null) {
            showToast(context);
            return null;
        }
        return mIGlobalProvider.getPersonHomeActivity(id, canPay);
    }
}
