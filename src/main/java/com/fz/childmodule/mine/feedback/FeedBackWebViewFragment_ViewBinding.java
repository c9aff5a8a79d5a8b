/*
 * Connects a FeedBackWebViewFragment to its layout by storing the required WebView in feedbackWv.
 * unbind may run only once: it clears the binding's own reference, and a second call throws.
 */
package com.fz.childmodule.mine.feedback;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedBackWebViewFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedBackWebViewFragment target;

    @UiThread
    public FeedBackWebViewFragment_ViewBinding(FeedBackWebViewFragment target, View source) {
        this.target = target;

        // Throws if feedback_wv is missing from the layout or is not a WebView.
        target.feedbackWv = Utils.findRequiredViewAsType(source, R.id.feedback_wv, "field 'feedbackWv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When an installed Robust patch reports this method as handled, the patch result replaces
        // the body below.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedBackWebViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only this binding's reference is cleared; the fragment's feedbackWv field keeps its
        // view.
        this.target = null;
    }
}
