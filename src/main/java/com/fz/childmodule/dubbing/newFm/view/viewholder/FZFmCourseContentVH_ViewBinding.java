/*
 * Wires an FZFmCourseContentVH to its eight row views and later detaches them. The constructor
 * assigns each public field from a lookup by R id under source. unbind nulls the target reference
 * first and then the same eight fields, so the holder no longer reaches the views through them.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseContentVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZFmCourseContentVH target;

    @UiThread
    public FZFmCourseContentVH_ViewBinding(FZFmCourseContentVH target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing under source. The
        // typed lookups also throw when the found view is of another class, so layout mismatches
        // fail at construction rather than at bind time.
        target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mTvPlayProgress = Utils.findRequiredViewAsType(source, R.id.tv_play_progress, "field 'mTvPlayProgress'", TextView.class);
        target.mTvPlayTag = Utils.findRequiredViewAsType(source, R.id.tv_play_tag, "field 'mTvPlayTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A call handled by the PatchProxy redirect leaves all eight fields bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5056, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZFmCourseContentVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mImgPlay = null;
        target.mTvTitle = null;
        target.mImgLock = null;
        target.mViewLine = null;
        target.mTvPlayCount = null;
        target.mTvDuration = null;
        target.mTvPlayProgress = null;
        target.mTvPlayTag = null;
    }
}
