/*
 * Binds the views of one item layout into the public fields of a DubShowItemVH and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up each required view
 * under the given root and stores it in the holder. unbind sets every one of those fields back to
 * null and drops the held target. The constructor therefore always comes first, and unbind may run
 * only once per binding; a second call throws.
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

public class DubShowItemVH_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy; when a Robust patch is installed for this class, unbind can
     * be redirected to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared,
     * which is how a repeated unbind is detected.
     */
    public DubShowItemVH target;

    @UiThread
    public DubShowItemVH_ViewBinding(DubShowItemVH target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent under source, with the quoted field name in
        // the message, so a layout missing any of these ids fails at bind time rather than later
        // as a null view.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // The AsType variant also casts to the given class, so an id that points at a view of
        // another type fails here as well.
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
        target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvDubScore = Utils.findRequiredViewAsType(source, R.id.tv_dub_score, "field 'tvDubScore'", TextView.class);
        target.tvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'tvDubTime'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
        target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
        target.mIvShowUnLook = Utils.findRequiredViewAsType(source, R.id.iv_show_unlook, "field 'mIvShowUnLook'", ImageView.class);
        target.mImgDubFace = Utils.findRequiredViewAsType(source, R.id.mImgDubFace, "field 'mImgDubFace'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If an installed patch reports this call as supported, the patched code has already run
        // and the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubShowItemVH target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field releases the holder's references to the views, so the holder no
        // longer keeps the layout reachable after unbinding.
        target.mImagePoint = null;
        target.view_line = null;
        target.mImgDubCover = null;
        target.mTvDubName = null;
        target.mTvCountPraise = null;
        target.mTvCountComment = null;
        target.mViewSpace = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.layout_left_line = null;
        target.tvCreateTime = null;
        target.tvDubScore = null;
        target.tvDubTime = null;
        target.imgMore = null;
        target.selectBtn = null;
        target.mIvShowUnLook = null;
        target.mImgDubFace = null;
    }
}
