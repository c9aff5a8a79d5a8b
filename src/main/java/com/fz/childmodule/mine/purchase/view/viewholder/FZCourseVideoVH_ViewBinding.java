/*
 * Links each view of an inflated course-video row to its FZCourseVideoVH field and clears those
 * fields on unbind. The constructor takes the holder and the row's root view, looks up each id
 * under that root and writes the result into the holder's public fields. unbind() drops the holder
 * reference first and then nulls the same fields, so it may run only once for each binding. Both
 * methods first let the Robust PatchProxy take over the call.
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

/**
 * FZCourseVideoVH_ViewBinding
 *
 */
public class FZCourseVideoVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook read by PatchProxy.proxy; when the call is reported as supported, a patch
     * has handled it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being filled; it stays set until unbind() clears it, and that null then marks the
     * binding as used up.
     */
    public FZCourseVideoVH target;

    /**
     * Every lookup is a required lookup: if an id is missing from the row, or its view has the
     * wrong class, ButterKnife throws, and the quoted field name appears in the message.
     */
    @UiThread
    public FZCourseVideoVH_ViewBinding(FZCourseVideoVH target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'mImgHeadIcon'", ImageView.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
        // mLayoutCenter is taken as a plain View, so no class check is made for this id.
        target.mLayoutCenter = Utils.findRequiredView(source, R.id.layout_center, "field 'mLayoutCenter'");
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'", TextView.class);
        target.mImgMiddle = Utils.findRequiredViewAsType(source, R.id.imgMiddle, "field 'mImgMiddle'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mImgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'mImgRemove'", ImageView.class);
    }

    /**
     * Clears the holder's view fields so the holder no longer keeps the row's views reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseVideoVH target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding is marked used even if a
        // later step fails.
        this.target = null;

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
        target.mLayoutCenter = null;
        target.mTvTagStrategy = null;
        target.mImgMiddle = null;
        target.mTvStatus = null;
        target.mImgRemove = null;
    }
}
