/*
 * Action 31 broadcasts "dubbing_webview_dialog" with the page's targetUrl in the "targetUrl"
 * extra, then opens the same URL in a new FZWebViewActivity.
 */
package com.fz.childdubbing.webview.js.handler;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action31 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action31";
    public AppCompatActivity mActivity;

    public Action31(AppCompatActivity activity) {
        mActivity = activity;
    }


    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 619, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Receivers of this broadcast get exactly the URL that is opened below, so they can
            // match it to the new web screen.
            Intent intent = new Intent("dubbing_webview_dialog");
            intent.putExtra("targetUrl", jsAction.targetUrl);
            mActivity.sendBroadcast(intent);
            // The target URL is not checked before the jump, so a null or empty value is handed to
            // FZWebViewActivity as it is.
            FZWebViewActivity.createJump(mActivity, jsAction.targetUrl).jump();
            return true;
        }

    }

    @Override
    public int getAction() {
        return 31;
    }

    @Override
    public void onDestory() {

    }


}
