/*
 * Click handler for the fourth option picture. It selects index 3 through the adapter's
 * three-argument choosePicAndShowResult, which outlines that picture and clears the result icons,
 * and then it reports the click.
 */
package com.fz.childmodule.stage.test.personQuest.senMeanChoosePic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonSenMeanChoosePicAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenMeanChoosePicAdapter adapter;
    /**
     * The four pictures in display order, built fresh on each bind and shared with the sibling
     * handlers.
     */
    public final List optionViews;
    public final List resultViews;


    public PersonSenMeanChoosePicAdapter$5(PersonSenMeanChoosePicAdapter adapter, List optionViews, List resultViews) {
        this.adapter = adapter;
        this.optionViews = optionViews;
        this.resultViews = resultViews;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 23401, new Class[]{View.class}, Void.TYPE)) {
            // Index 3 is optionImg4, the view this listener is set on; this only records the
            // choice and does not grade it.
            this.adapter.choosePicAndShowResult(this.optionViews, this.resultViews, 3);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 23401, new Class[]{View.class}, Void.TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

    }
}
