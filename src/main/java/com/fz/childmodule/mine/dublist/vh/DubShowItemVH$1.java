package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.DubPublishedListFragment;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Download item in the more-menu.
 */
public class DubShowItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder;

    public DubShowItemVH$1(com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17788, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the click is still reported to the tracking
            // SDK.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The callback is the published list fragment's listener; the download is handed to that fragment
        FZDubWork work = this.holder.currentWork;
        // The cast assumes the holder was built with the published list fragment's listener; any
        // other callback throws ClassCastException.
        this.holder.callback.downloadClick(work);
        this.holder.popupWindow.dismiss();
        DubShowItemVH.trackClick(this.holder, "下载");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
