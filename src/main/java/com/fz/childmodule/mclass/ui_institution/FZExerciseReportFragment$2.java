/*
 * Handles a tap on the word section's "see more" row in FZExerciseReportFragment. It raises the
 * fragment's word limit and redraws the whole report, and the click is sent to the Sensors tracker
 * on both the patched path and the normal path.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZExerciseReportFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZExerciseReportFragment fragment;

    public FZExerciseReportFragment$2(FZExerciseReportFragment exerciseReportFragment) {
        fragment = exerciseReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14130, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 100000 is the expanded value that showWordItems checks for before it puts a collapse row
        // after the last word card.
        fragment.wordMaxCount = 100000;
        fragment.showWorkItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
