/*
 * Action 36 makes the page preview an institution check-in activity by calling the page's
 * JavaScript function getActivityInfo with the global match key. The call is posted to the UI
 * thread, and the URL is loaded with an APP-VERSION header holding the app's version name. The web
 * view is kept from construction, and a null view skips the call.
 */
package com.fz.childdubbing.webview.js.handler;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.match.ModuleMatchGlobalData;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.TreeMap;

public class Action36 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action36";
    public AppCompatActivity mActivity;
    /**
     * May be null; run() checks it before loading.
     */
    public FZWebView mWebView;

    public Action36(AppCompatActivity activity, FZWebView view) {
        mActivity = activity;
        mWebView = view;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 622, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Posting keeps the WebView call on the UI thread whatever thread delivered the
            // action; handlerAction returns true before the script has run.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 623, new Class[0], Void.TYPE).isSupported) {
                        return;
                    } else {
                        // The header map holds the one entry APP-VERSION, set to the version name
                        // read from the activity.
                        TreeMap<String, String> configHeader = new TreeMap<>();
                        configHeader.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                        if (mWebView != null) {
                            FZLogger.debug(TAG, new StringBuilder("预览机构打卡活动的内容 == ").append(ModuleMatchGlobalData.getInstance().matchKey).toString());
                            // The match key is placed inside single quotes, so a key of "abc"
                            // loads javascript:getActivityInfo('abc'); the key is read when the
                            // runnable runs, not when the action arrived.
                            mWebView.loadUrl(new StringBuilder("javascript:getActivityInfo('").append(ModuleMatchGlobalData.getInstance().matchKey).append("')").toString(), configHeader);

                        }
                    }
                }
            });

            return true;
        }
    }

    @Override
    public int getAction() {
        return 36;
    }

    @Override
    public void onDestory() {

    }


}
