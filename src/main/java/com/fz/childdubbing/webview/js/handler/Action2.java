/*
 * Action 2 opens the phone-binding screen on top of the hosting activity and reports the action as
 * handled, without reading anything from the action.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.content.Intent;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.login.bind_phone.BindPhoneActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action2 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action2";
    public Activity mActivity;

    public Action2(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 592, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {

            // The explicit intent targets BindPhoneActivity directly and is started without a
            // request code, so this handler never learns whether binding succeeded and cannot tell
            // the page.
            Intent intent = new Intent(mActivity, BindPhoneActivity.class);
            mActivity.startActivity(intent);
            return true;
        }

    }

    @Override
    public int getAction() {
        return 2;
    }

    @Override
    public void onDestory() {

    }


}
