package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.DubPublishedListFragment;
import com.fz.childmodule.mine.dublist.DubPublishedListFragment$2$1;
import com.fz.childmodule.mine.dublist.DubPublishedListFragment$2$1$1;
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
    public final com.fz.childmodule.mine.dublist.vh.DubShowItemVH this$0;
    public final FZDubWork val$fzDubWork;

    public DubShowItemVH$3(com.fz.childmodule.mine.dublist.vh.DubShowItemVH this$0, FZDubWork fZDubWork) {
        this.this$0 = this$0;
        this.val$fzDubWork = fZDubWork;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17790, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FZDubWork work = this.val$fzDubWork;
        DubPublishedListFragment$2$1 listener = (DubPublishedListFragment$2$1) this.this$0.callback;
        if (!PatchProxy.proxy(new Object[]{work}, listener, DubPublishedListFragment$2$1.changeQuickRedirect, false, 17269, new Class[]{FZDubWork.class}, Void.TYPE).isSupported) {
            // ask for confirmation before deleting the work
            SimpleDialog dialog = new SimpleDialog(DubPublishedListFragment.getDialogContext(listener.this$1.this$0));
            dialog.setMessage("删除的作品在回收箱只保留30天， 确定删除吗？");
            // The dialog listener holds the work and does the delete only when the user confirms.
            dialog.listener = new DubPublishedListFragment$2$1$1(listener, dialog, work);
            dialog.show();
        }
        // The popup closes and the click is tracked whether or not the user later confirms.
        this.this$0.popupWindow.dismiss();
        DubShowItemVH.trackClick(this.this$0, "删除");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
