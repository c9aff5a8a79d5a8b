/*
 * Click handler for one task row: it pauses playing audio, records a tracking event, then opens a
 * page chosen by task type and, for exercise and open tasks, by completion. NewClassTaskVH creates
 * a new one on every bind, so each row's listener keeps the task it was bound with, and the
 * context, tracking provider and parameter map come from that holder.
 */
package com.fz.childmodule.mclass.ui.newclass.home.vh;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.FZDoCustomDubActivity;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentActivity;
import com.fz.childmodule.mclass.ui_institution.FZExerciseAnswerActivity;
import com.fz.childmodule.mclass.ui_institution.FZTaskReportActivity;
import com.fz.childmodule.mclass.ui_picbook.PicbookTaskDetailForStudentActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuDetailActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuReportActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewClassTaskVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at bind time, so a tap opens the task the row showed when it was last bound.
     */
    public final FZTask task;
    /**
     * Gives access to the row's context, its tracking provider and its shared trackParams map.
     */
    public final NewClassTaskVH holder;

    public NewClassTaskVH$1(NewClassTaskVH holder, FZTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11778, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            //暂停正在播放的音频
            ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
            // The map belongs to the holder and persists across taps, so this key is overwritten
            // each time rather than added again.
            this.holder.trackParams.put("click_location", "点击活动");
            this.holder.mITrackProvider.track("homework_record_click", this.holder.trackParams);
            // Type 5 picture book, 1 dub, 6 custom dub, 3 exercise, 4 open task, 0 unsupported;
            // any other value, such as 2, opens nothing but the tap is still tracked below.
            if (this.task.getTaskType() == 5) {
                PicbookTaskDetailForStudentActivity.createJump(this.holder.mContext, this.task.task_id).start();
            } else if (this.task.getTaskType() == 1) {
                FZDubTaskDetailForClassStudentActivity.createJump(this.holder.mContext, this.task.task_id, this.task.group_id, "活动记录页").start();
            } else if (this.task.getTaskType() == 6) {
                FZDoCustomDubActivity.createJump(this.holder.mContext, "", this.task.task_id).start();
            } else if (this.task.getTaskType() == 3) {
                // A completed exercise opens the report page with mode 4; an unfinished one opens
                // the answering page instead.
                if (this.task.isCompleted()) {
                    FZTaskReportActivity.buildJump(this.holder.mContext, this.task.task_id, "", 4).start();
                } else {
                    FZExerciseAnswerActivity.createJump(this.holder.mContext, "", this.task.task_id, "班级活动题").start();
                }
            } else if (this.task.getTaskType() == 4) {
                // Open tasks split the same way: completed goes to the report, unfinished to the
                // task detail page.
                if (this.task.isCompleted()) {
                    WeexOpenTaskStuReportActivity.createJump(this.holder.mContext, this.task.task_id).start();
                } else {
                    WeexOpenTaskStuDetailActivity.createJump(this.holder.mContext, this.task.task_id).start();
                }
            } else if (this.task.getTaskType() == 0) {
                // Type 0 only shows a toast telling the user the activity type is unsupported and
                // to check for an app update.
                FZToast.showShortToast(this.holder.mContext, "不支持的活动类型，请检测版本升级");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
