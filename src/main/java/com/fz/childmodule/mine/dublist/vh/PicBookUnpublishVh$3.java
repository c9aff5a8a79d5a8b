/*
 * Click listener for the row's more button; it opens the holder's delete popup anchored below that
 * button.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookUnpublishVh$3 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnpublishVh holder;

    public PicBookUnpublishVh$3(PicBookUnpublishVh holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17847, new Class[]{View.class}, Void.TYPE).isSupported) {
            // popupWindow is read at click time, so this shows the popup built by the latest
            // onBind, whose delete entry holds the current book.
            this.holder.popupWindow.showAsDropDown(this.holder.mMore);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
