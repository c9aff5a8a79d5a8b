/*
 * Butter Knife binding for the load-more holder. It finds the progress bar and the load-more
 * button in the item layout, assigns both to the holder and sends debounced button clicks to the
 * holder's onClick. unbind works once: it nulls both fields and detaches the click listener, and a
 * second call throws IllegalStateException.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;

/**
 * 加载更多
 */
public class FZCommentLoadMoreVH_ViewBinding implements Unbinder {
  public FZCommentLoadMoreVH target;

  public View btnLoadMoreView;

  @UiThread
  public FZCommentLoadMoreVH_ViewBinding(final FZCommentLoadMoreVH target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'onClick'");
    target.btnLoadMore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'", TextView.class);
    // Kept separately so unbind can still remove the listener after target.btnLoadMore has been
    // nulled.
    btnLoadMoreView = view;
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
    FZCommentLoadMoreVH target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.btnLoadMore = null;

    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
  }
}
