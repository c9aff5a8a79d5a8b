/*
 * Wires and clears the view fields of the review click-read adapter's row holder. The constructor
 * looks up each required view in the inflated row by id and assigns it to the holder, and
 * ButterKnife throws if a view is missing or has the wrong type. unbind later nulls the same
 * fields so the holder no longer points at the row, and it may run only once per binding.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReviewStudentClickReadTaskAdapter$StudentTaskViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    public FZReviewStudentClickReadTaskAdapter.StudentTaskViewHolder target;

    @UiThread
    public FZReviewStudentClickReadTaskAdapter$StudentTaskViewHolder_ViewBinding(FZReviewStudentClickReadTaskAdapter.StudentTaskViewHolder target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        // mTvName reads tv_title and the two score fields read the study-time ids, matching the
        // ids in the holder's own annotations rather than what the field names suggest.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
        target.mTVSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTVSubTitle'", TextView.class);
        target.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'mTvCompleted'", TextView.class);
        target.mTvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_time_title, "field 'mTvScoreTitle'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvScore'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.tv_div_line, "field 'mViewLine'");
        target.mTvDo = Utils.findRequiredViewAsType(source, R.id.child_classButton, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Robust hot-patch hook: when the static redirect reports the call as handled, the rest of
        // unbind is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14788, new Class[0], Void.TYPE).isSupported) return;
        FZReviewStudentClickReadTaskAdapter.StudentTaskViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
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
