/*
 * Handles a tap on the sentence section's "see more" row. It raises sentenceMaxCount so every
 * sentence card is listed, then rebuilds both sections, which also redraws the word section at its
 * current limit.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZExerciseReportFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZExerciseReportFragment fragment;

    public FZExerciseReportFragment$4(FZExerciseReportFragment exerciseReportFragment) {
        fragment = exerciseReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14132, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 100000 is the expanded value that showSentenceItems looks for before it adds a collapse
        // row after the last sentence card.
        fragment.sentenceMaxCount = 100000;
        fragment.showWorkItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
