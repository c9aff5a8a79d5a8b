/*
 * Click listener for the error-words "more" button: it hides the button and tells the presenter
 * setFinished(true).
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailForClassTeacherFragment$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$6(FZTaskDetailForClassTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12438, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The button is hidden before the presenter call. showSubmitSuccess is what makes it
            // visible again, once there are five or more report words.
            this.fragment.errorWordMoreView.setVisibility(View.GONE);
            ((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).setFinished(true);
            // Click tracking runs on both the normal path and the path PatchProxy handles.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
