/*
 * Single entry point that switches push delivery between Getui and JPush. Callers take the shared
 * instance, call `init` with a `Builder`, optionally set listeners, then call `start`; `start`,
 * `bindAlias` and `unBindAlias` dereference `builder`, so calling them before `init` throws.
 * `start` first tells `connectListener` which platform starts and which stops, turns Getui off
 * when JPush is chosen, and initializes and turns on Getui when Getui is chosen. For Getui, alias
 * binding and unbinding report their outcome right away from `PushManager`'s boolean result; for
 * JPush those methods do nothing here.
 */
package com.fz.lib.push;

import android.app.Application;

import com.fz.lib.push.imp.OnBindAliasListener;
import com.fz.lib.push.imp.OnConnectListener;
import com.fz.lib.push.imp.OnMessageListener;
import com.fz.lib.push.imp.OnNotificationListener;
import com.fz.lib.push.imp.OnUnBindAliasListener;
import com.fz.lib.push.utils.PushLog;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;

import java.util.List;

/**
 * 推送
 */
public final class FZPushSDK {
    /**
     * Stays null until `init`; `getPlatform` and `isDebug` fall back to defaults when it is null,
     * but `isEnabled` returns false.
     */
    public Builder builder;
    public List<OnMessageListener> messageListeners;
    public OnConnectListener connectListener;
    public OnNotificationListener notificationListener;
    /** The listener of the last alias binding; JPush reports the result to it later. */
    public OnBindAliasListener bindAliasListener;

    public static FZPushSDK instance;

    /**
     * Creates the instance lazily on the first call and returns the same object after that.
     */
    public static FZPushSDK getInstance() {
        if (instance == null) {
            synchronized (FZPushSDK.class) {
                instance = new FZPushSDK();
            }
        }
        return instance;
    }

    public void bindAlias(String alias, final OnBindAliasListener listener) {
        // The listener is stored before the platform switch, so it is kept for every platform,
        // even when it is also called straight away for Getui.
        bindAliasListener = listener;
        switch (builder.platform) {
            case PushPlatform.GETUI:
                // Getui's call returns whether the binding was accepted. A non-null listener gets
                // `onBindSuccess` with the same alias, or `onBindFailed`.
                boolean flag = PushManager.getInstance().bindAlias(builder.application, alias);
                if (listener != null){
                    if (flag){
                        listener.onBindSuccess(alias);
                    }else {
                        listener.onBindFailed();
                    }
                }
                break;
            case PushPlatform.JPUSH:
                // No binding call is made and the listener isn't called here; it is only left in
                // `bindAliasListener`.
                break;
        }
    }

    public void unBindAlias(String alias, final OnUnBindAliasListener listener) {
        switch (builder.platform) {
            case PushPlatform.GETUI:
                // As with binding, the boolean result picks between `onUnBindSuccess` and
                // `onUnBindFailed` for a non-null listener.
                boolean flag = PushManager.getInstance().unBindAlias(builder.application, alias, false);
                if (listener != null){
                    if (flag){
                        listener.onUnBindSuccess(alias);
                    }else {
                        listener.onUnBindFailed();
                    }
                }
                break;
            case PushPlatform.JPUSH:
                // Unbinding isn't handled for JPush here, and the listener is not called.
                break;
        }
    }

    public OnBindAliasListener getBindAliasListener() {
        return bindAliasListener;
    }

    /** Keeps the builder; start() then brings up the platform it names. */
    public void init(Builder builder) {
        this.builder = builder;
    }

    public void setNotificationListener(OnNotificationListener listener) {
        this.notificationListener = listener;
    }

    public void setConnectListener(OnConnectListener listener) {
        this.connectListener = listener;
    }

    /** True unless push was turned off in the builder. */
    public boolean isEnabled() {
        return builder != null && builder.enabled;
    }

    public String getPlatform() {
        // Without `init` this reports Getui, matching the `Builder` default.
        if (builder == null) return PushPlatform.GETUI;
        return builder.platform;
    }

    public boolean isDebug() {
        if (builder == null) return false;
        return builder.debug;
    }


    public void start() {
        // An application is required, because every Getui call below takes it as its context.
        if (builder.application == null) {
            throw new NullPointerException("application can not be null");
        }
        if (connectListener != null) {
            // `onStart` fires before any platform work, and also for a platform string that
            // matches neither case.
            connectListener.onStart(builder.platform);
        }
        // 先停用另一个推送平台
        switch (builder.platform) {
            case PushPlatform.GETUI:
                // For Getui, the stopping of JPush is only reported to the listener; no JPush call
                // is made here.
                if (connectListener != null) {
                    connectListener.onStop(PushPlatform.JPUSH);
                }
                break;
            case PushPlatform.JPUSH:
                // Choosing JPush turns Getui's service off, so Getui stops delivering pushes while
                // JPush is in use.
                PushLog.log("停用化个推推送服务");
                PushManager.getInstance().turnOffPush(builder.application);
                if (connectListener != null) {
                    connectListener.onStop(PushPlatform.GETUI);
                }
                break;
        }
        switch (builder.platform) {
            case PushPlatform.GETUI:
                PushLog.log("开启个推推送服务");
                if (builder.debug) {
                    // The debug logger is installed before `initialize`, so Getui's own log lines
                    // go through `PushLog`.
                    PushManager.getInstance().setDebugLogger(builder.application, new IUserLoggerInterface() {
                        @Override
                        public void log(String s) {
                            PushLog.log(s);
                        }
                    });
                }
                // Getui is initialized first, then push is turned on for it.
                PushManager.getInstance().initialize(builder.application);
                PushManager.getInstance().turnOnPush(builder.application);
                break;
            case PushPlatform.JPUSH:
                // Starting JPush only writes a log line in this class.
                PushLog.log("开启极光推送服务");
                break;
        }

    }

    public static class Builder {
        public Application application;
        public boolean debug = false;
        /**
         * `Builder` has no setter for this field; `isEnabled` reads it once `init` has run.
         */
        public boolean enabled = true;
        /**
         * The value should be one of the `PushPlatform` constants. Any other string matches no
         * case, so `start` only calls `onStart`, and alias calls do nothing.
         */
        public String platform = PushPlatform.GETUI;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

    }


}
