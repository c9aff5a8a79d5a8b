/*
 * Opens a WeChat mini program through the WeChat open SDK. A lazily created shared instance builds
 * its IWXAPI from the context of the first launch call and reuses it afterwards. launch copies the
 * three Params fields into a WXLaunchMiniProgram request and sends it.
 */
package com.fz.childmodule.mclass.util;

import android.content.Context;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LaunchMiniProgram {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static LaunchMiniProgram instance;
    /**
     * Created from the context of the first launch call and kept for every later call, so later
     * contexts are not used to build it.
     */
    public IWXAPI api;

    public static LaunchMiniProgram getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15706, new Class[]{}, LaunchMiniProgram.class);
        if (proxyResult.isSupported) {
            return (LaunchMiniProgram) proxyResult.result;
        }
        if (instance == null) {
            instance = new LaunchMiniProgram();
        }
        return instance;
    }

    /**
     * The boolean returned by sendReq is not checked, so the caller gets no signal when the
     * request is not sent. Params must be non-null, since its fields are read directly.
     */
    public void launch(Context context, Params params) {
        if (PatchProxy.proxy(new Object[]{context, params}, this, changeQuickRedirect, false, 15707, new Class[]{Context.class, Params.class}, Void.TYPE).isSupported) {
            return;
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, IThridConstants.WECHAT_APP_KEY);
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.userName;
        req.path = params.path;
        req.miniprogramType = params.type;
        api.sendReq(req);
    }


    /**
     * Plain holder filled by callers; each of its three fields is copied one-to-one into the
     * request.
     */
    @Keep
    public static class Params {

        /*
        小程序原始id
         */
        public String userName;

        /*
        拉起的小程序页面路径
         */
        public String path;

        /*
        小程序类型，传给 WXLaunchMiniProgram.Req 的 miniprogramType
         */
        public int type;
    }
}
