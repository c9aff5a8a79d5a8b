/*
 * Links a cartoon-English course row's views to the FZPurchasedCartoonEnglishVH fields and clears
 * them on unbind. The constructor looks up the ids under the row root and requires each one to
 * exist with the expected class. unbind() may be called only once, and it nulls the four stored
 * fields.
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

public class FZPurchasedCartoonEnglishVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook; unbind() returns early when PatchProxy.proxy reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder until unbind(); null afterwards, which makes a second unbind() throw.
     */
    public FZPurchasedCartoonEnglishVH target;

    /**
     * The required lookups throw at construction time if the row layout lacks any of these ids or
     * holds a view of another class.
     */
    @UiThread
    public FZPurchasedCartoonEnglishVH_ViewBinding(FZPurchasedCartoonEnglishVH target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'mTvCourseCount'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // view_line is stored as a plain View, without any class check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPurchasedCartoonEnglishVH target = this.target;
        // Guards against a second unbind() after the fields have already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, then only the fields this binding stored.
        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvCourseCount = null;
        target.mViewLine = null;
    }
}
