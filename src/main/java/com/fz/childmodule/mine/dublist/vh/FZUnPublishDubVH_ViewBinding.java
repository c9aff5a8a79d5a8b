/*
 * Connects the views of the unpublished-dub item layout to FZUnPublishDubVH's fields and
 * disconnects them again. The constructor looks each view up by resource id in the item view and
 * assigns it to the matching holder field. A missing or mistyped view makes ButterKnife's Utils
 * throw, with the field description in the message. unbind() may run only once: it drops the
 * holder reference first, so a second call throws, then nulls each field the constructor assigned.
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

public class FZUnPublishDubVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind(); its null value is what makes a repeated unbind()
     * fail.
     */
    public FZUnPublishDubVH target;

    @UiThread
    public FZUnPublishDubVH_ViewBinding(FZUnPublishDubVH target, View source) {
        this.target = target;

        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
        // Untyped lookup with no cast, matching the View-typed field it fills.
        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        // Only checked for presence, not kept on the holder
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        // Like the title text view, this line only requires the view to exist; nothing is stored.
        Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
        // updateView writes the score, its colour and its visibility into this view, so the layout
        // must contain it.
        target.tvDubScore = Utils.findRequiredViewAsType(source, R.id.tv_dub_score, "field 'tvDubScore'", TextView.class);
        target.tvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'tvDubTime'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
        target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the redirect reports the call as supported, it has already run in place of this
        // body, and neither the reference nor the fields are cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUnPublishDubVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the null check above rejects any further unbind() call.
        this.target = null;

        target.mImgDubCover = null;
        target.mTvDubName = null;
        target.mImagePoint = null;
        target.mTvCountPraise = null;
        target.mTvCountComment = null;
        target.mViewSpace = null;
        target.mLayoutTitle = null;
        target.tvCreateTime = null;
        target.submit = null;
        target.tvDubScore = null;
        target.tvDubTime = null;
        target.imgMore = null;
        target.selectBtn = null;
    }
}
