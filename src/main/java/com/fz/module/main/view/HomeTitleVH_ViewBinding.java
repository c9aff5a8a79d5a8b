/*
 * ButterKnife binding that fills HomeTitleVH's two TextViews from a source view and clears them
 * again on unbind. The constructor runs on the UI thread, and each binding can be released only
 * once.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTitleVH_ViewBinding implements Unbinder {
    public HomeTitleVH target;

    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public HomeTitleVH_ViewBinding(HomeTitleVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // view type, so the layout must contain both views.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeTitleVH target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.textTime = null;
    }
}
