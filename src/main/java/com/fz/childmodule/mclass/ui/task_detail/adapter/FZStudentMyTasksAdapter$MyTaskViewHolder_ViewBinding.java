/*
 * ButterKnife binder for the adapter's task row holder. The constructor looks up seven views
 * inside the row and stores them on the holder, and unbind later nulls those same fields so the
 * holder stops referencing the views. Binding must happen before unbind, and unbind may run only
 * once per binding.
 */
package com.fz.childmodule.mclass.ui.task_detail.adapter;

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

public class FZStudentMyTasksAdapter$MyTaskViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZStudentMyTasksAdapter.MyTaskViewHolder target;

    @UiThread
    public FZStudentMyTasksAdapter$MyTaskViewHolder_ViewBinding(FZStudentMyTasksAdapter.MyTaskViewHolder target, View source) {
        this.target = target;
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'mTvCompleted'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is copied to a local and the field is cleared before the views are nulled. A
        // second unbind therefore finds null and throws instead of silently repeating.
        FZStudentMyTasksAdapter.MyTaskViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
