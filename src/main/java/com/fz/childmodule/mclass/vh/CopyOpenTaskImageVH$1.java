package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CopyOpenTaskImageVH$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CopyOpenTaskImageVH owner;

    public CopyOpenTaskImageVH$1(CopyOpenTaskImageVH copyOpenTaskImageVH) {
        this.owner = copyOpenTaskImageVH;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // If a Robust patch handles the click, only the tracking runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15787, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        GlobalRouter.getInstance().startWebViewActivity(String.format("kiddubbing://showimageview?url=%s", this.owner.imageUrl));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
