/*
 * Dispatches JPush broadcasts by intent action: registration, custom message, notification
 * received, notification opened, rich-push callback and connection change, with any other action
 * only logged. Received and opened messages are sent to EventTracker as receive_push or click_push
 * with a title and message id. An opened notification also has its extras JSON mapped into
 * FZNotifyMessage and its url routed through SchemeRouter. The registration id goes to
 * handleRegistrationId.
 */
package refactor.thirdParty.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import refactor.common.scheme.FZNotifyMessage;
import refactor.common.scheme.SchemeRouter;
import refactor.thirdParty.ThirdPartyLogger;
import refactor.thirdParty.analytics.EventTracker;

public class FZJpushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch that reads bundle needs the intent to carry extras, since getExtras()
        // returns null otherwise.
        Bundle bundle = intent.getExtras();

        // 注册成功
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            final String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush Registration Id : " + registrationId);
            handleRegistrationId(context, registrationId);

            // 接收到自定义消息
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // Any exception from reading the id or tracking is discarded, so the broadcast
            // finishes normally.
            try {
                String msg_id = bundle.getString("cn.jpush.android.MSG_ID");
                EventTracker.track("receive_push", "msg_title", bundle.getString("cn.jpush.android.TITLE"), "msg_id", msg_id);
            } catch (Exception e) {

            }

            // 接收到推送
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String msg_id = bundle.getString("cn.jpush.android.MSG_ID");
            String msg = bundle.getString("cn.jpush.android.MESSAGE");
            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush 接收到推送下来的通知消息: //////" + msg_id + "/////" + msg);

            try {
                // Here the MESSAGE text is sent as msg_title, while the custom-message branch uses
                // the TITLE extra.
                EventTracker.track("receive_push", "msg_title", msg, "msg_id", msg_id);
            } catch (Exception e) {

            }

            // 接收到点击推送
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String msg_id = bundle.getString("cn.jpush.android.MSG_ID");
            // The opened branch uses the ALERT text as the title for logging and tracking.
            String msg = bundle.getString("cn.jpush.android.ALERT");
            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush 点击推送下来的通知消息: //////" + msg_id + "/////" + msg);

            try {
                EventTracker.track("click_push", "msg_title", msg, "msg_id", msg_id);
            } catch (Exception e) {

            }

            // Parsing and routing run after tracking, so a click is counted even when the extras
            // can't be opened.
            try {
                Gson mGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                String jsonExtra = intent.getStringExtra("cn.jpush.android.EXTRA");
                ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush 打开UI: " + jsonExtra);
                FZNotifyMessage extraEntity = mGson.fromJson(jsonExtra, FZNotifyMessage.class);
                SchemeRouter.openUrl(context, extraEntity.url, true);
            } catch (Exception e) {
                ThirdPartyLogger.log("FZJpushMessageReceiver", "parse exra error");
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

            // A missing extra is read as disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);

            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush " + intent.getAction() + " connected state change to " + connected);

        } else {
            ThirdPartyLogger.log("FZJpushMessageReceiver", "Jpush Unhandled intent - " + intent.getAction());

        }
    }

    /**
     * Called from onReceive with the REGISTRATION broadcast's id, which is null if that extra is
     * absent.
     */
    public static void handleRegistrationId(Context context, String registrationId) {
    }
}
