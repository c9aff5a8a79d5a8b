/*
 * Binding class that ButterKnife.bind looks up for FZTaskItemVH. Its constructor resolves each
 * view id in the inflated row and assigns it into the holder's public fields, and unbind later
 * clears them. Lookups go through Utils.findRequiredView and findRequiredViewAsType, so an id
 * missing from the layout fails during binding, with the quoted field name in the message, rather
 * than later during updateView.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZTaskItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind uses it to detect a second call.
     */
    public FZTaskItemVH target;

    @UiThread
    public FZTaskItemVH_ViewBinding(FZTaskItemVH target, View source) {
        this.target = target;

        // The views are resolved with R.id, while the holder's annotations name R2.id, so both
        // must refer to the same ids in child_class_task_item.
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", LinearLayout.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        View view;
        view = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mImgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'mImgEnd'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircularSeekBar.class);
        view = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        view = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        target.mImgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'mImgYes'", ImageView.class);
        target.mLayoutCardInfo = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'mLayoutCardInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12592, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZTaskItemVH target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer keeps the holder reachable.
        this.target = null;

        // Each view field assigned in the constructor is nulled so that the holder stops
        // referencing the row's view hierarchy; updateView must not run after this.
        target.mViewSpace = null;
        target.mTvTime = null;
        target.mLayoutTime = null;
        target.mViewLine = null;
        target.mImgEnd = null;
        target.mTvName = null;
        target.mTvCount = null;
        target.mTvTaskType = null;
        target.mTvEndTime = null;
        target.mTvProgress = null;
        target.mCircleProgress = null;
        target.mImgYes = null;
        target.mLayoutCardInfo = null;
    }
}
