// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// The push client. No Umeng push service is on this device: enabling never completes a
// registration, so the register callback is never called and no message arrives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent sInstance;

    private final TagManager mTagManager = new TagManager();
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private IUmengRegisterCallback mRegisterCallback;
    private IUmengUnregisterCallback mUnregisterCallback;
    private boolean mEnabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setMergeNotificaiton(boolean merge) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public void setRegisterCallback(IUmengRegisterCallback callback) {
        mRegisterCallback = callback;
    }

    public void setUnregisterCallback(IUmengUnregisterCallback callback) {
        mUnregisterCallback = callback;
    }

    /** Counts an app start for push statistics; nothing is sent here. */
    public void onAppStart() {
    }

    public void enable() {
        mEnabled = true;
    }

    public void disable() {
        mEnabled = false;
    }

    public TagManager getTagManager() {
        return mTagManager;
    }
}
