/*
 * Sets up GETUI push through FZPushSDK and ties it to the logged-in user. init builds the SDK for
 * the GETUI platform, attaches the connection and notification listeners, starts the SDK and then
 * binds the user's uid as an alias. On connection the push token is uploaded to the server.
 * Received and clicked notifications are reported as tracking events, and a click also opens a web
 * view. The alias binding is recorded per platform in PreferenceHelper, and unbindAlias resets
 * that record on success.
 */
package com.fz.childdubbing.thirdParty.push;

import android.app.Application;

import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.net.MainModel;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.push.FZPushSDK;
import com.fz.lib.push.data.PushBean;
import com.fz.lib.push.imp.OnBindAliasListener;
import com.fz.lib.push.imp.OnConnectListener;
import com.fz.lib.push.imp.OnNotificationListener;
import com.fz.lib.push.imp.OnUnBindAliasListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 描述：推送
 */
public class FZPush {

    public static final String TAG = "FZPush";
    public static ChangeQuickRedirect changeQuickRedirect;
    //个推
    public static final String pushPlatform = "GETUI";

    /**
     * Like every method here, init yields to an installed Robust patch before doing any work.
     */
    public static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 285, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        // SDK debug logging is off regardless of build type.
        FZPushSDK.getInstance().init(new FZPushSDK.Builder(application).setPlatform(pushPlatform).setDebug(false));
        // Both listeners are set before start(), so they are in place when the SDK begins
        // reporting connection and notifications.
        attachTestListener();
        FZPushSDK.getInstance().setNotificationListener(new OnNotificationListener() {
            @Override
            public void onReveiverNotification(String platform, String msg, PushBean pushBean) {
                if (PatchProxy.proxy(new Object[]{platform, msg, pushBean}, this, changeQuickRedirect, false, 289, new Class[]{String.class, String.class, PushBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The first callback argument is logged and tracked as msg_id, the message text as
                // msg_title and the bean's extra field as type.
                FZLogger.info(TAG, "收到通知 ： msgid : " + platform);
                // A null pushBean or missing track provider throws inside the try, and the event
                // is dropped without logging.
                try {
                    HashMap<String, Object> sensors = new HashMap<>();
                    sensors.put("msg_id", platform);
                    sensors.put("msg_title", msg);
                    sensors.put("type", pushBean.extra);
                    ProviderManager.getInstance().mTrackProvider.track("receive_push", sensors);
                } catch (Exception e) {

                }
            }

            @Override
            public void onClickNotification(String platform, String msg, String subtitle, String number, PushBean pushBean) {
                if (PatchProxy.proxy(new Object[]{platform, msg, subtitle, number, pushBean}, this, changeQuickRedirect, false, 290, new Class[]{String.class, String.class, String.class, String.class, PushBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(TAG, "点开通知 ： msgid : " + platform);
                try {
                    // Routing comes before tracking, so if opening the page from pushBean.type
                    // throws, the click_push event is not sent.
                    GlobalRouter.getInstance().startWebViewActivity(pushBean.type);

                    HashMap<String, Object> sensors = new HashMap<>();
                    sensors.put("msg_id", platform);
                    sensors.put("msg_title", msg);
                    sensors.put("type", pushBean.extra);
                    ProviderManager.getInstance().mTrackProvider.track("click_push", sensors);
                } catch (Exception e) {

                }
            }
        });
        // A failing start is ignored, and alias binding still runs.
        try {
            FZPushSDK.getInstance().start();
        } catch (Exception e) {

        }
        bindAlias();
    }

    /**
     * Registers the connection listener that logs SDK start and stop and uploads the push token
     * once registration succeeds.
     */
    public static void attachTestListener() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPushSDK.getInstance().setConnectListener(new OnConnectListener() {
            @Override
            public void onConnected(String platform, String token) {
                if (PatchProxy.proxy(new Object[]{platform, token}, this, changeQuickRedirect, false, 296, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(TAG, platform + "推送服务注册成功，id : " + token);
                // 上报推送id
                if (!"JPUSH".equals(platform)) {
                    FZNetBaseSubscription.subscribe(new MainModel().userUserPushinfo(token), new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 298, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(response);
                            FZLogger.info(TAG, "推送id上报成功");
                        }

                        @Override
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 299, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A failed upload is only logged and is not retried here.
                            FZLogger.info(TAG, "推送id上报失败:" + msg);
                        }
                    });

                }
            }

            @Override
            public void onStart(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 295, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(TAG, "注册推送服务 ： " + pushPlatform);
            }

            @Override
            public void onStop(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 297, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(TAG, "推送服务停用：" + s);
            }
        });
    }

    /**
     * Binds the current uid as the push alias; it returns without binding when uid is zero or
     * negative, or when PreferenceHelper already reports an alias for GETUI.
     */
    public static void bindAlias() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            User user = ProviderManager.getInstance().getUser();
            if (user.uid <= 0)
                return;
            if (PreferenceHelper.getInstance().isSetedPushAlials(pushPlatform)) {
                return;
            }
            FZLogger.info(TAG, "设置别名: " + user.uid);

            // The alias is the uid as a decimal string; for example, uid 1024 becomes "1024".
            FZPushSDK.getInstance().bindAlias("" + user.uid, new OnBindAliasListener() {
                @Override
                public void onBindSuccess(String s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 291, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The string returned by the SDK is stored under the GETUI key.
                    PreferenceHelper.getInstance().savePushAlials(pushPlatform, s);
                    FZLogger.info(TAG, "别名绑定成功:" + s);
                }

                @Override
                public void onBindFailed() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 292, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // No preference is written on failure; only the error is logged.
                    FZLogger.error(TAG, "别名绑定失败");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Removes the uid alias from the SDK; unlike bindAlias it does not check the stored record
     * first, so it runs for any positive uid.
     */
    public static void unbindAlias() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            User user = ProviderManager.getInstance().getUser();
            if (user.uid <= 0)
                return;
            FZLogger.info(TAG, "解除别名: " + user.uid);
            FZPushSDK.getInstance().unBindAlias("" + user.uid, new OnUnBindAliasListener() {
                @Override
                public void onUnBindSuccess(String s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 293, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On success the stored GETUI alias is overwritten with an empty string.
                    PreferenceHelper.getInstance().savePushAlials(pushPlatform, "");
                    FZLogger.info(TAG, "解除别名成功:" + s);
                }

                @Override
                public void onUnBindFailed() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 294, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // On failure the stored alias is left unchanged.
                    FZLogger.error(TAG, "解除别名失败");
                }
            });

        } catch (Exception e) {
        }
    }
}
