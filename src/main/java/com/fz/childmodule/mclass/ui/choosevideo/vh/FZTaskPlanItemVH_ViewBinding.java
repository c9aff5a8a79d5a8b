/*
 * Connects FZTaskPlanItemVH's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each view by id and stores it on the target. unbind nulls those
 * fields and forgets the target, so it can run once per binding.
 */
package com.fz.childmodule.mclass.ui.choosevideo.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskPlanItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTaskPlanItemVH target;

    @UiThread
    public FZTaskPlanItemVH_ViewBinding(FZTaskPlanItemVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is absent or of another type, so the layout must
        // contain every id listed here.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.textPlayNum = Utils.findRequiredViewAsType(source, R.id.textPlayNum, "field 'textPlayNum'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.mTvTag, "field 'mTvTag'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
        target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layoutBg, "field 'mLayoutBg'", RelativeLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        // textName and layoutInfo are looked up but not stored, so they only have to exist in the
        // layout.
        Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textCourseTag = Utils.findRequiredViewAsType(source, R.id.textCourseTag, "field 'textCourseTag'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", LinearLayout.class);
        target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTaskPlanItemVH target = this.target;
        // Calling unbind a second time throws IllegalStateException because target is already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields is what makes any later unbind hit the check
        // above.
        this.target = null;
        target.imgBg = null;
        target.textPlayNum = null;
        target.mTvTag = null;
        target.textDuration = null;
        target.mLayoutBg = null;
        target.textTitle = null;
        target.textCourseTag = null;
        target.selectImg = null;
    }
}
