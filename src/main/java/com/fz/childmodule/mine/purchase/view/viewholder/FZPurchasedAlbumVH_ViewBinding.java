/*
 * Links the nine views of a purchased-album row to the FZPurchasedAlbumVH fields and releases them
 * again. The constructor looks up each required id under the row root and stores the result in the
 * holder. unbind() clears the holder reference and then those same fields, and it throws if it is
 * called a second time.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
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
 * FZPurchasedAlbumVH_ViewBinding
 *
 */
public class FZPurchasedAlbumVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook checked at the start of unbind().
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind(); the null state is what rejects a repeated
     * unbind().
     */
    public FZPurchasedAlbumVH target;

    /**
     * Each lookup throws if the id is absent or has a different view class, naming the field in
     * the error.
     */
    @UiThread
    public FZPurchasedAlbumVH_ViewBinding(FZPurchasedAlbumVH target, View source) {
        this.target = target;

        // The divider is bound as a plain View, so any view class is accepted for this id.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'mTvOutOfDate'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
        target.mTvCollects = Utils.findRequiredViewAsType(source, R.id.tvCollects, "field 'mTvCollects'", TextView.class);
        target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tvViews, "field 'mTvViews'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patched unbind() returns here and leaves all the fields set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPurchasedAlbumVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means the binding counts as used even if a
        // later step throws.
        this.target = null;

        target.mViewLine = null;
        target.mImgCover = null;
        target.mTvTag = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvOutOfDate = null;
        target.mTvSubTitle = null;
        target.mTvCollects = null;
        target.mTvViews = null;
    }
}
