/*
 * Handles taps on the cover of a video attachment. A tap opens VideoCutActivity for the item
 * captured at bind time, using the holder's context, and then tracks the click.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.videopicker.ui.VideoCutActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditOpenTaskVideoVH$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditOpenTaskVideoVH holder;
    public final OpenTaskPubItem item;

    public EditOpenTaskVideoVH$2(EditOpenTaskVideoVH holder, OpenTaskPubItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // When a patch handles the tap, no screen is opened, but the click is still recorded.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15829, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The captured item supplies the path, and the false flag and the two -1 values go to
        // buildJump unchanged. Its result must be started for the screen to open.
        VideoCutActivity.buildJump(holder.mContext, item.mNativeUrl, false, -1, -1).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
