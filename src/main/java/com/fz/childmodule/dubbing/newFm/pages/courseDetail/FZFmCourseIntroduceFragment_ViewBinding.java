/*
 * Binds the fragment's two nickname text views and its web view from an inflated layout, and
 * unbind() nulls them again. A binding clears its target once, and a second unbind() throws.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseIntroduceFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZFmCourseIntroduceFragment target;

    @UiThread
    public FZFmCourseIntroduceFragment_ViewBinding(FZFmCourseIntroduceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout change surfaces here at bind time.
        target.tvEditUser = Utils.findRequiredViewAsType(source, R.id.tv_edit_user, "field 'tvEditUser'", TextView.class);
        target.tvCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tvCheckUser'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FZWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseIntroduceFragment target = this.target;
        // A second unbind() fails loudly rather than clearing fields of a fragment it no longer
        // owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding holds no reference
        // to the fragment afterwards.
        this.target = null;

        target.tvEditUser = null;
        target.tvCheckUser = null;
        target.mWebView = null;
    }
}
