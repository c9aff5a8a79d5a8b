/*
 * Handles a tap on the word section's collapse row. It sets the fragment's word limit back to 3
 * and redraws the report, so only the first three word cards and a "see more" row show again.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZExerciseReportFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZExerciseReportFragment fragment;

    public FZExerciseReportFragment$3(FZExerciseReportFragment exerciseReportFragment) {
        fragment = exerciseReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14131, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 3 must match the collapsed value that showWordItems tests, or the cards would be listed
        // without any toggle row.
        fragment.wordMaxCount = 3;
        fragment.showWorkItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
