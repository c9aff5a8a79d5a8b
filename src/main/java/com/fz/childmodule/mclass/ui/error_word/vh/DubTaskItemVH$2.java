/*
 * Handles a tap on a whole task row by opening the dub content it refers to through the shared
 * class provider, then reporting the click for analytics. The view holder creates one instance on
 * each update with that row's TaskDetail. The holder's context and its jump-from and module values
 * are passed on.
 */
package com.fz.childmodule.mclass.ui.error_word.vh;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail.TaskDetail;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubTaskItemVH$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubTaskItemVH viewHolder;
    public final TaskDetail detail;

    public DubTaskItemVH$2(DubTaskItemVH viewHolder, TaskDetail detail) {
        this.viewHolder = viewHolder;
        this.detail = detail;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11132, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            // A show_id of 0 opens the course by course_id, with is_freebook equal to 1 read as
            // true. Any other show_id, such as 42, is sent as the string "42" to open that show,
            // and the returned Intent gets a jump-from extra before OriginJump starts it.
            if (this.detail.show_id == 0) {
                ClassProviderManager.getInstance().mDubProvider.openCourseClass(this.viewHolder.mContext, this.detail.course_id, this.detail.is_freebook == 1,
                        this.viewHolder.jumpFrom, this.viewHolder.jumpModule, "", this.detail.isGradeFree, "");
            } else {
                Intent intent = ClassProviderManager.getInstance().mDubProvider.openShow(this.viewHolder.mContext, this.detail.show_id + "").
                        putExtra("key_jump_from", "班级学生活动");
                new OriginJump(this.viewHolder.mContext, intent).jump();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
