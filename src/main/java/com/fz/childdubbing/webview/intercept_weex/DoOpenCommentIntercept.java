package com.fz.childdubbing.webview.intercept_weex;

import android.content.Context;

import com.fz.childmodule.mclass.ui_institution.FZTaskCommentActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 开放式作业点评
 */
public class DoOpenCommentIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "do_open_comment";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = DoOpenCommentIntercept.class.getSimpleName();

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 526, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            String task_id = params.get("task_id");
            String targetUisd = params.get("targetUid");
            // taskType must be present and numeric; otherwise Integer.valueOf throws
            // NumberFormatException and nothing opens.
            int taskType = Integer.valueOf(params.get("taskType"));
            // Both flags are true only for exactly "1"; a missing key, "0" or "true" all give
            // false.
            boolean isComplete = "1".equals(params.get("isComplete"));
            boolean isTeacher = "1".equals(params.get("isTeacher"));
            FZLogger.debug(TAG, "taskId == " + task_id + ", targetUid == " + targetUisd + " , taskType == " + taskType + ", isComplete == " + isComplete + ", isTeacher == " + isTeacher);
            // The target uid is passed before the task id here, the reverse of how they are read
            // above.
            FZTaskCommentActivity.jumpToTaskCommentWithCompletion(context, targetUisd, task_id, taskType, "开放式练习", isComplete, isTeacher).jump();
            return true;
        }
    }
}
