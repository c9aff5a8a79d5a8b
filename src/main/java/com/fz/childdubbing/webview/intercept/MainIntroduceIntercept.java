package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.studypark.ui.MainCourseIntroduceActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class MainIntroduceIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // Without main_course_id in the link, the activity receives null.
        MainCourseIntroduceActivity.createJump(context, param.get("main_course_id")).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "main_introduce";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
