package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Delete click from the popup; hands the item to the holder's listener.
 */
public class PicBookUnpublishVh$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnpublishVh holder;
    public final PicBookUnpublish item;

    public PicBookUnpublishVh$1(PicBookUnpublishVh holder, PicBookUnpublish picBookUnpublish) {
        this.holder = holder;
        this.item = picBookUnpublish;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17845, new Class[]{View.class}, Void.TYPE).isSupported) {
            // delete click: the host asks for confirmation in a dialog, which owns the actual delete
            this.holder.listener.onDeleteClick(this.item);
            // Dismissed even while the dialog is shown, so the popup never stays above it.
            this.holder.popupWindow.dismiss();
        }
        // Runs whether or not a patch took over, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
