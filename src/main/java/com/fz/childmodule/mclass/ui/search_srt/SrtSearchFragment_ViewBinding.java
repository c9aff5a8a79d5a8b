/*
 * Binds SrtSearchFragment's views from an inflated layout by resource id and routes clicks on
 * eight of them to the fragment's onClick. The constructor looks up each required view and stores
 * many of them in the fragment's fields. It keeps the clickable ones in this object's fields so
 * they can be released later. unbind must be called once afterwards to null those fragment fields,
 * detach every click listener and drop the kept views; a second call throws.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.widget.FZClearEditText;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class SrtSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  public SrtSearchFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener without looking it up again.
   */
  public View cancelView;

  public View relevantView;

  public View newestView;

  public View hottestView;

  public View openFilterView;

  public View backView;

  public View deleteView;

  public View sureView;

  @UiThread
  public SrtSearchFragment_ViewBinding(final SrtSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from
    // source or the view has another type, so layout and fragment must stay in step.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", FZClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once. Every listener here forwards to the
    // same onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHistoryWord = Utils.findRequiredViewAsType(source, R.id.layout_history_word, "field 'mLayoutHistoryWord'", FlowLayout.class);
    target.mLayoutHotWord = Utils.findRequiredViewAsType(source, R.id.layout_hot_word, "field 'mLayoutHotWord'", FlowLayout.class);
    target.mLayoutHistoryHot = Utils.findRequiredViewAsType(source, R.id.layout_history_hot, "field 'mLayoutHistoryHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relevant, "field 'mTvRelevant' and method 'onClick'");
    target.mTvRelevant = Utils.castView(view, R.id.tv_relevant, "field 'mTvRelevant'", TextView.class);
    relevantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onClick'");
    target.mTvNewest = Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hottest, "field 'mTvHottest' and method 'onClick'");
    target.mTvHottest = Utils.castView(view, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
    hottestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_open_filter, "field 'mLayoutOpenFilter' and method 'onClick'");
    Utils.castView(view, R.id.layout_open_filter, "field 'mLayoutOpenFilter'", FrameLayout.class);
    openFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mLayoutFilter'", LinearLayout.class);
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mSrvSearchResult = Utils.findRequiredViewAsType(source, R.id.srv_search_result, "field 'mSrvSearchResult'", SwipeRefreshRecyclerView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
    Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
    // img_back, img_delete and tv_sure get a click route but no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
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
    SrtSearchFragment target = this.target;
    // Checked first, so a repeated unbind throws before touching any view or field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its view references once its views are gone.
    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mLayoutHistoryWord = null;
    target.mLayoutHotWord = null;
    target.mLayoutHistoryHot = null;
    target.mTvRelevant = null;
    target.mTvNewest = null;
    target.mTvHottest = null;
    target.mImgArrow = null;
    target.mRvFilter = null;
    target.mSrvSearchResult = null;
    target.mLayoutResult = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped;
    // otherwise a view that outlives the binding would still reach the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    relevantView.setOnClickListener(null);
    relevantView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    hottestView.setOnClickListener(null);
    hottestView = null;
    openFilterView.setOnClickListener(null);
    openFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
