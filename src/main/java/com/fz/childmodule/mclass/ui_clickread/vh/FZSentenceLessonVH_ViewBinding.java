/*
 * Connects the eight row views of an inflated item view to the fields of a FZSentenceLessonVH, and
 * clears those fields again on unbind.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZSentenceLessonVH_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind.
     */
    public FZSentenceLessonVH target;

    @UiThread
    public FZSentenceLessonVH_ViewBinding(FZSentenceLessonVH target, View source) {
        this.target = target;

        // The three divider views are fetched as plain View, while the text fields are cast to
        // TextView; a missing view or one of the wrong type makes ButterKnife throw, naming the
        // field.
        target.mTvTopLine = Utils.findRequiredView(source, R.id.tv_top_line, "field 'mTvTopLine'");
        target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'mTvLesson'", TextView.class);
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
        target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
        target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZSentenceLessonVH target = this.target;
        // A null target means unbind already ran, so a repeat call throws rather than clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row views once they are
        // released.
        target.mTvTopLine = null;
        target.mViewSplit = null;
        target.mTvUnit = null;
        target.mViewLine = null;
        target.mTvLesson = null;
        target.mTvPage = null;
        target.mTvSentence = null;
        target.mTvRead = null;
    }
}
