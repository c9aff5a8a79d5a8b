/*
 * Binds a ShareWebViewActivity's web view, share text and back image to views found by id under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package com.fz.childmodule.studynavigation.report;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareWebViewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShareWebViewActivity target;

    @UiThread
    public ShareWebViewActivity_ViewBinding(ShareWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareWebViewActivity_ViewBinding(ShareWebViewActivity target, View source) {
        this.target = target;
        target.mShareWebView = Utils.findRequiredViewAsType(source, R.id.mFZWebView, "field 'mShareWebView'", WebView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.mImgback = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgback'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the patch proxy takes the call, the binding is left as is and no fields are cleared.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24341, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24341, new Class[0], Void.TYPE);
            return;
        }

        ShareWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first makes any later call to unbind fail at the check above.
        this.target = null;

        // The activity then no longer holds these three views through its fields.
        target.mShareWebView = null;
        target.tvShare = null;
        target.mImgback = null;
    }
}
