package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 课程学习报告相关
 */
public class LibutvReportIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "libutv_report";
    }

    /**
     * Nothing is done yet; returning true still marks the URL as handled.
     */
    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        //TODO 课程学习报告相关
        return true;
    }
}
