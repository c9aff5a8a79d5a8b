/*
 * Reuses the ShowWorkReportIntercept handling for links whose host is teacher_publish_work,
 * changing only the host it answers to.
 */
package com.fz.childdubbing.webview.intercept;

import com.meituan.robust.ChangeQuickRedirect;

public class TeacherPublishWorkIntercept extends ShowWorkReportIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getHost() {
        return "teacher_publish_work";
    }

}
