/*
 * Handles the preview button in the photo menu by opening the full-screen picture viewer at the
 * selected photo's position and then closing the menu.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPersonAlbumFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPersonAlbumFragment fragment;

    public FZPersonAlbumFragment$7(FZPersonAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A call handled by the patch hook skips the body, but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19350, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The position was stored on selectedPhoto when its grid tile was tapped, so it is the
        // adapter index that openPictureView hands to the viewer.
        FZPersonAlbumFragment.openPictureView(this.fragment, this.fragment.selectedPhoto.position);
        this.fragment.menuDialogHelper.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
