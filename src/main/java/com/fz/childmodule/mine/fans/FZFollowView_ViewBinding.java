/*
 * Connects the five ButterKnife fields of FZFollowView to views found inside a source view, and
 * clears them again. The constructor looks up each id and assigns the matching field on the
 * target. unbind nulls those fields and drops the target, and it can succeed only once per
 * binding.
 */
package com.fz.childmodule.mine.fans;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFollowView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZFollowView target;

    @UiThread
    public FZFollowView_ViewBinding(FZFollowView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class; the quoted text names the field in that message.
        target.mImgFollow = Utils.findRequiredViewAsType(source, R.id.img_follow, "field 'mImgFollow'", ImageView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        // mLayoutImg is a plain View, so no type check is applied to it.
        target.mLayoutImg = Utils.findRequiredView(source, R.id.layout_img, "field 'mLayoutImg'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mLayout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayout_root'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFollowView target = this.target;
        // Clearing target first is what makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFollow = null;
        target.mTvFollow = null;
        target.mLayoutImg = null;
        target.mProgressBar = null;
        target.mLayout_root = null;
    }
}
