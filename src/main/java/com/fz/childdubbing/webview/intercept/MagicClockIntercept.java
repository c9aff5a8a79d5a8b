package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.weex.magicSchoolUI.remind.RemindActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 打开提醒页面
 */
public class MagicClockIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "magicClock";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        // The guest check runs first, so guests never reach the reminder screen.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
            return true;
        }
        // IsFinish is forwarded as a String extra under the same key, null when the link lacks it.
        String isFinish = parameters.get("IsFinish");
        mActivity.startActivity(new Intent(mActivity, RemindActivity.class)
            .putExtra("IsFinish", isFinish));
        return true;
    }
}
