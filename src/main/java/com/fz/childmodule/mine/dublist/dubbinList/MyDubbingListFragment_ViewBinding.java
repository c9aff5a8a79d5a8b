/*
 * Wires MyDubbingListFragment's search box, search button, clear icon, list and delete button to
 * the fragment's layout. Clicks on the search and delete buttons are routed to the fragment's
 * onClick. unbind undoes both the field assignments and the click listeners, and may run only
 * once.
 */
package com.fz.childmodule.mine.dublist.dubbinList;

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

public class MyDubbingListFragment_ViewBinding implements Unbinder {
  private MyDubbingListFragment target;

  /**
   * Kept so unbind can detach the click listener after target's own fields are nulled.
   */
  private View searchBtnView;

  private View deleteView;

  @UiThread
  public MyDubbingListFragment_ViewBinding(final MyDubbingListFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
    // The same view serves as the searchBtn field and as the onClick source, so it is looked up
    // once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one double tap does
    // not run onClick twice.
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
    deleteView = view;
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
    MyDubbingListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchBtn = null;
    target.clear = null;
    target.mRefreshListView = null;
    target.delete = null;

    // The listeners are cleared as well, because they capture the fragment and would otherwise
    // keep it reachable from the views.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
