package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 跳转课程详情
 */
public class LibutvDetailIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "libutv_detail";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        // The type parameter must be an integer string: a missing or non-numeric value throws
        // NumberFormatException, otherwise true is returned.
        Integer.parseInt(parameters.get("type"));
        return true;
    }
}
