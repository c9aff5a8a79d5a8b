/*
 * Connects an FZDubWorkVH to the views of one inflated row and later releases them. The
 * constructor looks up each view in source by id and writes it into the holder's public fields.
 * unbind nulls those same fields together with its own target reference. unbind may run only once
 * per binding, because a second call finds target null and throws IllegalStateException.
 */
package com.fz.childmodule.mine.personhome.person_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubWorkVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZDubWorkVH target;

    @UiThread
    public FZDubWorkVH_ViewBinding(FZDubWorkVH target, View source) {
        this.target = target;
        // The quoted field name is used only in the exception message when the lookup fails.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
        target.mTvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'mTvDubTime'", TextView.class);
        target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
        target.mIvShowUnLook = Utils.findRequiredViewAsType(source, R.id.iv_show_unlook, "field 'mIvShowUnLook'", ImageView.class);
        target.mImgDubFace = Utils.findRequiredViewAsType(source, R.id.mImgDubFace, "field 'mImgDubFace'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports isSupported, the method returns without clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19524, new Class[0], void.class).isSupported) {
            return;
        }
        FZDubWorkVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind throws instead of silently
        // clearing twice.
        this.target = null;
        // Nulling each field drops the holder's references to this row's views.
        target.mImagePoint = null;
        target.view_line = null;
        target.mImgDubCover = null;
        target.mTvDubName = null;
        target.mTvDubTime = null;
        target.mTvCountPraise = null;
        target.mTvCountComment = null;
        target.mViewSpace = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.layout_left_line = null;
        target.tvCreateTime = null;
        target.imgMore = null;
        target.mIvShowUnLook = null;
        target.mImgDubFace = null;
    }
}
