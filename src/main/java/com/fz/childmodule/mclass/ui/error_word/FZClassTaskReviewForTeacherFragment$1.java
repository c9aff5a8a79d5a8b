/*
 * Retry listener for the placeholder view. A click asks the presenter to reload the task details,
 * puts the placeholder back into its loading state, and reports the click to Sensors analytics.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassTaskReviewForTeacherFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTaskReviewForTeacherFragment fragment;

    public FZClassTaskReviewForTeacherFragment$1(FZClassTaskReviewForTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a Robust patch takes over this method, the body is skipped but the click is still
        // tracked, so every exit path records it.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11079, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ((FZClassTaskReviewForTeacherContract.Presenter) FZClassTaskReviewForTeacherFragment.presenterForReload(fragment)).loadTaskDetail();
        fragment.placeHolderView.showLoading();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
