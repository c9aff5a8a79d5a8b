/*
 * Confirm listener for the dialog that showStarDialogWithFlag opens. A click sends the captured
 * student's uid to the presenter's updateComment and then dismisses that dialog. It mirrors the
 * saveDraft listener used by showSetStarDialog and differs only in the presenter method it calls.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailForClassTeacherFragment$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;
    public final FZTeacherTaskDetail.FZStudentInfo studentInfo;
    public final FZSetClassStarDialog dialog;

    public FZTaskDetailForClassTeacherFragment$11(FZTaskDetailForClassTeacherFragment fragment, FZTeacherTaskDetail.FZStudentInfo studentInfo, FZSetClassStarDialog dialog) {
        this.fragment = fragment;
        this.studentInfo = studentInfo;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Unless PatchProxy handles the click, updateComment runs before the dialog is dismissed.
        // Click tracking runs on both paths, so a redirected click is still recorded.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12425, new Class[]{View.class}, Void.TYPE).isSupported) {
            ((FZTaskDetailForClassTeacherContract.Presenter) FZTaskDetailForClassTeacherFragment.getPresenterForVote(this.fragment)).updateComment(this.studentInfo.uid);
            this.dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
