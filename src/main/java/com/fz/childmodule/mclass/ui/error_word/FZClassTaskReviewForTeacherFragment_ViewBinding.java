/*
 * Binds the review fragment's view fields to views in its layout and later clears them again. The
 * constructor looks up each view by id in the given root view, and unbind nulls the same fields so
 * the fragment stops holding views. The two lists must stay in step: a field added to only one of
 * them is either never set or never released.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassTaskReviewForTeacherFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    public FZClassTaskReviewForTeacherFragment target;

    @UiThread
    public FZClassTaskReviewForTeacherFragment_ViewBinding(FZClassTaskReviewForTeacherFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // the layout or the view has a different type, so a mismatched layout fails here at bind
        // time.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
        target.tvTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.mUnMasteredRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_unmaster, "field 'mUnMasteredRecycler'", RecyclerView.class);
        target.layoutOpenVip = Utils.findRequiredViewAsType(source, R.id.layout_openVip, "field 'layoutOpenVip'", RelativeLayout.class);
        target.mStudentRecycler = Utils.findRequiredViewAsType(source, R.id.taskRv, "field 'mStudentRecycler'", RecyclerView.class);
        View imgOpen = Utils.findRequiredViewAsType(source, R.id.img_openVip, "field 'imgOpenVip'", ImageView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
        target.mLayoutTeacherCommit = Utils.findRequiredViewAsType(source, R.id.layout_teacher_commit, "field 'mLayoutTeacherCommit'", LinearLayout.class);
        target.mDetele = Utils.findRequiredViewAsType(source, R.id.iv_class_detele, "field 'mDetele'", ImageView.class);
        target.mTvTeacherCommit = Utils.findRequiredViewAsType(source, R.id.tv_teacher_commit, "field 'mTvTeacherCommit'", TextView.class);
        target.mTvTeacherCommitAudio = Utils.findRequiredViewAsType(source, R.id.tv_teacher_commit_audio, "field 'mTvTeacherCommitAudio'", TextView.class);
        target.mLayoutErrorWord = Utils.findRequiredViewAsType(source, R.id.mLayoutErrorWord, "field 'mLayoutErrorWord'", ViewGroup.class);
        target.mLinearUnmasterWords = Utils.findRequiredViewAsType(source, R.id.layout_unmaster_words, "field 'mLinearUnmasterWords'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the patch proxy takes over unbind, the body is skipped and the fields stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copied to a local first so the shared field can be cleared before the views are
        // released.
        FZClassTaskReviewForTeacherFragment target = this.target;
        if (target != null) {
            // Because the field is cleared first, a second unbind call reaches the else branch.
            this.target = null;

            // The fields released here are exactly the ones the constructor set, and nothing else
            // on the fragment is changed.
            target.tvScore = null;
            target.tvTimeMin = null;
            target.tvTimeSec = null;
            target.tvWordCount = null;
            target.mUnMasteredRecycler = null;
            target.layoutOpenVip = null;
            target.mStudentRecycler = null;
            target.mLayoutBottom = null;
            target.mLayoutTeacherCommit = null;
            target.mDetele = null;
            target.mTvTeacherCommit = null;
            target.mTvTeacherCommitAudio = null;
            target.mLayoutErrorWord = null;
            target.mLinearUnmasterWords = null;
        } else {
            // Unbinding twice throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
