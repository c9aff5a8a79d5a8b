/*
 * Connects an FZFmAudioHeaderVH to the views of an inflated layout and later lets it drop them
 * again. The constructor resolves each view by resource id under the given source view and writes
 * it straight into the holder's public fields. unbind reverses this by nulling the same fields,
 * and a binding object can be unbound only once.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmAudioHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder currently bound. The constructor sets it and unbind clears it, and unbind uses null
     * here to detect a second call.
     */
    public FZFmAudioHeaderVH target;

    @UiThread
    public FZFmAudioHeaderVH_ViewBinding(FZFmAudioHeaderVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent under source. It fails the same way when the view is not of the given
        // class, so a layout edit that drops or retypes a view surfaces here at construction.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FZWebView.class);
        target.mLayoutSoldOut = Utils.findRequiredViewAsType(source, R.id.layout_sold_out, "field 'mLayoutSoldOut'", FrameLayout.class);
        target.mViewWebViewLine = Utils.findRequiredView(source, R.id.view_web_view_line, "field 'mViewWebViewLine'");
        target.mLayoutTitleSuggest = Utils.findRequiredView(source, R.id.layout_title_suggest, "field 'mLayoutTitleSuggest'");
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mTvGoDub = Utils.findRequiredViewAsType(source, R.id.tv_go_dub, "", TextView.class);
        // The view is looked up (and must exist) but is not kept on the holder
        Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the PatchProxy redirect reports the call as handled, none of the clearing below
        // runs and the holder keeps its views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5047, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZFmAudioHeaderVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mWebView = null;
        target.mLayoutSoldOut = null;
        target.mViewWebViewLine = null;
        target.mLayoutTitleSuggest = null;
        target.mLayoutContent = null;
        target.mTvGoDub = null;
    }
}
