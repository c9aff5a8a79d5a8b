/*
 * ButterKnife binding for FZBaseCourseVideoVH. ButterKnife.bind locates this class by the holder's
 * class name plus _ViewBinding and runs the constructor, which finds each required child of the
 * item view by id and stores it in the holder's public fields. unbind clears those fields and the
 * link to the holder, and it can succeed only once.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBaseCourseVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public FZBaseCourseVideoVH target;

    @UiThread
    public FZBaseCourseVideoVH_ViewBinding(FZBaseCourseVideoVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when a view is
        // missing or has the wrong type, so the layout must contain every id looked up here.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        // This lookup stores nothing in the holder; it only requires that an img_head_icon
        // ImageView exists in the layout.
        Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'mImgHeadIcon'", ImageView.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'", TextView.class);
        target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.imgMiddle, "field 'imgMiddle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the fields and target are left as they
        // are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZBaseCourseVideoVH target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, every bound field on the holder is null, so any later updateView call on
        // that holder throws NullPointerException.
        target.mImgCover = null;
        target.mTvCount = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvTag = null;
        target.mImgCheck = null;
        target.mImgHead = null;
        target.mLayoutCover = null;
        target.mImgIcon = null;
        target.mLayoutHead = null;
        target.mTvTagStrategy = null;
        target.imgMiddle = null;
    }
}
