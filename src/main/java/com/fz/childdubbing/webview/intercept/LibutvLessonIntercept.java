package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 查看课程练习列表
 */
public class LibutvLessonIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "libutv_lesson";
    }

    /**
     * lesson_id is read and discarded; the action always reports success.
     */
    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        String lesson_id = parameters.get("lesson_id");
        return true;
    }
}
