/*
 * Handles a tap on the delete entry of an unpublished-dub popup. It records a tracking event,
 * passes the item captured at bind time to the holder's listener, and dismisses the holder's
 * current popup.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.service.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZUnPublishDubVHDeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZUnPublishDubVHDeleteClickListener(FZUnPublishDubVH vh, DubbingArt dubbingArt) {
        this.vh = vh;
        this.art = dubbingArt;
    }

    public final FZUnPublishDubVH vh;
    /**
     * Fixed when the popup is built, so a later rebind of the holder does not change which item
     * this entry deletes.
     */
    public final DubbingArt art;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a redirect takes over, the click is still reported to the auto-track helper
        // before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17810, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        vh.trackClick("删除");
        vh.listener.onDelete(art);
        this.vh.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
