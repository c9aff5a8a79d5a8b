/*
 * Binds the views of an FZRankSupportItemVH from a source view tree and sends clicks on
 * textSuports and layout_supports to target.onClick. The constructor fills nine holder fields and
 * keeps both clickable views, and unbind later clears those fields and detaches the two listeners.
 * Unbind works once, because target is nulled on the first call. Each listener and unbind first
 * give a Robust patch the chance to handle the call.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankSupportItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZRankSupportItemVH target;

    /**
     * Kept as plain Views so unbind can detach their listeners; only textSuports also has a typed
     * field on the holder.
     */
    public View supportsView;

    public View layoutSupportsView;

    @UiThread
    public FZRankSupportItemVH_ViewBinding(final FZRankSupportItemVH target, View source) {
        this.target = target;

        target.textRank = Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
        target.imgFrame = Utils.findRequiredViewAsType(source, R.id.imgFrame, "field 'imgFrame'", ImageView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        // One lookup serves both the field and the listener; a missing id throws
        // IllegalStateException naming both.
        View view = Utils.findRequiredView(source, R.id.textSuports, "field 'textSuports' and method 'onClick'");
        target.textSuports = Utils.castView(view, R.id.textSuports, "field 'textSuports'", TextView.class);
        supportsView = view;
        // The debounced tap reaches onClick, which only records the event for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,33991,new Class[]{View.class},Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
        target.mIvSupport = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'mIvSupport'", ImageView.class);
        // layout_supports has no field on the holder; castView only checks that the view is a
        // LinearLayout and throws otherwise.
        view = Utils.findRequiredView(source, R.id.layout_supports, "field 'mLayoutSupport' and method 'onClick'");
        Utils.castView(view, R.id.layout_supports, "field 'mLayoutSupport'", LinearLayout.class);
        layoutSupportsView = view;
        // This is the listener that triggers the support toggle in target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,33992,new Class[]{View.class},Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        target.mTvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'mTvAreaName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patched unbind skips all of the cleanup below, including listener removal.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,33990,new Class[0],Void.TYPE).isSupported)
            return;
        FZRankSupportItemVH target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textRank = null;
        target.imgFrame = null;
        target.imgAvatar = null;
        target.textSuports = null;
        target.textName = null;
        target.textTitle = null;
        target.mImgSex = null;
        target.mIvSupport = null;
        target.mTvAreaName = null;

        // Both views were set in the constructor, so they are non-null once construction has
        // finished.
        supportsView.setOnClickListener(null);
        supportsView = null;
        layoutSupportsView.setOnClickListener(null);
        layoutSupportsView = null;
    }
}
