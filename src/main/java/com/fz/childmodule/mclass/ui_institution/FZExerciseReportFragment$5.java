/*
 * Handles a tap on the sentence section's collapse row. It resets sentenceMaxCount to 3 and
 * rebuilds the report, so only three sentence cards and a "see more" row remain.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZExerciseReportFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZExerciseReportFragment fragment;

    public FZExerciseReportFragment$5(FZExerciseReportFragment exerciseReportFragment) {
        fragment = exerciseReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the Robust patch proxy reports the call as handled, the body is skipped, but the
        // click is still sent to the tracker before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14133, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The word limit is left untouched, so collapsing sentences keeps the word section as it
        // was.
        fragment.sentenceMaxCount = 3;
        fragment.showWorkItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
