/*
 * Click handler on the third option image (holder.option3). It selects option index 2 through
 * PersonSenImgSelectAdaper.selectOption, using the lists shared by all four option handlers of one
 * bound row. A redirect reported by PatchProxy skips the selection, and the click is tracked
 * either way.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonSenImgSelectAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenImgSelectAdaper adapter;
    public final List imageViews;
    public final List resultViews;

    public PersonSenImgSelectAdaper$4(PersonSenImgSelectAdaper adapter, List imageViews, List resultViews) {
        this.adapter = adapter;
        this.imageViews = imageViews;
        this.resultViews = resultViews;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23347, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Example: tapping the third image makes selectedIndex 2 and gives only that image the
        // highlighted border.
        PersonSenImgSelectAdaper.selectOption(this.adapter, this.imageViews, this.resultViews, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
