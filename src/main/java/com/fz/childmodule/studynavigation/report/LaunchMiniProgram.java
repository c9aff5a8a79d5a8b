/*
 * Holds one shared WeChat OpenSDK IWXAPI and uses it to open a WeChat mini program. getInstance
 * lazily creates the single instance. init must run before launchMiniProgram, which copies the
 * Params fields into a WXLaunchMiniProgram.Req and sends it through mApi.
 */
package com.fz.childmodule.studynavigation.report;

import android.content.Context;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 启动小程序
 */
public class LaunchMiniProgram {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static LaunchMiniProgram INSTANCE;
    public IWXAPI mApi;

    public static LaunchMiniProgram getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24265, new Class[0], LaunchMiniProgram.class);
        if (proxy.isSupported) {
            return (LaunchMiniProgram) proxy.result;
        }
        if (INSTANCE == null) {
            INSTANCE = new LaunchMiniProgram();
        }
        return INSTANCE;
    }

    public void init(Context context, String id) {
        if (PatchProxy.proxy(new Object[]{context, id}, this, changeQuickRedirect, false, 24266, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces any earlier mApi; id is the app id handed to WXAPIFactory.
        mApi = WXAPIFactory.createWXAPI(context, id);
    }

    public void launchMiniProgram(Params params) {
        // When the Robust redirect handles the call, no request is sent.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24267, new Class[]{Params.class}, Void.TYPE).isSupported) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.userName; // 填小程序原始id
        req.path = params.path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = params.type;// 可选打开 开发版，体验版和正式版
        // Requires init first: with mApi still null this call throws NullPointerException.
        mApi.sendReq(req);
    }

    @Keep
    public static class Params {
        public String userName;
        public String path;
        public int type;
    }
}
