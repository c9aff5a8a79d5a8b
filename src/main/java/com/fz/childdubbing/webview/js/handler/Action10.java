/*
 * Opens a course detail screen for action 10. Without a matchId it opens the plain course intent.
 * With a matchId it opens the match variant, which carries the course, group and institution ids,
 * and then makes the web view go back one page. Both launches go through OriginJump.
 */
package com.fz.childdubbing.webview.js.handler;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action10 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatActivity mActivity;
    public WebView mWebView;

    public Action10(AppCompatActivity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }
    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 584, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // TextUtils.isEmpty treats both a null and an empty matchId as absent, so {"courseId":"7"}
        // takes the plain branch and the web view stays on its page.
        if (TextUtils.isEmpty(jsAction.matchId)){
            Intent intent = CourseDetailActivity.createIntent(mActivity,jsAction.courseId);
            new OriginJump(mActivity, intent).start();
        }else {
            Intent intent = CourseDetailActivity.createMatchIntent(mActivity,jsAction.courseId,"0", jsAction.matchId, jsAction.groupId, jsAction.institution_id);
            new OriginJump(mActivity, intent).start();

            // goBack must run on the UI thread, so only it is posted; it runs after the course
            // screen's launch has been requested.
            mActivity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 585, new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    mWebView.goBack();
                }
            });
        }
        // Returns true on both branches, which ends dispatch for this action.
        return true;
    }

    @Override
    public int getAction() {
        return 10;
    }

    @Override
    public void onDestory() {

    }
}
