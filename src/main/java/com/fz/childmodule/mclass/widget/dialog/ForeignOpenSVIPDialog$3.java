/*
 * Click listener for the chat purchase button: it fills the shared trackParams map with the saved
 * completion status, the click location and a target page label, sends my_homework_click through
 * the track provider and dismisses the dialog.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.View;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForeignOpenSVIPDialog$3 implements View.OnClickListener {
    public final ForeignOpenSVIPDialog dialog;

    public ForeignOpenSVIPDialog$3(ForeignOpenSVIPDialog dialog) {
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16412, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            String status = (String) ClassSPUtil.getValue(this.dialog.context, "task_detail_complete_status", "有未完成得活动");
            this.dialog.trackParams.put("page_status", status);
            this.dialog.trackParams.put("click_location", "一键外教");
            // Only this label differs from the VIP button's event. No page is started here, and
            // the click ends with the dismiss below.
            this.dialog.trackParams.put("click_skipping", "外教购买页");
            this.dialog.mITrackProvider.track("my_homework_click", this.dialog.trackParams);
            this.dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
