/*
 * Click listener for the select-class-star button that decides by the task detail's is_set_star
 * flag. With "0", it reloads the task when the presenter reports it reviewed, or else opens the
 * report. With "1", it shows a toast saying a class star was already chosen.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailForClassTeacherFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$7(FZTaskDetailForClassTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12439, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With no task detail loaded yet, the click is only tracked and nothing else happens.
            // The null check reads the presenter through getPresenterForStarCheck and the later
            // checks read mPresenter directly; both are the same object.
            if (((FZTaskDetailForClassTeacherContract.Presenter) FZTaskDetailForClassTeacherFragment.getPresenterForStarCheck(this.fragment)).getTaskDetail() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if ("0".equals(((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).getTaskDetail().is_set_star)) {
                //是否选择了班级之星
                if (((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).isReviewed()) {
                    ((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).reloadTask();
                } else {
                    ((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).openReport();
                }
            } else if ("1".equals(((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).getTaskDetail().is_set_star)) {
                FZToast.showShortToast(this.fragment.getContext(), "该班级已经评选过班级之星了");
            }
            // Any is_set_star other than "0" or "1", including null, reaches only this tracking
            // call.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
