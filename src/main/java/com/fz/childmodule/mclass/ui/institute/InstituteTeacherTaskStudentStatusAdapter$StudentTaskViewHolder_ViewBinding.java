/*
 * Looks up the eight views of one status row by resource id and stores them in the view holder's
 * fields. unbind later nulls them all. Each lookup fails at once with the quoted field name if the
 * row layout lacks the view or it has another type. The score views come from the tv_study_time
 * ids, and the status text comes from tv_status_title.
 */
package com.fz.childmodule.mclass.ui.institute;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class InstituteTeacherTaskStudentStatusAdapter$StudentTaskViewHolder_ViewBinding
    implements Unbinder {
  private InstituteTeacherTaskStudentStatusAdapter.StudentTaskViewHolder target;

  @UiThread
  public InstituteTeacherTaskStudentStatusAdapter$StudentTaskViewHolder_ViewBinding(
      InstituteTeacherTaskStudentStatusAdapter.StudentTaskViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view cannot be cast.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTVSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTVSubTitle'", TextView.class);
    target.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'mTvCompleted'", TextView.class);
    target.mTvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_time_title, "field 'mTvScoreTitle'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvScore'", TextView.class);
    // The divider is kept as a plain View, so it needs no type check.
    target.mViewLine = Utils.findRequiredView(source, R.id.tv_div_line, "field 'mViewLine'");
    target.mTvDo = Utils.findRequiredViewAsType(source, R.id.child_classButton, "field 'mTvDo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteTeacherTaskStudentStatusAdapter.StudentTaskViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvName = null;
    target.mTVSubTitle = null;
    target.mTvCompleted = null;
    target.mTvScoreTitle = null;
    target.mTvScore = null;
    target.mViewLine = null;
    target.mTvDo = null;
  }
}
