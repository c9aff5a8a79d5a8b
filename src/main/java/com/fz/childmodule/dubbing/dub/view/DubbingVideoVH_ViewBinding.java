/*
 * Connects the btnPlay view of a DubbingVideoVH layout to DubbingVideoVH.onClick through a
 * debouncing listener, and unbind() detaches it once.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;

public class DubbingVideoVH_ViewBinding implements Unbinder {
  public DubbingVideoVH target;

  public View btnPlayView;

  @UiThread
  public DubbingVideoVH_ViewBinding(final DubbingVideoVH target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no btnPlay; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btnPlay, "method 'onClick'");
    btnPlayView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before passing
    // one on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
  }
}
