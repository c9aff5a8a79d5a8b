/*
 * Wires MyUnPublishFragment's view fields and its two click handlers. The constructor finds each
 * required view by id, and search_btn and delete both forward clicks to the fragment's onClick,
 * which tells them apart by id. The two clickable views are kept so unbind can detach their
 * listeners after nulling the fragment fields. unbind may run once; a second call throws.
 */
package com.fz.childmodule.mine.dublist;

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

public class MyUnPublishFragment_ViewBinding implements Unbinder {
  private MyUnPublishFragment target;

  private View searchBtnView;

  private View deleteView;

  @UiThread
  public MyUnPublishFragment_ViewBinding(final MyUnPublishFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
    // The message names both the field and the method, so a missing view reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchBtn = null;
    target.clear = null;
    target.mRefreshListView = null;
    target.delete = null;

    // Detaching the listeners stops the views from referencing the fragment through them.
    this.searchBtnView.setOnClickListener(null);
    this.searchBtnView = null;
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
  }
}
