/*
 * Records a refresh request for action 100 in a static flag instead of acting on it at once.
 */
package com.fz.childdubbing.webview.js.handler;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action100 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action100";
    /**
     * Static, so one request is visible through every instance and outlives the page that set it;
     * this class only ever sets it to true.
     */
    public static boolean mRefreshOnResume = false;

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 586, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        FZLogger.debug(TAG, "收到刷新JS=100， 修改mRefreshOnResume为true");
        mRefreshOnResume = true;
        return true;
    }

    @Override
    public int getAction() {
        return 100;
    }

    @Override
    public void onDestory() {

    }
}
