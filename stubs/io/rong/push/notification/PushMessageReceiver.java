// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// The app's push receiver base. No RongCloud push service runs here, so no broadcast of it arrives;
// one that does arrive is passed to onNotificationMessageArrived with its push data and extra.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        PushNotificationMessage message = new PushNotificationMessage();
        message.setPushData(intent.getStringExtra("pushData"));
        message.setExtra(intent.getStringExtra("extra"));
        onNotificationMessageArrived(context, PushType.RONG, message);
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);
}
