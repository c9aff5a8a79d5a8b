/*
 * Clickable span placed over each word of the first caption line. A tap turns the selected text
 * into a word and reports it, with its grade score, to the holder's Callback. The score comes from
 * the holder's scores list, which showEvaluationView fills with word start offsets. The span is
 * drawn in color c3 with no underline.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReportAnalysisSentenceVH$3 extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReportAnalysisSentenceVH viewHolder;

    public ReportAnalysisSentenceVH$3(ReportAnalysisSentenceVH reportAnalysisSentenceVH) {
        this.viewHolder = reportAnalysisSentenceVH;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16146, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        TextView textView = (TextView) view;
        // Only a selection that lies inside the text is used; anything else, including a start of
        // -1, ends in the not-found toast.
        if (textView.getSelectionStart() >= 0 && textView.getSelectionEnd() <= textView.length()) {
            String word = ReportAnalysisSentenceVH.getWordFromString(this.viewHolder, textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString());
            // Selected text with no letters, such as 123, yields null and is rejected here.
            if (TextUtils.isEmpty(word)) {
                FZToast.showShortToast(this.viewHolder.mContext, "没有找到相关单词");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (this.viewHolder.listener != null) {
                int score = 0;
                // Finds the score whose start offset equals the selection start, and the last
                // match wins. A word with no graded entry reports 0; a selection starting at 7
                // picks the DubbingScore with start 7.
                for (int index = 0; index < this.viewHolder.scores.size(); index++) {
                    if (textView.getSelectionStart() == this.viewHolder.scores.get(index).start) {
                        score = this.viewHolder.scores.get(index).score;
                    }
                }
                this.viewHolder.listener.onWordSelected(word, score, this.viewHolder);
            }
        } else {
            FZToast.showShortToast(this.viewHolder.mContext, "没有找到相关单词");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 16147, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        textPaint.setColor(this.viewHolder.mContext.getResources().getColor(R.color.c3));
        textPaint.setUnderlineText(false);
    }
}
