/*
 * Click listener for the submit button of an unpublished picture-book row; it passes the book
 * captured at bind time to the holder's listener through onSubmitClick.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookUnpublishVh$2 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnpublishVh holder;
    public final PicBookUnpublish item;

    /**
     * The item is fixed when the row is bound, and each bind makes a new instance, so a reused row
     * reports its current book.
     */
    public PicBookUnpublishVh$2(PicBookUnpublishVh holder, PicBookUnpublish picBookUnpublish) {
        this.holder = holder;
        this.item = picBookUnpublish;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The holder's listener must be non-null. The tracking call below runs whether or not the
        // redirect handled the click.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17846, new Class[]{View.class}, Void.TYPE).isSupported) {
            // outside edit mode the host publishes the item; in edit mode it toggles the selection
            this.holder.listener.onSubmitClick(this.item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
