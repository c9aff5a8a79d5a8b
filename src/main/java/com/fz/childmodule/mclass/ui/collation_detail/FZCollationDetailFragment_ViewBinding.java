/*
 * Binds the collation detail fragment's views: the constructor finds each required view by id,
 * stores it in the fragment's field, and wires the three clickable views to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and removing those listeners,
 * and it can run only once per binding.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class FZCollationDetailFragment_ViewBinding implements Unbinder{

  private FZCollationDetailFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View imgBackClickView;
  private View imgBackNormalClickView;
  private View addDownloadClickView;

  @UiThread
  public FZCollationDetailFragment_ViewBinding(
      final FZCollationDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvAlbumTag = Utils.findRequiredViewAsType(source, R.id.tv_album_tag, "field 'mTvAlbumTag'", TextView.class);
    target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'mTvAlbumTitle'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mLayoutAlbumTitle = Utils.findRequiredViewAsType(source, R.id.layout_album_title, "field 'mLayoutAlbumTitle'", LinearLayout.class);
    // Found and cast in two steps because the same view is stored in the field and also given a
    // click listener.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackClickView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView
        .class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRefreshViewCourse = Utils.findRequiredViewAsType(source, R.id.refresh_view_course, "field 'mRefreshViewCourse'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onViewClicked'");
    target.mImgBackNormal = Utils.castView(view, R.id.img_back_normal, "field 'mImgBackNormal'", ImageView.class);
    imgBackNormalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_download, "field 'mTvAddDownload' and method 'onViewClicked'");
    target.mTvAddDownload = Utils.castView(view, R.id.tv_add_download, "field 'mTvAddDownload'", TextView.class);
    addDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZCollationDetailFragment target = this.target;
    // A second unbind fails fast instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first so a failure later in this method still leaves the binding marked as
    // released.
    this.target = null;

    target.mImgCover = null;
    target.mTvAlbumTag = null;
    target.mTvAlbumTitle = null;
    target.mTvIntroduction = null;
    target.mLayoutAlbumTitle = null;
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mLayoutTitle = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mRefreshViewCourse = null;
    target.mImgBackNormal = null;
    target.mTvAddDownload = null;

    // Removing the listeners drops the views' reference to the fragment through
    // target.onViewClicked.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgBackNormalClickView.setOnClickListener(null);
    imgBackNormalClickView = null;
    addDownloadClickView.setOnClickListener(null);
    addDownloadClickView = null;
  }
}
