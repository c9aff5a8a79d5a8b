package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.DubPublishedListFragment;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Delete item in the more-menu; the delete itself waits for confirmation.
 */
public class DubShowItemVH$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder;
    public final FZDubWork fzDubWork;

    public DubShowItemVH$3(com.fz.childmodule.mine.dublist.vh.DubShowItemVH holder, FZDubWork fzDubWork) {
        this.holder = holder;
        this.fzDubWork = fzDubWork;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17790, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZDubWork work = this.fzDubWork;
        // The list owner asks for confirmation before deleting the work.
        this.holder.callback.coupon(work);
        // The popup closes and the click is tracked whether or not the user later confirms.
        this.holder.popupWindow.dismiss();
        DubShowItemVH.trackClick(this.holder, "删除");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
