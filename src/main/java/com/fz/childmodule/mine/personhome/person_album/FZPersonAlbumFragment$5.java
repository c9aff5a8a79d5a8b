/*
 * Handles the set-as-avatar button in the photo menu. It asks the fragment's presenter to mark the
 * selected photo as the avatar, unless that photo is already flagged as one, and then closes the
 * menu. It reads the fragment's selectedPhoto, so that field must be set before the menu is shown.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPersonAlbumFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPersonAlbumFragment fragment;

    public FZPersonAlbumFragment$5(FZPersonAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When the Robust patch hook reports the call as handled, the body is skipped, but the
        // click is still reported to Sensors analytics.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19348, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //避免重复设置
        if (this.fragment.selectedPhoto.isavatar == 0) {
            ((FZPersonAlbumContract.Presenter) FZPersonAlbumFragment.presenterOf(this.fragment)).setPhotoType(this.fragment.selectedPhoto.photo_id + "", "avatar");
        } else {
            // Any nonzero isavatar counts as already set, so only a toast appears and no request
            // is sent.
            Toast.makeText(FZPersonAlbumFragment.activityOf(this.fragment), "已经是头像了", Toast.LENGTH_SHORT).show();
        }
        // The menu closes on both branches.
        this.fragment.menuDialogHelper.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
