/*
 * Connects the four view fields of FZNewFmModuleTitleVH to children of an inflated item view, and
 * clears them again on unbind. The constructor looks up each id under source. Unbind nulls the
 * fields and may be called only once per binding.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZNewFmModuleTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZNewFmModuleTitleVH target;

    @UiThread
    public FZNewFmModuleTitleVH_ViewBinding(FZNewFmModuleTitleVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing under
        // source or the view is not the requested class.
        target.mModuleLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_module_title, "field 'mModuleLayoutTitle'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNewFmModuleTitleVH target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mModuleLayoutTitle = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mIvMore = null;
    }
}
