package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the more-menu under the more icon.
 */
public class DubShowItemVH$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder;

    public DubShowItemVH$4(com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17791, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Relies on updateView having built popupWindow; a click before the first bind would
        // throw.
        this.holder.popupWindow.showAsDropDown(this.holder.imgMore);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
