/*
 * A notification tap launches this trampoline activity. newIntent packs the push, the message id
 * and the task id into extras. onCreate reads them back, reports the open to the push SDK's
 * PushManager when a task id exists, forwards the push to the FZPushSDK click listener, and
 * finishes at once. It does the same work as FZGTMessageReceiver, but it is reached through an
 * activity intent that FZNotificationUtils.showNotification wraps in a PendingIntent.
 */
package com.fz.lib.push.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fz.lib.push.FZPushSDK;
import com.fz.lib.push.data.PushBean;
import com.igexin.sdk.PushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FilterPushLibActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The extra keys written here must match the ones onCreate reads. A null or empty taskId makes
     * onCreate skip the open report.
     */
    public static Intent newIntent(Context context, PushBean pushBean, String msgId, String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pushBean, msgId, taskId}, null, changeQuickRedirect, true, 30531, new Class[]{Context.class, PushBean.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FilterPushLibActivity.class);
        intent.putExtra("push_data", pushBean);
        intent.putExtra("push_msg_id", msgId);
        intent.putExtra("push_task_id", taskId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30532, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Errors are swallowed so the activity still reaches finish(). One example is a missing
        // push_data extra, which makes data.title be read on null.
        try {
            //获取自定义参数
            PushBean data = getIntent().getParcelableExtra("push_data");
            String msgId = getIntent().getStringExtra("push_msg_id");

            if (!TextUtils.isEmpty(getIntent().getStringExtra("push_task_id"))) {
                boolean result = PushManager.getInstance().sendFeedbackMessage(this, getIntent().getStringExtra("push_task_id"),
                        getIntent().getStringExtra("push_msg_id"), 90002);
                Log.d("FZPushSDK", "GeTui >> reportOpenMsg = " + (result ? "success" : "failed"));
            }

            if (FZPushSDK.getInstance().notificationListener != null) {
                FZPushSDK.getInstance().notificationListener.onClickNotification(msgId, data.title, data.content, null, data);
            }
        } catch (Exception e) {

        }
        // Runs after both normal handling and a caught exception, so the activity closes once the
        // tap is handled whether or not handling failed.
        finish();
    }
}
