/*
 * Assigns PicBookDraftVh's view fields from one row's view tree and clears them in unbind. The
 * constructor looks up each view by id; findRequiredView and findRequiredViewAsType throw if a
 * view is missing or has the wrong type, and the message names the field. Each binding can be
 * unbound only once.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookDraftVh_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; a later unbind sees null and throws.
     */
    public PicBookDraftVh target;

    /**
     * Runs on the main thread, as the annotation requires, because it reads views.
     */
    @UiThread
    public PicBookDraftVh_ViewBinding(PicBookDraftVh target, View source) {
        this.target = target;

        target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
        View view;
        // Several lookups only store into the local view, which checks that the layout contains
        // these views without keeping them in the holder.
        view = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        view = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgressRightText = Utils.findRequiredViewAsType(source, R.id.progressRightText, "field 'mProgressRightText'", TextView.class);
        target.mProgressLeftText = Utils.findRequiredViewAsType(source, R.id.progressLeftText, "field 'mProgressLeftText'", TextView.class);
        view = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        view = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvPictureBook = Utils.findRequiredViewAsType(source, R.id.tv_picture_book, "field 'mTvPictureBook'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
        target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'mSelectBtn'", ImageView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust patch supports unbind, the patch runs instead and no fields are cleared
        // here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17824, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        PicBookDraftVh target = this.target;
        // Clearing target before the fields makes a repeated unbind fail at once with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor set, so the holder drops its references to the
        // row's views.
        target.mImagePoint = null;
        target.mImgDubCover = null;
        target.mProgressRightText = null;
        target.mProgressLeftText = null;
        target.tvCreateTime = null;
        target.mProgressBar = null;
        target.mTvPictureBook = null;
        target.mMore = null;
        target.mSelectBtn = null;
        target.mSubmit = null;
    }
}
