/*
 * Broadcast receiver type for push broadcasts; it carries the static changeQuickRedirect field
 * that Robust patching uses, and its onReceive takes no action on the intent.
 */
package com.fz.lib.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;

public class FZJPushMessageReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(final Context context, Intent intent) {
    }
}
