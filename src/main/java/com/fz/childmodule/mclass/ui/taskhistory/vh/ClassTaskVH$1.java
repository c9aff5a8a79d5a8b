/*
 * Click handler for one task row. It pauses FM audio, records a tracking event, then opens a
 * screen chosen by the task's type and, for some types, by whether the task is completed.
 */
package com.fz.childmodule.mclass.ui.taskhistory.vh;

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

public class ClassTaskVH$1 implements View.OnClickListener {

    /**
     * The task captured when the row was bound; each bind creates a new listener.
     */
    public final FZTask task;
    public final ClassTaskVH taskHolder;

    public ClassTaskVH$1(ClassTaskVH classTaskVH, FZTask fzTask) {
        this.taskHolder = classTaskVH;
        this.task = fzTask;
    }

    @Override
    public void onClick(View v) {
        ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();

        // trackParams is the holder's shared map, so this key is overwritten on every click.
        taskHolder.trackParams.put("click_location", "点击活动");
        taskHolder.mITrackProvider.track("homework_record_click", taskHolder.trackParams);

        // Types 5, 1 and 6 each open one fixed screen. Types 3 and 4 choose a report screen when
        // the task is completed and an answer or detail screen otherwise. Type 0 shows a toast.
        // Any other type does nothing after the tracking call.
        if (this.task.getTaskType() == 5) {//判断是否是绘本活动
            PicbookTaskDetailForStudentActivity.createJump(this.taskHolder.mContext, this.task.task_id).start();
        } else if (this.task.getTaskType() == 1) {
            FZDubTaskDetailForClassStudentActivity.createJump(this.taskHolder.mContext, this.task.task_id, this.task.group_id, "活动记录页").start();
        } else if (this.task.getTaskType() == 6) {
            FZDoCustomDubActivity.createJump(this.taskHolder.mContext, "", this.task.task_id).start();
        } else if (this.task.getTaskType() == 3) {//配套活动
            if (this.task.isCompleted()) {//有报告，展示报告页面
                FZTaskReportActivity.buildJump(this.taskHolder.mContext, this.task.task_id, "", 4).start();
            } else {
                //未完成 进入答题页
                FZExerciseAnswerActivity.createJump(this.taskHolder.mContext, "", this.task.task_id, "班级活动题").start();
            }
        } else if (this.task.getTaskType() == 4) {
            if (this.task.isCompleted()) {
                WeexOpenTaskStuReportActivity.createJump(
                        this.taskHolder.mContext,
                        this.task.task_id)
                        .start();
            } else {
                WeexOpenTaskStuDetailActivity.createJump(
                        this.taskHolder.mContext,
                        this.task.task_id)
                        .start();
            }
        } else if (this.task.getTaskType() == 0) {
            FZToast.showShortToast(this.taskHolder.mContext, "不支持的活动类型，请检测版本升级");
        }
    }
}
