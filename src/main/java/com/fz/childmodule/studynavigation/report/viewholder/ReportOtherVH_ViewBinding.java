/*
 * Connects the twelve view fields of a ReportOtherVH to views inside its row layout and
 * disconnects them on request. The constructor performs every lookup at once against the source
 * view. unbind drops the target reference first and then nulls each field, so the holder no longer
 * refers to the views.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportOtherVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReportOtherVH target;

    @UiThread
    public ReportOtherVH_ViewBinding(ReportOtherVH target, View source) {
        this.target = target;

        // The typed lookups throw IllegalStateException if the id is absent or the view is not of
        // the requested class; the message names the field.
        target.mTvWordErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_word_error_count, "field 'mTvWordErrorCount'", TextView.class);
        target.mRvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'mRvWord'", RecyclerView.class);
        target.mTvSeeMoreWord = Utils.findRequiredViewAsType(source, R.id.tv_see_more_word, "field 'mTvSeeMoreWord'", TextView.class);
        target.mTvSentenceErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_sentence_error_count, "field 'mTvSentenceErrorCount'", TextView.class);
        target.mRvSentence = Utils.findRequiredViewAsType(source, R.id.rv_sentence, "field 'mRvSentence'", RecyclerView.class);
        target.mTvSeeMoreSentence = Utils.findRequiredViewAsType(source, R.id.tv_see_more_sentence, "field 'mTvSeeMoreSentence'", TextView.class);
        // These six are kept as plain View because the holder only changes their visibility, so
        // only their presence is checked.
        target.mLayoutWordCount = Utils.findRequiredView(source, R.id.layout_word_count, "field 'mLayoutWordCount'");
        target.mLayoutWord = Utils.findRequiredView(source, R.id.layout_word, "field 'mLayoutWord'");
        target.mLayoutSentenceCount = Utils.findRequiredView(source, R.id.layout_sentence_count, "field 'mLayoutSentenceCount'");
        target.mLayoutSentence = Utils.findRequiredView(source, R.id.layout_sentence, "field 'mLayoutSentence'");
        target.mViewWordMoreLine = Utils.findRequiredView(source, R.id.view_word_more_line, "field 'mViewWordMoreLine'");
        target.mViewSentenceMoreLine = Utils.findRequiredView(source, R.id.view_sentence_more_line, "field 'mViewSentenceMoreLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportOtherVH target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of running
        // the nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the detached views be released even while the holder object
        // stays alive.
        target.mTvWordErrorCount = null;
        target.mRvWord = null;
        target.mTvSeeMoreWord = null;
        target.mTvSentenceErrorCount = null;
        target.mRvSentence = null;
        target.mTvSeeMoreSentence = null;
        target.mLayoutWordCount = null;
        target.mLayoutWord = null;
        target.mLayoutSentenceCount = null;
        target.mLayoutSentence = null;
        target.mViewWordMoreLine = null;
        target.mViewSentenceMoreLine = null;
    }
}
