/*
 * Closes the hosting activity with RESULT_OK for action 12, so a screen that started it for a
 * result receives success; Action13 reuses this behavior under another number.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 走App原生的关闭本页 setResult
 */
public class Action12 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity mActivity;

    public Action12(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 588, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // setResult has to come before finish, because the result is delivered when the activity
        // finishes; returning true stops dispatch.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        return true;
    }

    @Override
    public int getAction() {
        return 12;
    }

    @Override
    public void onDestory() {

    }
}
