/*
 * Opens the row's delete popup below the more button when that button is tapped, then records the
 * click; the popup and its anchor are both read from the holder at tap time.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookDraftVh$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookDraftVh holder;

    public PicBookDraftVh$2(PicBookDraftVh holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17823, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // showAsDropDown places the popup just below mMore, aligned to its left edge.
        this.holder.popupWindow.showAsDropDown(this.holder.mMore);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
