/*
 * Handles the cancel button in the photo menu by only closing the menu; selectedPhoto keeps its
 * last value.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPersonAlbumFragment$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPersonAlbumFragment fragment;

    public FZPersonAlbumFragment$8(FZPersonAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A call handled by the patch hook skips the body, but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19351, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.fragment.menuDialogHelper.dismiss();
        // The click is reported to Sensors analytics on both paths, so every tap is counted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
