package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 购买课程相关
 */
public class LibutvBuyIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "libutv_buy";
    }

    /**
     * Nothing is done yet, but returning true still marks the URL as handled.
     */
    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        //TODO 购买课程相关
        return true;
    }
}
