/*
 * Click listener for the video holder's cover. It launches VideoCutActivity through its buildJump
 * builder, using the owner's context and videoUrl, and then records the click with Sensors Data
 * analytics.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.lib.childbase.videopicker.ui.VideoCutActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CopyOpenTaskVideoVH$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CopyOpenTaskVideoVH owner;

    public CopyOpenTaskVideoVH$1(CopyOpenTaskVideoVH copyOpenTaskVideoVH) {
        this.owner = copyOpenTaskVideoVH;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The patched path still tracks the click, so analytics sees every tap.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15796, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The false flag and both -1 values go to buildJump unchanged; videoUrl is read at click
        // time, so it matches the latest bind.
        VideoCutActivity.buildJump(this.owner.mContext, this.owner.videoUrl, false, -1, -1).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
