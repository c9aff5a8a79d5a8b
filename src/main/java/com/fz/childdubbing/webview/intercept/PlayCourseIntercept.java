/*
 * Answers links with scheme "kiddubbing" and host "play_course" by opening a course detail screen.
 * handleAction reads four parameters, logs three of them, and hands them all to
 * LandCourseDetailActivity on pads or to CourseDetailActivity elsewhere.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.landscape.landcourse.LandCourseDetailActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class PlayCourseIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "play_course";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // Every value comes from Map.get, so any absent key arrives as null and is passed on
        // unchanged.
        String courseId = params.get("courseId");
        String freeScore = params.get("freeScore");
        String institutionId = params.get("institution_id");
        String punchId = params.get("punch_id");
        // institutionId is read but left out of this debug line.
        FZLogger.debug("handleAction, courseId == " + courseId + ", freeScore == " + freeScore
                + ", punch_id == " + punchId);
        // On a pad the landscape course screen is started through createWebviewIntent; otherwise
        // the portrait one is started through createPunchIntent, with the same arguments.
        if(FZLandUtils.getIsPad(context)) {
            // "1".equals(freeScore) is null-safe and true only for exactly "1", so "0", "true" or
            // a missing key all give false.
            context.startActivity(LandCourseDetailActivity.createWebviewIntent(context, courseId, institutionId,
                    "1".equals(freeScore), punchId));
        } else {
            context.startActivity(CourseDetailActivity.createPunchIntent(context, courseId, institutionId,
                    "1".equals(freeScore), punchId));
        }
        return true;
    }
}
