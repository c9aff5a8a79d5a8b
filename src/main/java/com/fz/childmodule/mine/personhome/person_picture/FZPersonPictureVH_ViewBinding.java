/*
 * Connects the row layout's views to the FZPersonPictureVH fields by resource id and can release
 * them again. The constructor fills every field in one pass and keeps a reference to the holder.
 * unbind sets that reference and every field back to null, so calling unbind a second time throws
 * instead of clearing again.
 */
package com.fz.childmodule.mine.personhome.person_picture;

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

public class FZPersonPictureVH_ViewBinding implements Unbinder {
    /**
     * A static hook that PatchProxy reads at the start of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZPersonPictureVH target;

    @UiThread
    public FZPersonPictureVH_ViewBinding(FZPersonPictureVH target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field in that error. The AsType variants also cast the found view to the given
        // class.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        target.mTvPictureBook = Utils.findRequiredViewAsType(source, R.id.tv_picture_book, "field 'mTvPictureBook'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
        target.mIvUnLook = Utils.findRequiredViewAsType(source, R.id.iv_unlook, "field 'mIvUnLook'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, the whole body is skipped and the bindings
        // are left as they were.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19512, new Class[0], Void.TYPE).isSupported) {
            FZPersonPictureVH target = this.target;
            // A null target means unbind has already run.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The target is cleared before the fields, so any later call to unbind fails at the
            // check above.
            this.target = null;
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
            target.mLlScore = null;
            target.mIvUnLook = null;
        }
    }
}
