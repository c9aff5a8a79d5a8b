/*
 * Handles taps on the delete button of an image attachment row. It keeps the item given at bind
 * time and, on a tap, passes that item's path to the holder's listener when one is set. The click
 * is reported to Sensors Data whether or not a patch handles it.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditOpenTaskImageVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditOpenTaskImageVH holder;
    public final OpenTaskPubItem item;

    public EditOpenTaskImageVH$1(EditOpenTaskImageVH holder, OpenTaskPubItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15822, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The listener is read from the holder at tap time, while the path comes from the captured
        // item rather than from a holder field.
        EditOpenTaskImageVH.OnClickListener listener = holder.listener;
        if (listener != null) {
            listener.onDelete(item.mNativeUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
