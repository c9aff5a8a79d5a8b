/*
 * Looks up the views of an unpublished picture-book row and stores them in the fields of
 * PicBookUnpublishVh, then clears those fields on unbind. ButterKnife.bind(target, view) in the
 * holder's findView finds this class by name and calls its constructor. Every id looked up here
 * must be present in the inflated layout. findRequiredView and findRequiredViewAsType throw
 * IllegalStateException when a view is missing.
 */
package com.fz.childmodule.mine.dublist.vh;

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

public class PicBookUnpublishVh_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields are filled; it is null after unbind.
     */
    public PicBookUnpublishVh target;

    @UiThread
    public PicBookUnpublishVh_ViewBinding(PicBookUnpublishVh target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class and fails when the layout holds a
        // different type under that id.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        LinearLayout layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        LinearLayout layoutLeftLine = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.mTvPictureBook = Utils.findRequiredViewAsType(source, R.id.tv_picture_book, "field 'mTvPictureBook'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
        target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'mSelectBtn'", ImageView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", ImageView.class);
        target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PicBookUnpublishVh target = this.target;
        // A second unbind throws here, because the first call clears target before nulling the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only view fields are cleared; popupWindow and listener stay on the holder.
        target.mImagePoint = null;
        target.mImgDubCover = null;
        target.tvCreateTime = null;
        target.mTvPictureBook = null;
        target.mMore = null;
        target.mSelectBtn = null;
        target.mSubmit = null;
        target.mLlScore = null;
    }
}
