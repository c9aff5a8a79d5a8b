/*
 * Fetches A/B test settings from the VIP network API and hands them to an optional listener. When
 * the requested type is "score", it also stores the score setting. Callers share one lazily
 * created instance, and requestABTest asks for the "score" type with no listener. getABTest builds
 * the query from the logged-in user, the app version code, the device id and the requested type,
 * then subscribes to the request. Its success and failure callbacks run later.
 */
package com.fz.childmodule.vip.utils;

import android.content.Context;

import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.FZABTest;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class FZABTestRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompositeSubscription mCompositeSubscription;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static FZABTestRequest instance;

    public static FZABTestRequest getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26781, new Class[0], FZABTestRequest.class);
        if (result.isSupported) {
            return (FZABTestRequest) result.result;
        }
        if (instance == null) {
            instance = new FZABTestRequest();
        }
        return instance;
    }

    public void requestABTest(Context context) {
        // A null context ends the call with no request sent. Otherwise the request goes through
        // the shared instance with the application context, not the caller's context.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26782, new Class[]{Context.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        getInstance().getABTest(context.getApplicationContext(), "score", null);
    }

    public interface FZABTestRequestListener{

        void onResult(FZABTest abTest);
    }

    /**
     * 获取AB测试信息
     */
    public void getABTest(Context context, String type, final FZABTestRequestListener listener) {
        if (PatchProxy.proxy(new Object[]{context, type, listener}, this, changeQuickRedirect, false, 26783, new Class[]{Context.class, String.class, FZABTestRequestListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown while building the parameters or subscribing is caught below. In
        // that case no request is made and the listener is never called.
        try {
            if (mCompositeSubscription == null) {
                mCompositeSubscription = new CompositeSubscription();
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", "" + VipProviderManager.getInstance().mLoginProvider.getUser().uid);
            map.put("versionCode", "" + FZUtils.getVersionCode(context));
            map.put("platform", "android");

            map.put("type", type);
            map.put("deviceId", Utils.getDeviceId(context));

            FZNetBaseSubscription.subscribe(new VipNetApi().getABTests(map), new FZNetBaseSubscriber<FZResponse<FZABTest>>() {
                @Override
                public void onSuccess(FZResponse<FZABTest> fzResponse) {
                    if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 26785, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The listener gets the response data as it is, which can be null. The score
                    // is stored only for a non-null payload of the "score" type, and only after
                    // the listener has run.
                    if (listener != null) {
                        listener.onResult(fzResponse.data);
                    }
                    if (fzResponse.data != null && "score".equals(type)) {
                        PreferenceHelper.getInstance().putDubGradeType(fzResponse.data.score);
                    }

                }

                @Override
                public void onFail(String errMsg) {
                    if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 26786, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failure reaches the listener as a null result, the same value it sees for
                    // a success with no data.
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            });

        } catch (Exception ex) {

        }

    }

}
