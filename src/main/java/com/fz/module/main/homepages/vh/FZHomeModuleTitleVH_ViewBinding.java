/*
 * Attaches FZHomeModuleTitleVH's four view fields to the views in the heading layout and detaches
 * them all on unbind. ButterKnife.bind finds this class by the target's class name with the
 * _ViewBinding suffix. Every lookup is required, so the layout must contain all four ids.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;

public class FZHomeModuleTitleVH_ViewBinding implements Unbinder {
    public FZHomeModuleTitleVH target;

    @UiThread
    public FZHomeModuleTitleVH_ViewBinding(FZHomeModuleTitleVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type. The first failure
        // stops the rest, so later fields stay unassigned.
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTextMore = Utils.findRequiredViewAsType(source, R.id.tv_go_more, "field 'mTextMore'", TextView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZHomeModuleTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a second unbind call hits the
        // exception above instead of nulling fields twice.
        this.target = null;

        target.mImgIcon = null;
        target.mTvTitle = null;
        target.mTextMore = null;
        target.mLayoutRefresh = null;
    }
}
