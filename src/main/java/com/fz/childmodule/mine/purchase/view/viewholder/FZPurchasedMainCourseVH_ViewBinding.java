/*
 * Binds the six views of a purchased-course row onto FZPurchasedMainCourseVH fields in the
 * constructor, and clears them again in unbind. The constructor runs on the UI thread against the
 * inflated row. unbind may run only once per binding, because it drops its own target before
 * nulling the fields.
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

public class FZPurchasedMainCourseVH_ViewBinding implements Unbinder {
    public FZPurchasedMainCourseVH target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public FZPurchasedMainCourseVH_ViewBinding(FZPurchasedMainCourseVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted text names the field in that error.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'mTvCourseCount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a hot-patch redirect is installed and reports the call as handled, the patch replaces
        // this body and nothing is cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPurchasedMainCourseVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvCourseCount = null;
        target.mTvTime = null;
        target.mViewLine = null;
    }
}
