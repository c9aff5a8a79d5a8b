/*
 * Connects HomeCourseVH's annotated view fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each of the ten ids in the source view and assigns them to
 * the target. unbind releases the target and nulls every field, unless the PatchProxy hook reports
 * that a replacement handled the call.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.fz.module.main.base.view.RoundRelativeLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeCourseVH_ViewBinding implements Unbinder {

    /**
     * Static hook consulted by PatchProxy in unbind; while it stays null, the method's body runs
     * as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public HomeCourseVH target;

    @UiThread
    public HomeCourseVH_ViewBinding(HomeCourseVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has the wrong class, so
        // a layout that does not match the holder fails here, at bind time.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RoundRelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.mIsExplain = Utils.findRequiredViewAsType(source, R.id.mIsExplain, "field 'mIsExplain'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.textSubTitle, "field 'textSubTitle'", TextView.class);
        target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", ImageView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        target.recyclerNature = Utils.findRequiredViewAsType(source, R.id.recyclerNature, "field 'recyclerNature'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the proxy reports support, the call returns at once and none of the fields below are
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeCourseVH target = this.target;
        // A second unbind throws, because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.imgBg = null;
        target.textViews = null;
        target.textTime = null;
        target.mIsExplain = null;
        target.textTitle = null;
        target.textSubTitle = null;
        target.mIvInfo = null;
        target.mLayoutInfo = null;
        target.recyclerNature = null;
    }
}
