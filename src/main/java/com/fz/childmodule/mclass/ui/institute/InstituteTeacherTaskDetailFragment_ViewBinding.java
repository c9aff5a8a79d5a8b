/*
 * Fills the fragment's fourteen view fields from its inflated layout and clears them again.
 * ButterKnife.bind in the fragment's onCreateView runs the constructor, which looks up each view
 * by id and assigns it to the matching field. The fragment's onDestroyView calls unbind, which
 * nulls those same fields. Each instance can be unbound only once.
 */
package com.fz.childmodule.mclass.ui.institute;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class InstituteTeacherTaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private InstituteTeacherTaskDetailFragment target;

  @UiThread
  public InstituteTeacherTaskDetailFragment_ViewBinding(InstituteTeacherTaskDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, naming the field in its message.
    target.mTvStudyMintueTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_mintue_title, "field 'mTvStudyMintueTitle'", TextView.class);
    target.mTvStudySecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_second_title, "field 'mTvStudySecondTitle'", TextView.class);
    target.mTvStudyMintue = Utils.findRequiredViewAsType(source, R.id.tv_study_mintue, "field 'mTvStudyMintue'", TextView.class);
    target.mTvStudySecond = Utils.findRequiredViewAsType(source, R.id.tv_study_second, "field 'mTvStudySecond'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_students_finished, "field 'mTvFinishNum'", TextView.class);
    target.mTvSumNum = Utils.findRequiredViewAsType(source, R.id.tv_students_sum, "field 'mTvSumNum'", TextView.class);
    target.mTvClassAverage = Utils.findRequiredViewAsType(source, R.id.tv_score_average, "field 'mTvClassAverage'", TextView.class);
    target.mTvErrorWordMore = Utils.findRequiredViewAsType(source, R.id.tv_error_word_more, "field 'mTvErrorWordMore'", TextView.class);
    target.mRecyclerError = Utils.findRequiredViewAsType(source, R.id.recycler_error, "field 'mRecyclerError'", RecyclerView.class);
    target.mTvSelectClassStar = Utils.findRequiredViewAsType(source, R.id.select_class_start, "field 'mTvSelectClassStar'", TextView.class);
    target.mRecyclerStudent = Utils.findRequiredViewAsType(source, R.id.recycler_student, "field 'mRecyclerStudent'", RecyclerView.class);
    target.mTvSendReport = Utils.findRequiredViewAsType(source, R.id.tv_send_report, "field 'mTvSendReport'", TextView.class);
    target.mLayoutErrorWords = Utils.findRequiredViewAsType(source, R.id.layout_error_words, "field 'mLayoutErrorWords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteTeacherTaskDetailFragment target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view hierarchy while the fragment
    // instance itself may live on.
    target.mTvStudyMintueTitle = null;
    target.mTvStudySecondTitle = null;
    target.mTvStudyMintue = null;
    target.mTvStudySecond = null;
    target.mTvEndTime = null;
    target.mTvFinishNum = null;
    target.mTvSumNum = null;
    target.mTvClassAverage = null;
    target.mTvErrorWordMore = null;
    target.mRecyclerError = null;
    target.mTvSelectClassStar = null;
    target.mRecyclerStudent = null;
    target.mTvSendReport = null;
    target.mLayoutErrorWords = null;
  }
}
