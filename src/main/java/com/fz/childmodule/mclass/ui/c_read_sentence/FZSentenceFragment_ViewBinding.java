/*
 * Binds the fragment's three view fields to views found by id under the given root, and fails with
 * a message naming the field if a view is missing or has the wrong type. unbind nulls those fields
 * and works only once.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class FZSentenceFragment_ViewBinding implements Unbinder {
  private FZSentenceFragment target;

  @UiThread
  public FZSentenceFragment_ViewBinding(FZSentenceFragment target, View source) {
    this.target = target;

    target.mRefreshViewCourse = Utils.findRequiredViewAsType(source, R.id.refresh_view_course, "field 'mRefreshViewCourse'", SwipeRefreshRecyclerView.class);
    target.mLlNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    target.mTvsentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvsentence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZSentenceFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshViewCourse = null;
    target.mLlNext = null;
    target.mTvsentence = null;
  }
}
