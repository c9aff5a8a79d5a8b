/*
 * Handles a tap on a whole student row and opens the screen for that student's work, choosing by
 * the student's status and the adapter's task type. A student with status "0" gets a toast. For
 * task type 5, only a completed student ("1" or "2") opens the report page, and others see a
 * toast. Every other task type opens the review screen.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui_institution.FZReviewStudentTaskActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskTeaReportActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZInsTaskStudentListAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZTeacherTaskDetail.FZStudentInfo info;
    public final FZInsTaskStudentListAdapter adapter;

    public FZInsTaskStudentListAdapter$2(FZInsTaskStudentListAdapter adapter, FZTeacherTaskDetail.FZStudentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A patched click still records the tap with Sensors before returning early.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14776, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if ("0".equals(this.info.status)) {
            FZToast.showShortToast(this.adapter.context, "该同学已退出班级");
        } else if (this.adapter.taskType == 5) {
            if ("1".equals(this.info.is_complete) || "2".equals(this.info.is_complete)) {
                WeexOpenTaskTeaReportActivity.createJump(this.adapter.context, this.adapter.classId, this.info.uid, this.info.nickname, this.info.avatar).start();
            } else {
                FZToast.showShortToast(this.adapter.context, "该学生活动未完成");
            }
        } else {
            // Unlike the type-5 branch, this one passes the task type and id and checks no
            // completion state, so the review screen opens even for students who have not
            // finished.
            FZReviewStudentTaskActivity.createLaunchJump(this.adapter.context, this.adapter.classId, this.info.uid, this.info.nickname, this.adapter.taskType, this.adapter.taskId, "").start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
