/*
 * Handles a tap on a student row's set-star icon. A student who is already a star, or whose
 * is_complete is "1" or "2", is passed to the adapter's CallBack.showClassStar; any other student
 * gets a short toast instead. The adapter creates one of these listeners per bind, capturing that
 * row's student.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZSetClassStarDialog;
import com.fz.childmodule.mclass.ui_institution.AbsInsTeacherTaskDetailFragment;
import com.fz.childmodule.mclass.ui_institution.AbsInsTeacherTaskDetailFragment$3;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZInsTaskStudentListAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Student captured when the row was bound; the click acts on this object, not on whatever the
     * adapter's list holds now.
     */
    public final FZTeacherTaskDetail.FZStudentInfo info;
    public final FZInsTaskStudentListAdapter adapter;

    public FZInsTaskStudentListAdapter$1(FZInsTaskStudentListAdapter adapter, FZTeacherTaskDetail.FZStudentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch handles the click, the body is skipped, but the tap is still
        // reported to Sensors analytics before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14775, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZTeacherTaskDetail.FZStudentInfo info = this.info;
        if (!info.isStar() && !"1".equals(info.is_complete) && !"2".equals(info.is_complete)) {
            FZToast.showShortToast(this.adapter.context, "未完成活动的学生不可以设置班级之星哦");
        } else if (this.adapter.callBack != null) {
            // The screen's callback asks the teacher to confirm the class star
            this.adapter.callBack.showClassStar(info);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
