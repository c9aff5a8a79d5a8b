// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Handles clicks on push notifications.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
