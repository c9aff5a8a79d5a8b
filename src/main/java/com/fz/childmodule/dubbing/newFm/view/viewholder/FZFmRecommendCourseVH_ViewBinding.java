/*
 * Attaches an FZFmRecommendCourseVH to the seven views of its row layout and detaches them on
 * unbind. The constructor fills the holder's public fields from lookups by R id under source,
 * matching the R2 ids on the holder's @BindView fields. unbind clears the target reference and the
 * same seven fields. It throws IllegalStateException if the bindings were already cleared.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmRecommendCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZFmRecommendCourseVH target;

    @UiThread
    public FZFmRecommendCourseVH_ViewBinding(FZFmRecommendCourseVH target, View source) {
        this.target = target;

        // A missing id throws with the quoted field name, and wherever a class is given, a view of
        // another class throws too, so the layout must provide all seven views.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
        target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
        target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mTvViews'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the PatchProxy redirect reports the call as handled, nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5059, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZFmRecommendCourseVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mRbStar = null;
        target.mTvEvaluateCount = null;
        target.mTvBuyCount = null;
        target.mViewLine = null;
        target.mTvViews = null;
    }
}
