/*
 * Click listener for the VIP purchase button: it records a my_homework_click event, opens the VIP
 * page and closes the dialog. The event fields go into the dialog's shared trackParams map, so
 * each click overwrites the same keys that the other purchase button also writes.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForeignOpenSVIPDialog$2 implements View.OnClickListener {
    public final ForeignOpenSVIPDialog dialog;

    public ForeignOpenSVIPDialog$2(ForeignOpenSVIPDialog dialog) {
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16411, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The stored completion status falls back to the given default text when nothing has
            // been saved under this key.
            String status = (String) ClassSPUtil.getValue(this.dialog.context, "task_detail_complete_status", "有未完成得活动");
            this.dialog.trackParams.put("page_status", status);
            this.dialog.trackParams.put("click_location", "一键外教");
            this.dialog.trackParams.put("click_skipping", "会员中心页");
            this.dialog.mITrackProvider.track("my_homework_click", this.dialog.trackParams);
            // The intent is built with an empty string and mode 1, and it is started from the
            // dialog's own context before the dialog is dismissed.
            Intent intent = this.dialog.mIVipProvider.createVipIntentWithMode(this.dialog.context, "", 1);
            this.dialog.context.startActivity(intent);
            this.dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
