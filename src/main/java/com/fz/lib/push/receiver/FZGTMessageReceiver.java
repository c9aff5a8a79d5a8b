/*
 * Handles the broadcast sent when a push notification is tapped. It reads the push payload and ids
 * from the intent extras, reports the open to the push SDK's PushManager when a task id is
 * present, and then passes the push to the click listener held by the FZPushSDK singleton. Any
 * other action is ignored. Any exception along the way is printed rather than thrown.
 */
package com.fz.lib.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.fz.lib.push.FZPushSDK;
import com.fz.lib.push.data.PushBean;
import com.igexin.sdk.PushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGTMessageReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If a Robust patch supplies this method, PatchProxy has already run it and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 30530, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intent.getAction();
        // An intent with no action cannot match, so it is dropped before equals() would be called
        // on null.
        if (action == null) {
            return;
        }
        try {
            if (action.equals("com.prilavex.peiyin.ShowNotification")) {
                //获取自定义参数
                PushBean data = intent.getParcelableExtra("push_data");
                String msgId = intent.getStringExtra("push_msg_id");

                // Feedback is sent only when the push came with a non-empty task id, and its
                // result is only logged.
                if (!TextUtils.isEmpty(intent.getStringExtra("push_task_id"))) {
                    boolean result = PushManager.getInstance().sendFeedbackMessage(context, intent.getStringExtra("push_task_id"),
                            intent.getStringExtra("push_msg_id"), 90002);
                    Log.d("FZPushSDK", "GeTui >> reportOpenMsg = " + (result ? "success" : "failed"));
                }

                // The listener is optional. If push_data is absent, reading data.title throws, the
                // catch prints the error, and the listener is not called. The extra argument is
                // always passed as null here.
                if (FZPushSDK.getInstance().notificationListener != null) {
                    FZPushSDK.getInstance().notificationListener.onClickNotification(msgId, data.title, data.content, null, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
