/*
 * Hides the system status and navigation bars and the native bar view for JS action 39, one second
 * after the request. The work is skipped if the activity is null or destroyed by the time the
 * delay ends.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.view.View;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.utils.FZSystemBarUtils;

/**
 * desc :移除状态栏和导航栏
 */
public class Action39 implements IJSHander {

    public View mNaviBar;
    public Activity mActivity;

    public Action39(Activity activity, View nativeBar) {
        mNaviBar = nativeBar;
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        if (null != mNaviBar) {
            // The delay runs on the bar view's own handler, so nothing happens when no bar view
            // was given, yet the action is still reported as handled.
            mNaviBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity == null || mActivity.isDestroyed()) {
                        return;
                    }
                    FZSystemBarUtils.hideSystemBar(mActivity);
                    mNaviBar.setVisibility(View.GONE);
                }
            }, 1000);
        }
        return true;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public int getAction() {
        return 39;
    }

}
