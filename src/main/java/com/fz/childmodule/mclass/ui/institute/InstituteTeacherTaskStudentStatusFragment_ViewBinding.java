/*
 * Connects each view field of InstituteTeacherTaskStudentStatusFragment to its view in the
 * inflated layout, looked up by id when constructed, and sets them all back to null on unbind. The
 * fragment keeps the returned Unbinder and calls unbind in onDestroyView. After that, none of the
 * bound fields may be used until a new view is bound.
 */
package com.fz.childmodule.mclass.ui.institute;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class InstituteTeacherTaskStudentStatusFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null means the bindings were already cleared.
   */
  private InstituteTeacherTaskStudentStatusFragment target;

  @UiThread
  public InstituteTeacherTaskStudentStatusFragment_ViewBinding(
      InstituteTeacherTaskStudentStatusFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given id and type; otherwise ButterKnife
    // throws, naming the field in the message.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
    target.tvTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
    target.tvTimeMinTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_min_title, "field 'tvTimeMinTitle'", TextView.class);
    target.tvTimeSecTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_sec_title, "field 'tvTimeSecTitle'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.mUnMasteredRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_unmaster, "field 'mUnMasteredRecycler'", RecyclerView.class);
    target.layoutOpenVip = Utils.findRequiredViewAsType(source, R.id.layout_openVip, "field 'layoutOpenVip'", RelativeLayout.class);
    target.mStudentRecycler = Utils.findRequiredViewAsType(source, R.id.taskRv, "field 'mStudentRecycler'", RecyclerView.class);
    target.imgOpenVip = Utils.findRequiredViewAsType(source, R.id.img_openVip, "field 'imgOpenVip'", ImageView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mLayoutTeacherCommit = Utils.findRequiredViewAsType(source, R.id.layout_teacher_commit, "field 'mLayoutTeacherCommit'", LinearLayout.class);
    target.mTvTeacherCommit = Utils.findRequiredViewAsType(source, R.id.tv_teacher_commit, "field 'mTvTeacherCommit'", TextView.class);
    target.mTvTeacherCommitAudio = Utils.findRequiredViewAsType(source, R.id.tv_teacher_commit_audio, "field 'mTvTeacherCommitAudio'", TextView.class);
    target.mLinearUnmasterWords = Utils.findRequiredViewAsType(source, R.id.layout_unmaster_words, "field 'mLinearUnmasterWords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteTeacherTaskStudentStatusFragment target = this.target;
    // Makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind call hits the check above.
    this.target = null;

    target.tvScore = null;
    target.tvTimeMin = null;
    target.tvTimeSec = null;
    target.tvTimeMinTitle = null;
    target.tvTimeSecTitle = null;
    target.tvWordCount = null;
    target.mUnMasteredRecycler = null;
    target.layoutOpenVip = null;
    target.mStudentRecycler = null;
    target.imgOpenVip = null;
    target.mLayoutBottom = null;
    target.mLayoutTeacherCommit = null;
    target.mTvTeacherCommit = null;
    target.mTvTeacherCommitAudio = null;
    target.mLinearUnmasterWords = null;
  }
}
