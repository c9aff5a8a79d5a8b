/*
 * Connects the four view fields of FZAppToolVH to views found by id in a row, and clears them
 * again on unbind. The constructor fills the fields at once. unbind nulls them and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.fz.childmodule.mine.recommend_app;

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

public class FZAppToolVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZAppToolVH target;

    @UiThread
    public FZAppToolVH_ViewBinding(FZAppToolVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, and names the field in the message; mLine only needs to be a View.
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZAppToolVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTvAppName = null;
        target.mTvAppIntro = null;
        target.mLine = null;
    }
}
