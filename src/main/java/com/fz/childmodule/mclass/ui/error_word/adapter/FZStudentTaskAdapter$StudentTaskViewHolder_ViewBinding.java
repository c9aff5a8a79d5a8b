/*
 * Connects a StudentTaskViewHolder to its row layout. The constructor finds each of the seven
 * views under the row's root by id and stores it in the matching holder field, and unbind later
 * drops those references. The lookups are required ones, so a missing view or a view of the wrong
 * type fails at bind time instead of leaving a null field.
 */
package com.fz.childmodule.mclass.ui.error_word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZStudentTaskAdapter$StudentTaskViewHolder_ViewBinding implements Unbinder {
  private FZStudentTaskAdapter.StudentTaskViewHolder target;

  @UiThread
  public FZStudentTaskAdapter$StudentTaskViewHolder_ViewBinding(FZStudentTaskAdapter.StudentTaskViewHolder target,
      View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'mTvCompleted'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    // The divider is kept as a plain View, so no type is requested for it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'mTvDo'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZStudentTaskAdapter.StudentTaskViewHolder target = this.target;
    // A second unbind finds target already null and throws; target is cleared before the fields,
    // so any repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvName = null;
    target.mTvCompleted = null;
    target.mTvScore = null;
    target.mViewLine = null;
    target.mTvDo = null;
    target.mTvTag = null;
  }
}
