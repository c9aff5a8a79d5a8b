/*
 * Connects PicBookShowItemVH's widget fields to the views of an inflated row and clears them again
 * later. The constructor looks up each id under source and assigns the view to the matching field,
 * checking its type where a type is given; ButterKnife.bind in the holder's findView creates this
 * object. unbind detaches the holder first and then nulls every field it set, so a second call
 * throws.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookShowItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PicBookShowItemVH target;

    @UiThread
    public PicBookShowItemVH_ViewBinding(PicBookShowItemVH target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when an id is missing
        // from the layout, so a layout change fails at bind time instead of causing a later null.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // The AsType variant also casts the view and fails if it has a different class.
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        target.mTvPictureBook = Utils.findRequiredViewAsType(source, R.id.tv_picture_book, "field 'mTvPictureBook'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
        target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'mSelectBtn'", ImageView.class);
        target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
        target.mIvUnLook = Utils.findRequiredViewAsType(source, R.id.iv_unlook, "field 'mIvUnLook'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported Robust patch replaces the whole unbind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PicBookShowItemVH target = this.target;
        // The target is cleared before the fields, so any second unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These 15 fields are the same ones the constructor set, and nulling them drops the
        // holder's references to the row's views; popupWindow and listener are not touched.
        target.mImagePoint = null;
        target.view_line = null;
        target.mImgDubCover = null;
        target.mViewSpace = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.layout_left_line = null;
        target.tvCreateTime = null;
        target.mTvCountPraise = null;
        target.mTvPictureBook = null;
        target.mRatingBar = null;
        target.mMore = null;
        target.mSelectBtn = null;
        target.mLlScore = null;
        target.mIvUnLook = null;
    }
}
