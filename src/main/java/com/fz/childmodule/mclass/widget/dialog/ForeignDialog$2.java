/*
 * Handles the buy button of ForeignDialog: it records a my_homework_click analytics event through
 * the dialog's track provider and then dismisses the dialog.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.View;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForeignDialog$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ForeignDialog dialog;

    public ForeignDialog$2(ForeignDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16406, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The page status comes from stored class preferences, with a fixed default text when no
        // value was saved under task_detail_complete_status.
        String pageStatus = (String) ClassSPUtil.getValue(this.dialog.context, "task_detail_complete_status", "有未完成得活动");
        // params belongs to the dialog and is reused, so later clicks overwrite these same three
        // keys instead of adding new ones.
        this.dialog.params.put("page_status", pageStatus);
        this.dialog.params.put("click_location", "一键外教");
        this.dialog.params.put("click_skipping", "外教购买页");
        // mITrackProvider is filled by the ARouter injection in the dialog's constructor, which
        // runs before any click.
        this.dialog.mITrackProvider.track("my_homework_click", this.dialog.params);
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
