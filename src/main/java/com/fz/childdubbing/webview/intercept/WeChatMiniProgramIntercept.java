package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class WeChatMiniProgramIntercept implements INativeIntercept {
    public WeChatMiniProgramIntercept() {
    }

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 520, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            WechatShare wechatShare = new WechatShare();
            // The share helper is set up with the app-wide ShareProxy config before the launch
            // parameters are built and used below.
            wechatShare.init(context, ShareProxy.getInstance().getShareConfig());
            WechatShare.LaunchMiniProgramParams miniProgramParams = new WechatShare.LaunchMiniProgramParams();
            // Both values come straight from the query map, so a missing path or miniId key leaves
            // that field null.
            miniProgramParams.path = params.get("path");
            miniProgramParams.userName = params.get("miniId");
            miniProgramParams.type = 0;
            wechatShare.launchMiniProgram(miniProgramParams);
            return true;
        }
    }

    @Override
    public String getHost() {
        return "wechat_mini_program";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    /**
     * Static hook passed to PatchProxy in handleAction; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
