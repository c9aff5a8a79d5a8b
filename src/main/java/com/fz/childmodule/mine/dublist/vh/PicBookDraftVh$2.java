package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookDraftVh$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookDraftVh this$0;

    public PicBookDraftVh$2(PicBookDraftVh this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17823, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.this$0.popupWindow.showAsDropDown(this.this$0.mMore);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
