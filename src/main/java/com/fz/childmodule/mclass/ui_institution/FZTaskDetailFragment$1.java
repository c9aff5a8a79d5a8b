/*
 * Retry handler for the task detail placeholder. A click asks the fragment's presenter to load the
 * task data again, and the click is reported to the analytics tracker on both branches.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ui_institution.contract.FZTaskDetailContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailFragment$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailFragment fragment;

    public FZTaskDetailFragment$1(FZTaskDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // If a patch takes over this call, only the click is tracked and no reload starts here.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14734, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            ((FZTaskDetailContract.Presenter) FZTaskDetailFragment.getFragmentPresenter(this.fragment)).loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
