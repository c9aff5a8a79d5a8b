/*
 * Exposes page navigation to Weex scripts: each JSMethod becomes callable from JavaScript and runs
 * off the UI thread. The push variants turn a string into a file URI, wrap it in an ACTION_VIEW
 * intent with the default and a custom Weex category, and start it from the Activity hosting the
 * current Weex instance. They differ in how they prepare or finish that host. pop and
 * removeCurrentPage both close a page, but pop asks the provider manager which activity is
 * current.
 */
package com.fz.lib.childbase.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class FZWeexNavigatorModule extends WXModule {

    private static final String TAG = "FZWeexNavigatorModule";

    @JSMethod(uiThread = false)
    public void pop() {
        FZLogger.info(TAG, "pop (weex界面销毁)");
        // Closes whatever activity the platform provider reports as current, which need not be the
        // one hosting this Weex instance; a null result does nothing.
        Activity curActivity = FZProviderManager.getInstance().mPlatformProvider.getCurActivity();
        if (curActivity != null)
            curActivity.finish();
    }

    @JSMethod(uiThread = false)
    public void push(String url) {
        FZLogger.info(TAG, "push (weex界面跳转), url == " + url);
        // A null or empty url is ignored and nothing starts.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory("com.prilavex.child.peiyin.category.WEEX");

        // The instance's context is cast to Activity, so this module must be hosted in one.
        Activity context = (Activity) mWXSDKInstance.getContext();

        Uri uri;
        if (url.startsWith("http:/") && !url.startsWith("http://")) { // "http:/" 后面是本地路径
            uri = Uri.parse("file://" + url.replaceFirst("http:/", ""));
        } else if (!url.startsWith("file")) {
            uri = Uri.parse("file://" + url);
        } else {
            uri = Uri.parse(url);
        }
        FZLogger.info(TAG, "实际url地址为:" + uri.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }

    @JSMethod(uiThread = false)
    public void pushAfterRemove(String url) {
        FZLogger.info(TAG, "push (weex界面跳转), url == " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory("com.prilavex.child.peiyin.category.WEEX");

        Activity context = (Activity) mWXSDKInstance.getContext();

        // Forces portrait and an immersive status bar with colour 0 and dark font on the current
        // host before leaving it.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FZSystemBarUtils.setImmersive(context);
        FZSystemBarUtils.setStatusBarColor(context, 0);
        FZSystemBarUtils.setStatusBarDarkFont(context);

        Uri uri;
        // Same normalization as push.
        if (url.startsWith("http:/") && !url.startsWith("http://")) { // "http:/" 后面是本地路径
            uri = Uri.parse("file://" + url.replaceFirst("http:/", ""));
        } else if (!url.startsWith("file")) {
            uri = Uri.parse("file://" + url);
        } else {
            uri = Uri.parse(url);
        }
        FZLogger.info(TAG, "实际url地址为:" + uri.toString());
        intent.setData(uri);
        context.startActivity(intent);
        // Finishing after startActivity makes the new page replace this one in the back stack.
        context.finish();
    }

    @JSMethod(uiThread = false)
    public void pushMagic(String url, boolean isStatusBar) {
        FZLogger.info(TAG, "push (weex界面跳转), url == " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory("com.prilavex.child.peiyin.category.WEEX");

        Activity context = (Activity) mWXSDKInstance.getContext();

        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Uri uri;
        if (url.startsWith("http:/") && !url.startsWith("http://")) { // "http:/" 后面是本地路径
            uri = Uri.parse("file://" + url.replaceFirst("http:/", ""));
        } else if (!url.startsWith("file")) {
            uri = Uri.parse("file://" + url);
        } else {
            uri = Uri.parse(url);
        }
        FZLogger.info(TAG, "实际url地址为:" + uri.toString());
        intent.setData(uri);
        // Passes the caller's flag to the opened page under the extra key "isStatusBar".
        intent.putExtra("isStatusBar", isStatusBar);
        context.startActivity(intent);
    }

    @JSMethod(uiThread = false)
    public void removeCurrentPage() {
        Activity curActivity = (Activity) mWXSDKInstance.getContext();
        curActivity.finish();
    }
}
