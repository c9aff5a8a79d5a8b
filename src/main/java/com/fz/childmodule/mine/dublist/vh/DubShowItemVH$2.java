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
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH this$0;
    public final FZDubWork val$fzDubWork;

    public DubShowItemVH$2(com.fz.childmodule.mine.dublist.vh.DubShowItemVH this$0, FZDubWork fZDubWork) {
        this.this$0 = this$0;
        this.val$fzDubWork = fZDubWork;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17789, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZDubWork work = this.val$fzDubWork;
        // The work captured at bind time is used, not currentWork, so it matches the label set on
        // the popup.
        this.this$0.callback.topClick(work);
        this.this$0.popupWindow.dismiss();
        // The label is read from the same work; the request runs asynchronously, so this records
        // the action that was asked for.
        DubShowItemVH.trackClick(this.this$0, this.val$fzDubWork.sort > 0 ? "取消置顶" : "设置置顶");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
