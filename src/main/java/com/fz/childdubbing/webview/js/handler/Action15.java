/*
 * Opens a WeChat mini program for action 15 using the path and mini_id supplied by the page. A new
 * WechatShare is created and initialized from the shared ShareProxy configuration on every call.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action15 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity mActivity;

    public Action15(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 589, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        WechatShare wechatShare = new WechatShare();
        wechatShare.init(mActivity, ShareProxy.getInstance().getShareConfig());
        // mini_id is passed as userName and path as path; the launch outcome is not checked, and
        // the handler returns true either way, which ends dispatch.
        WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
        params.path = jsAction.path;
        params.userName = jsAction.mini_id;
        params.type = 0;
        wechatShare.launchMiniProgram(params);
        return true;
    }

    @Override
    public int getAction() {
        return 15;
    }

    @Override
    public void onDestory() {

    }
}
