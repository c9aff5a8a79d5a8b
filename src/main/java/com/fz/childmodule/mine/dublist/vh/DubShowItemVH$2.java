package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.DubPublishedListFragment;
import com.fz.childmodule.mine.dublist.contract.PublishedDubListContract;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Pin or unpin item in the more-menu.
 */
public class DubShowItemVH$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder;
    public final FZDubWork fzDubWork;

    public DubShowItemVH$2(com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder, FZDubWork fzDubWork) {
        this.holder = holder;
        this.fzDubWork = fzDubWork;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17789, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZDubWork work = this.fzDubWork;
        // The work captured at bind time is used, not currentWork, so it matches the label set on
        // the popup.
        this.holder.callback.topClick(work);
        this.holder.popupWindow.dismiss();
        // The label is read from the same work; the request runs asynchronously, so this records
        // the action that was asked for.
        DubShowItemVH.trackClick(this.holder, this.fzDubWork.sort > 0 ? "取消置顶" : "设置置顶");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
