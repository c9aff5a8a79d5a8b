/*
 * Opens PicbookTaskDetailForStudentActivity for the task in the task_id parameter when a link with
 * host picbook_task_detai_for_student is intercepted.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.mclass.ui_picbook.PicbookTaskDetailForStudentActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class PicbookTaskDetailForStudentIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        PicbookTaskDetailForStudentActivity.createJump(context, param.get("task_id")).jump();
        return true;
    }

    @Override
    public String getHost() {
        // The host must match the incoming link text exactly, spelling included.
        return "picbook_task_detai_for_student";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
