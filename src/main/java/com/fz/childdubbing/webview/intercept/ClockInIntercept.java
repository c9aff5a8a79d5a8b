/*
 * Native handler for the scheme "kiddubbing" with host "clock_in". It opens the clock-in screen
 * from FZClockInActivity.createIntent, ignores module and params, and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.main.clockIn.FZClockInActivity;

import java.util.Map;

/**
 * 打卡
 */
public class ClockInIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "clock_in";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        context.startActivity(FZClockInActivity.createIntent(context));
        return true;
    }
}
