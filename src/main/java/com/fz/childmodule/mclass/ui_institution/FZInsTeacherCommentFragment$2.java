/*
 * Retries loading the comments when the placeholder's retry control is clicked. It resubscribes
 * the presenter, shows the loading state and asks for the comments again, reaching the presenter
 * through the fragment's static getPresenter accessor.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherCommentContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZInsTeacherCommentFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZInsTeacherCommentFragment fragment;

    public FZInsTeacherCommentFragment$2(FZInsTeacherCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14308, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is tracked on both exits, so analytics still record it when the body is
            // skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ((FZInsTeacherCommentContract.Presenter) FZInsTeacherCommentFragment.getPresenter(this.fragment)).subscribe();
        // Loading is shown before loadComments, so a result that arrives quickly hides the
        // placeholder instead of being covered by it.
        this.fragment.placeHolderView.showLoading();
        ((FZInsTeacherCommentContract.Presenter) FZInsTeacherCommentFragment.getPresenter(this.fragment)).loadComments();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
