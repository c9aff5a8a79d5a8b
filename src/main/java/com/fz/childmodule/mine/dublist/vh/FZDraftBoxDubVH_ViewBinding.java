/*
 * Binds the views of a dub item layout onto an FZDraftBoxDubVH and releases them again. The
 * constructor looks each view up by resource id in the inflated item view and stores it on a
 * holder field. ButterKnife's Utils throws if a required view is missing or has the wrong type,
 * quoting the field description in its message. unbind() may run only once per binding: it takes
 * the holder reference, clears it so a repeat call fails, then nulls each field the constructor
 * assigned.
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

public class FZDraftBoxDubVH_ViewBinding implements Unbinder {
    /**
     * Static redirect hook read by the PatchProxy.proxy check at the top of unbind(); while no
     * redirect claims the call, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder the views were written to; non-null from construction until unbind(), and its null
     * value is what marks the bindings as already cleared.
     */
    public FZDraftBoxDubVH target;

    @UiThread
    public FZDraftBoxDubVH_ViewBinding(FZDraftBoxDubVH target, View source) {
        this.target = target;

        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
        // findRequiredView returns a plain View with no type check, which matches the View-typed
        // field it fills.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        // The following views are only checked for presence, not kept on the holder
        Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
        target.tvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'tvDubTime'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
        target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the redirect reports this call as supported, it has already run in place of this
        // body, so the holder's fields are left untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDraftBoxDubVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are reset, so the null check above rejects
        // any later unbind() call.
        this.target = null;

        target.mImgDubCover = null;
        target.mTvDubName = null;
        target.mImagePoint = null;
        target.mViewSpace = null;
        target.mLayoutTitle = null;
        target.tvCreateTime = null;
        target.submit = null;
        target.tvDubTime = null;
        target.tvPercent = null;
        target.imgMore = null;
        target.selectBtn = null;
    }
}
