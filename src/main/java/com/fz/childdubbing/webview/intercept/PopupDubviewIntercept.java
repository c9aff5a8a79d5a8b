/*
 * Answers links with scheme "kiddubbing" and host "popup_dubview" by starting MagicRecordActivity,
 * with no login or VIP check.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.weex.magicSchoolUI.MagicRecordActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 打开录音页
 */
public class PopupDubviewIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "popup_dubview";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // The params map is not read, so every matching link opens the same screen and returns
        // true.
        MagicRecordActivity.createJump(context).start();
        return true;
    }
}
