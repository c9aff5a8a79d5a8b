/*
 * Click handler for an album row's menu icon. Each bind in FunAlbumListItemVH creates one that
 * holds the holder and the row position, and a click forwards that position to the holder's
 * Callback.onMenuClick.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FunAlbumListItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FunAlbumListItemVH holder;
    public final int position;

    public FunAlbumListItemVH$1(FunAlbumListItemVH holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch takes over, the patched body runs instead of this one, but the click
        // is still reported to the analytics helper before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16073, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The callback is the album list fragment's listener; its menu handling runs there.
        this.holder.callback.onMenuClick(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
