/*
 * Binds the eight child views of one sentence-lesson row into the fields of an FZSentenceLessonVH,
 * and clears them again. The constructor finds each id under the given source view and stores it
 * in the target; unbind nulls the same fields and drops the target, so each binding can be unbound
 * only once.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZSentenceLessonVH_ViewBinding implements Unbinder {
  private FZSentenceLessonVH target;

  /**
   * Each lookup throws, naming the field, if its id is missing under source. The five TextView
   * lookups also throw if the found view is another type, while the three plain View fields accept
   * any view.
   */
  @UiThread
  public FZSentenceLessonVH_ViewBinding(FZSentenceLessonVH target, View source) {
    this.target = target;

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
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
