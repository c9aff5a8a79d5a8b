/*
 * Binding for FZBlackListVH in ButterKnife's form. The constructor looks up each of the four row
 * views in the inflated source and stores it in the holder's fields, and unbind clears them again.
 * The binding holds target between those two calls, and unbind may succeed only once.
 */
package com.fz.childmodule.mine.black_list;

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

public class FZBlackListVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZBlackListVH target;

    @UiThread
    public FZBlackListVH_ViewBinding(FZBlackListVH target, View source) {
        this.target = target;

        // findRequiredView and its typed form throw if the id is missing or, for the typed form,
        // if the view is not of the given class; the quoted field name goes into that error
        // message.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16628, new Class[0], void.class).isSupported) return;

        FZBlackListVH target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above; nulling the four
        // fields then drops the holder's references to the row's views.
        this.target = null;

        target.mImgHead = null;
        target.mTvName = null;
        target.mViewLine = null;
        target.mTvRemove = null;
    }
}
