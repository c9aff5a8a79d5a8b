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
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH this$0;

    public DubShowItemVH$4(com.fz.childmodule.mine.dublist.vh.DubShowItemVH this$0) {
        this.this$0 = this$0;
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
        this.this$0.popupWindow.showAsDropDown(this.this$0.imgMore);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
