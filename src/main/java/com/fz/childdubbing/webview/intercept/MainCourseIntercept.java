package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.studypark.ui.MainCourseDetailActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class MainCourseIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // A missing main_course_id parameter is passed on as null.
        MainCourseDetailActivity.createJump(context, param.get("main_course_id"), null).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "main_course";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

}
