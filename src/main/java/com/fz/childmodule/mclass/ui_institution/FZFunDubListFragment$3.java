/*
 * Handles taps on the list fragment's delete button: with at least one row selected it asks for
 * confirmation, and a confirm makes the fragment's presenter submit the selection. It holds the
 * fragment it was built for and reaches the presenter through that fragment's static accessors.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ui_institution.contract.FZFunDubListContract;
import com.fz.lib.childbase.widget.FZSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description:删除按钮
 */
public class FZFunDubListFragment$3 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZFunDubListFragment fragment;

    public FZFunDubListFragment$3(FZFunDubListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14223, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A selected count of zero or less ends the tap after click tracking, so no dialog opens
        // for an empty selection.
        if (((FZFunDubListContract.Presenter) FZFunDubListFragment.getCountPresenter(fragment)).getSelectedCount() <= 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        FZSimpleDialog simpleDialog = new FZSimpleDialog(fragment.requireContext());
        simpleDialog.setMessage("删除将不恢复，是否删除?");
        // Only the confirm path acts; the cancel handler does nothing, so the selection is left as
        // it was.
        simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14224, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZFunDubListContract.Presenter) FZFunDubListFragment.getDeletePresenter(FZFunDubListFragment$3.this.fragment)).submitSelection();
            }

            @Override
            public void onCancelClick(View v) {
            }
        };
        simpleDialog.show();
        // Tracking runs on every exit path of onClick, including the patched and empty-selection
        // returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
