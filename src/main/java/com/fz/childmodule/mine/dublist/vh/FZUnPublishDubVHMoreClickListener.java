/*
 * Opens the holder's current delete popup as a drop-down under the more button and reports each
 * tap to the auto-track helper.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZUnPublishDubVHMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZUnPublishDubVHMoreClickListener(FZUnPublishDubVH vh) {
        this.vh = vh;
    }

    public final FZUnPublishDubVH vh;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17811, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // popupWindow is read at click time, so the popup from the latest updateView is shown;
        // without a listener there is no one to handle a delete, so no popup opens.
        if (vh.listener != null) {
            vh.popupWindow.showAsDropDown(vh.imgMore);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
