/*
 * Handles action 8 by opening the screen built by mVipProvider with the source tag "scheme". It
 * launches that screen for a result with request code 100 and reloads the WebView when the result
 * comes back.
 */
package com.fz.childdubbing.webview.js.handler;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.common.OriginJump;
import com.milo.rxactivitylib.ActivityOnResult;

public class Action8 implements IJSHander {
    public AppCompatActivity mActivity;
    public WebView mWebView;

    public Action8(AppCompatActivity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public int getAction() {
        return 8;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        Intent intent = ProviderManager.getInstance().mVipProvider.createVipIntent(mActivity, "scheme");
        OriginJump originJump = new OriginJump(mActivity, intent);
        // The callback ignores requestCode, resultCode and data. Any return reloads the page,
        // whether the screen finished or was cancelled.
        originJump.jumpForResult(mActivity, 100, new ActivityOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                mWebView.reload();
            }
        });
        return true;
    }

    @Override
    public void onDestory() {

    }
}
