package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 外教
 */
public class ForeignTeacherIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "foreign_teacher";
    }

    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        // Returns true without acting, so foreign_teacher is reported as handled and nothing
        // opens.
        return true;
    }
}
