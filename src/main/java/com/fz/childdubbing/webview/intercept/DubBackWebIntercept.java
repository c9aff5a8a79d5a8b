package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 *  用于h5 配音回放
 */

public class DubBackWebIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "dub_back_web";
    }

    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        final String videoUrl = params.get("url");
        // url is the replay video and courseId the course. Both are passed on exactly as read from
        // the URL.
        context.startActivity(CourseDetailActivity.createWebUrlIntent(context, params.get("courseId"), videoUrl));
        return true;
    }
}
