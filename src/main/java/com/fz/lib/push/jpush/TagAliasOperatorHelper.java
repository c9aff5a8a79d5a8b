package com.fz.lib.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.fz.lib.push.utils.PushLog;

/**
 * Receives the results of JPush tag, alias and mobile-number operations and logs them.
 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        PushLog.log("JPush tag operation result: " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        PushLog.log("JPush tag check result: " + message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        PushLog.log("JPush alias operation result: " + (message == null ? null : message.getAlias()));
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        PushLog.log("JPush mobile number operation result: " + message);
    }
}
