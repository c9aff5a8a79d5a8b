/*
 * Opens a row's popup menu below its more button. The popup is read from the holder at click time,
 * so it is the one updateView built on the latest bind. A supported Robust patch skips this step,
 * and the Sensors Data click record runs either way.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookShowItemVH$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookShowItemVH holder;

    public PicBookShowItemVH$4(PicBookShowItemVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17834, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.popupWindow.showAsDropDown(holder.mMore);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
