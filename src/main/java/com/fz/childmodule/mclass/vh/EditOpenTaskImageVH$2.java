/*
 * Handles taps on the preview of an image attachment. A tap opens the in-app web view on a
 * showimageview address that carries the image path as its url parameter, then tracks the click.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditOpenTaskImageVH$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OpenTaskPubItem item;

    /**
     * Only the item is kept; the holder argument is not stored.
     */
    public EditOpenTaskImageVH$2(EditOpenTaskImageVH holder, OpenTaskPubItem item) {
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15823, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The captured item's path fills the single %s placeholder as it stands.
        GlobalRouter.getInstance().startWebViewActivity(String.format("kiddubbing://showimageview?url=%s", new Object[] { item.mNativeUrl }));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
