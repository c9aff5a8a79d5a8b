/*
 * Fills the unit report header from a UnitReportTop. findView caches four texts and the custom
 * progress view. updateView then sets a fixed mastery label, the score, and the mastery fraction
 * for the progress view. It also sets two percent texts whose numbers are enlarged with size
 * spans.
 */
package com.fz.childmodule.studypark.vh;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.UnitReportTop;
import com.fz.childmodule.studypark.widget.UnitReportProgressView;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitReportTopVH<D extends UnitReportTop> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView progressPercentText;
    public TextView masterStatusText;
    public TextView accuracyRateText;
    public TextView scoreText;
    public UnitReportProgressView progressView;

    @Override
    public void findView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 25601, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        progressPercentText = root.findViewById(R.id.tv_progress_percent);
        masterStatusText = root.findViewById(R.id.tv_master_status);
        accuracyRateText = root.findViewById(R.id.tv_accuracy_rate);
        scoreText = root.findViewById(R.id.tv_score);
        progressView = root.findViewById(R.id.view_progress);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_main_course_unit_report_top;
    }

    @Override
    public void updateView(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 25603, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UnitReportTop data = (UnitReportTop) bean;
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25602, new Class[]{UnitReportTop.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The label does not depend on the data; the same text is set on every bind.
        masterStatusText.setText(R.string.module_studypark_master_status);
        scoreText.setText(String.valueOf(data.getScore()));
        // The view takes a fraction, so the percent is scaled: a mastery of 75 becomes 0.75f.
        progressView.setProgress(data.getMasterPercent() * 0.01f);
        // enlarge the number, leaving the trailing percent sign at normal size
        SpannableString progressText = new SpannableString(mContext.getString(R.string.module_studypark_d_percent, data.getMasterPercent()));
        // The one-argument AbsoluteSizeSpan constructor takes pixels, hence dpToPx. The span
        // covers indices 0 to length - 1, so for a three-character result it enlarges only the
        // first two.
        progressText.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(mContext, 30)), 0, progressText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressPercentText.setText(progressText);
        SpannableString rateText = new SpannableString(mContext.getString(R.string.module_studypark_d_percent, data.getAccuracyRate()));
        // Same pattern as the mastery text, but with a smaller 21dp number for the accuracy rate.
        rateText.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(mContext, 21)), 0, rateText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        accuracyRateText.setText(rateText);
    }


}
