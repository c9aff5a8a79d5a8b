/*
 * Click listener for one option chip in a fill-in-sentence test. While a blank is still open, it
 * hides the tapped chip and passes the option's text to the owning holder's markSentence, which
 * scores and redraws the sentence. It reads the holder's filledCount and blankCount fields
 * directly, so they must be current from the last bind.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.fz.childmodule.studypark.data.javabean.FillSentenceTest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FillSentenceTestVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FillSentenceTestVH viewHolder;
    public final FillSentenceTest test;
    public final FillOption option;
    public final TextView optionView;

    public FillSentenceTestVH$1(FillSentenceTestVH viewHolder, TextView optionView, FillSentenceTest test, FillOption option) {
        this.viewHolder = viewHolder;
        this.optionView = optionView;
        this.test = test;
        this.option = option;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When the patch redirect reports the call as handled, the click is still tracked before
        // the normal body is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25422, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Once every blank is filled, taps do nothing, so the chip stays visible and no extra
        // blank is marked. INVISIBLE keeps the chip's space in the flow layout, so the other chips
        // do not shift.
        if (this.viewHolder.filledCount < this.viewHolder.blankCount) {
            this.optionView.setVisibility(View.INVISIBLE);
            this.viewHolder.markSentence(this.test, this.option.text);
        }

        // Tracking runs on every path that reaches here, whether or not a blank was filled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
