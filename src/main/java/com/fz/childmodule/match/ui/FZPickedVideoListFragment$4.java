/*
 * One click listener is shared by the fragment's four toolbar buttons, and it tells them apart by
 * comparing the clicked view to each button. Back returns through the activity. Add opens the
 * video picker with the presenter's maximum size. Edit switches the fragment, its presenter and
 * its grid into edit mode, and cancel leaves that mode through the fragment's selection reset.
 * Each click is reported to Sensors analytics, including when a patch handled it.
 */
package com.fz.childmodule.match.ui;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.match.ui.contract.FZPickedVideoContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPickedVideoListFragment$4 implements View.OnClickListener {
public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickedVideoListFragment fragment;
    /**
     * Kept here because the back button is a local in the fragment's toolbar setup and has no
     * field on the fragment.
     */
    public final ImageView backButton;

    public FZPickedVideoListFragment$4(FZPickedVideoListFragment fragment, ImageView backButton) {
        this.fragment = fragment;
        this.backButton = backButton;
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9000, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Identity comparison works because this same instance is set as the listener on all
            // four buttons.
            if (v == this.backButton) {
                FZPickedVideoListFragment.getFragmentActivity(this.fragment).onBackPressed();
            } else if (v == this.fragment.addImage) {
                FZPickVideoEntryActivity.createOriginJump(FZPickedVideoListFragment.getFragmentActivity(this.fragment), ((FZPickedVideoContract.IPresenter) FZPickedVideoListFragment.getPresenter(this.fragment)).getMaxSize(), "").jump();
            } else if (v == this.fragment.editImage) {
                // Setting the fragment flag also keeps onResume from reloading the list while
                // items are being chosen.
                this.fragment.editMode = true;
                this.fragment.editImage.setVisibility(View.GONE);
                this.fragment.addImage.setVisibility(View.GONE);
                this.fragment.cancelButton.setVisibility(View.VISIBLE);
                this.fragment.setBottomVisible(true);
                ((FZPickedVideoContract.IPresenter) FZPickedVideoListFragment.getPresenter(this.fragment)).setEditMode(true);
                this.fragment.adapter.notifyDataSetChanged();
            } else if (v == this.fragment.cancelButton) {
                this.fragment.resetSelection();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
