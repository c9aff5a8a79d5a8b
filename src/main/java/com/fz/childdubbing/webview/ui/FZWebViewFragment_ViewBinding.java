/*
 * Binds five views of a FZWebViewFragment, looked up by resource id under a root view, and clears
 * them again on unbind. The constructor keeps the target so unbind can null the same fields. After
 * that the binding is spent.
 */
package com.fz.childdubbing.webview.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childdubbing.R;

public class FZWebViewFragment_ViewBinding implements Unbinder {
  public FZWebViewFragment target;

  @UiThread
  public FZWebViewFragment_ViewBinding(FZWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name is used in that error message.
    target.mLayoutAlte = Utils.findRequiredViewAsType(source, R.id.layout_alte, "field 'mLayoutAlte'", ViewGroup.class);
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", ViewGroup.class);
    target.mFZWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mFZWebView'", QpyWebView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutFullPlay = Utils.findRequiredViewAsType(source, R.id.layout_full_play, "field 'mLayoutFullPlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZWebViewFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAlte = null;
    target.mLayoutBack = null;
    target.mFZWebView = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutFullPlay = null;
  }
}
