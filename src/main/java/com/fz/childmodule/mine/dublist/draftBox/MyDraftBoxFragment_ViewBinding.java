/*
 * Connects MyDraftBoxFragment's ButterKnife fields and its @OnClick handler to the fragment
 * layout. Each bound id is found and cast, and the search and delete buttons both send taps to
 * target.onClick, which tells them apart by view id. Taps go through DebouncingOnClickListener,
 * which filters rapid repeat taps. unbind sets the fields to null and detaches both listeners.
 */
package com.fz.childmodule.mine.dublist.draftBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class MyDraftBoxFragment_ViewBinding implements Unbinder {
  private MyDraftBoxFragment target;

  private View viewSearchBtn;

  private View viewDelete;

  @UiThread
  public MyDraftBoxFragment_ViewBinding(final MyDraftBoxFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
    // The search and delete views are also kept in their own fields, so unbind can remove their
    // listeners after the target's fields are set to null.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    viewSearchBtn = view;
    // The anonymous listener holds the final target, so the view keeps a reference to the fragment
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Valid once only; a second call throws because the target has already been cleared.
    MyDraftBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchBtn = null;
    target.clear = null;
    target.mRefreshListView = null;
    target.delete = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // callbacks.
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
