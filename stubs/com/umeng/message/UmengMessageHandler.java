// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Handles arriving push messages; null from getNotification means the SDK's own style.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
