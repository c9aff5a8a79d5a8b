/*
 * Receives push notification callbacks from the Rong push library. When a notification arrives, it
 * logs the push type name, push data and extra at debug level, then returns false. A click does
 * nothing and also returns false.
 */
package com.fz.childmodule.mine.receiver;

import android.content.Context;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送通知接收者，监听是否有通知到达等
 */

public class RongPushMessageReceiver extends PushMessageReceiver {
    /**
     * PatchProxy reads this field. When a patch is installed and supports a method, that method
     * returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, pushType, pushNotificationMessage}, this, changeQuickRedirect, false, 19757, new Class[]{Context.class, PushType.class, PushNotificationMessage.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Both pushType and the message are dereferenced while the log text is built, so neither
        // may be null.
        FZLogger.debug("RongPushMessageReceiver", "推送已抵达 pushType == " + pushType.getName() + " pushData == " + pushNotificationMessage.getPushData() + ", extra == " + pushNotificationMessage.getExtra());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
