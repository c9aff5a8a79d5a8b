/*
 * Answers action 1 by sending the current user's data back into the page. handlerAction posts the
 * work to the UI thread. There the user from ProviderManager is tagged with a pad flag, serialized
 * with Gson, and passed to the page's nativeCallJs function through loadUrl, with an APP-VERSION
 * entry in the header map. The pad flag is worked out from the screen size on first use and cached
 * in preferences, so later calls return the stored value.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebView;

import app.util.CommonHelper;

import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.login.service.User;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.TreeMap;

public class Action1 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action1";
    public Activity mActivity;
    public WebView mWebView;

    public Action1(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 578, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // loadUrl has to run on the UI thread while dispatch arrives on the bridge thread, so the
        // work is posted; the method returns true at once, before the page has been answered,
        // which ends dispatch for this action.
        mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 583, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                TreeMap<String, String> kv = new TreeMap<>();
                kv.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                if (null != mWebView) {
                    String userJson = getUserInfo();
                    CommonHelper.logInfoConcat("webview获取用户信息 == ", userJson, "Action1");
                    // The page must define a global nativeCallJs function that takes the user JSON
                    // as its single string argument.
                    mWebView.loadUrl("javascript:nativeCallJs('" + userJson + "')", kv);//这里的action就是h5调用initWebView中的那个回调名
                }
            }
        });
        return true;
    }

    @Override
    public int getAction() {
        return 1;
    }

    private String getUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 579, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        User user = ProviderManager.getInstance().getUser();
        // The pad flag is set on the user object before serialization; parseInt expects the cached
        // value to be a decimal string such as "1" or "2".
        user.setIsPad(Integer.parseInt(PadLoginStatus(DubbingApplication.getApplication())));
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        return userJson;
    }

    /**
     * Returns "2" for a screen of size large or above and "1" otherwise, and saves that value when
     * the stored one is empty; from then on the saved value wins, even if the screen configuration
     * changes.
     */
    private String PadLoginStatus(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 580, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (FZUtils.isEmptyString(PreferenceHelper.getInstance().getIsPadLogin())) {
            PreferenceHelper.getInstance().setPadLogin(isPad(context) ? "2" : "1");
            return isPad(context) ? "2" : "1";

        } else {
            return PreferenceHelper.getInstance().getIsPadLogin();
        }
    }

    @Override
    public void onDestory() {

    }

    /**
     * Masks screenLayout to its size bits and compares them with SCREENLAYOUT_SIZE_LARGE, so large
     * and xlarge screens count as pad and small and normal ones do not.
     */
    public static boolean isPad(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 581, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
