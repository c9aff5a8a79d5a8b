/*
 * Binds the fragment's views: it looks up the search field, the word list, the back button and the
 * search layout in the inflated view, fills the two fragment fields and routes taps on the three
 * clickable views to the fragment's onClick through debouncing listeners. unbind clears those
 * fields and listeners and drops the fragment, so it can run only once.
 */
package com.fz.childmodule.mclass.ui.select_word;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.widget.FZClearEditText;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class SelectWordFragment_ViewBinding implements Unbinder {
  public SelectWordFragment target;

  public View etSearchView;
  public View backView;
  public View layoutSearchView;

  @UiThread
  public SelectWordFragment_ViewBinding(final SelectWordFragment target, View source) {
    this.target = target;


    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onClick'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", FZClearEditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The word list is assigned as a field only and gets no click listener.
    target.mSrvWord = Utils.findRequiredViewAsType(source, R.id.srv_word, "field 'mSrvWord'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectWordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind reach the null check and throw.
    this.target = null;


    target.mEtSearch = null;
    target.mSrvWord = null;

    // Removing the listeners stops the views from holding callbacks that reach the released
    // fragment.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
