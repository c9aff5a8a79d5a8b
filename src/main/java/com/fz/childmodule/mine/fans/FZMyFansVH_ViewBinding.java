/*
 * Does the ButterKnife view lookup for FZMyFansVH directly. The constructor resolves each child of
 * the row root and stores it in the holder's public fields, and unbind later clears them.
 * findRequiredViewAsType fails when an id is absent or the view has another type, so the row
 * layout must contain all of these views.
 */
package com.fz.childmodule.mine.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class FZMyFansVH_ViewBinding implements Unbinder {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by the first unbind; it is what makes a second unbind
     * fail.
     */
    public FZMyFansVH target;

    @UiThread
    public FZMyFansVH_ViewBinding(FZMyFansVH target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mImgFrame = Utils.findRequiredViewAsType(source, R.id.imgFrame, "field 'mImgFrame'", ImageView.class);
        // Only checks that img_icon exists as an ImageView; the result is kept in a local and
        // never reaches the holder.
        ImageView imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", GifTextView.class);
        target.mTvDubCount = Utils.findRequiredViewAsType(source, R.id.tv_dub_count, "field 'mTvDubCount'", TextView.class);
        target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
        target.mViewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'mViewFollow'", FZFollowView.class);
        // Looked up as a plain View, so any view type is accepted for the divider.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyFansVH target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHead = null;
        target.mImgFrame = null;
        target.mTvName = null;
        target.mTvDubCount = null;
        target.mTvFansCount = null;
        target.mViewFollow = null;
        target.mViewLine = null;
    }
}
