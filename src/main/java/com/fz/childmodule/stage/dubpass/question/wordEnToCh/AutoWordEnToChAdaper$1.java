/*
 * Click handler for the question title: when the question's audio field is non-empty it starts the
 * adapter's shared audioPlayer; otherwise the click is only tracked.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordEnToChAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordEnToChAdaper adapter;

    public AutoWordEnToChAdaper$1(AutoWordEnToChAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a Robust patch supports this call, the patch has done the work, and the click is
        // still reported to Sensors Data before returning, as on the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22165, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!TextUtils.isEmpty(adapter.questBean.audio)) {
            adapter.audioPlayer.start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
