package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Submit click: outside edit mode it publishes the item; in edit mode it toggles the item's
 * selection instead.
 */
public class PicBookUnpublishVh$2 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnpublishVh this$0;
    public final PicBookUnpublish val$item;

    public PicBookUnpublishVh$2(PicBookUnpublishVh picBookUnpublishVh, PicBookUnpublish picBookUnpublish) {
        this.this$0 = picBookUnpublishVh;
        this.val$item = picBookUnpublish;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17846, new Class[]{View.class}, Void.TYPE).isSupported) {
            // outside edit mode the host publishes the item; in edit mode it toggles the selection
            this.this$0.listener.onSubmitClick(this.val$item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
