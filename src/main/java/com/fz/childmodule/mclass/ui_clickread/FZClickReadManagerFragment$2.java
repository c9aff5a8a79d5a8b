/*
 * One click listener shared by the four toolbar buttons. It tells them apart by comparing the
 * clicked view's identity with the back image passed in and with the fragment's addButton,
 * editImage and cancelButton fields. Back finishes the host activity, add opens the grade chooser,
 * edit switches edit mode on, and cancel leaves it through resetEditMode. Any other view is only
 * tracked.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClickReadManagerFragment$2 implements View.OnClickListener {
/**
 * The back button is not kept as a fragment field, so it is passed in for the identity check.
 */
public final ImageView imageView;
public final FZClickReadManagerFragment fragment;
public static ChangeQuickRedirect changeQuickRedirect;

public FZClickReadManagerFragment$2(FZClickReadManagerFragment fragment, ImageView imageView) {
    super();
    this.fragment = fragment;
    this.imageView = imageView;
}

@Override
@SensorsDataInstrumented
public void onClick(View v) {
    // When a patch takes over the click, the analytics call still runs before returning, so the
    // click is recorded on both paths.
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13471, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
    }
    if (v == this.imageView) {
        FZClickReadManagerFragment.getHostActivity(this.fragment).finish();
    } else if (v == this.fragment.addButton) {
        FZClickReadManagerFragment.showGradeChooser(this.fragment);
    } else if (v == this.fragment.editImage) {
        // While editMode is true, onItemClick ignores taps on books until resetEditMode clears it.
        this.fragment.editMode = true;
        this.fragment.editImage.setVisibility(View.GONE);
        this.fragment.addButton.setVisibility(View.GONE);
        this.fragment.cancelButton.setVisibility(View.VISIBLE);
        // 热修复补丁入口，未被补丁接管时显示底部布局
        if (!PatchProxy.proxy(new Object[]{this.fragment, new Byte((byte) 1)}, null, FZClickReadManagerFragment.changeQuickRedirect, true, 13469, new Class[]{FZClickReadManagerFragment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.fragment.setBottomVisible(true);
        }
        ((FZClickReadManagerContract.Presenter) this.fragment.mPresenter).setEditMode(true);
        this.fragment.adapter.notifyDataSetChanged();
    } else if (v == this.fragment.cancelButton) {
        this.fragment.resetEditMode();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
