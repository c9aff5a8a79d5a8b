/*
 * Binds HomeFragment's views and click handlers to a layout root and later releases them. The
 * constructor looks up each view by id and writes most of them into the fragment's fields. It also
 * attaches a debounced listener to nine views, each forwarding the click to the fragment's single
 * onClick. The clickable views are kept in this object's own fields, because unbind uses them to
 * detach the listeners after nulling the fragment's fields. Construction must come first, and
 * unbind may run only once.
 */
package com.fz.module.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.main.view.TextSwitcherView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One instance serves one fragment and one view tree; after unbind its target stays null, so
 * binding again needs a new instance.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The fragment being bound; unbind nulls it, which is how a second unbind is detected.
   */
  public HomeFragment target;

  /**
   * Kept only so unbind can detach its click listener; the other View fields below serve the same
   * purpose.
   */
  public View imgPetView;

  public View layoutGuideView;

  public View imgMsgView;

  public View imgMsg2View;

  public View btnSearchView;

  public View btnSearch2View;

  public View flLayoutView;

  public View flLayout2View;

  public View btnCloseGuideView;

  /**
   * A missing view, or one of the wrong type, makes the matching lookup throw and aborts
   * construction partway, with earlier fields already set on the fragment.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message, naming the field whose view is
    // missing.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshView'", SwipeRefreshRecyclerView.class);
    target.mTvSwitchView = Utils.findRequiredViewAsType(source, R.id.tv_switch_view, "field 'mTvSwitchView'", TextSwitcherView.class);
    // Looked up only so that a missing view still fails the binding
    Utils.findRequiredViewAsType(source, R.id.tv_switch_view2, "field 'mTvSwitchView2'", TextSwitcherView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", LinearLayout.class);
    // Found as a plain View first so the same instance can be cast for the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.imgPet, "field 'imgPet' and method 'onClick'");
    target.imgPet = Utils.castView(view, R.id.imgPet, "field 'imgPet'", ImageView.class);
    imgPetView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        // When PatchProxy reports the click as handled, the fragment's onClick is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31972, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        // Uses the constructor's target, not this.target, so the listener keeps reaching the
        // fragment until unbind removes it.
        target.onClick(v);
      }
    });
    // Stored untyped as View, so no cast check applies.
    target.imgPoint = Utils.findRequiredView(source, R.id.imgPoint, "field 'imgPoint'");
    target.imgPoint2 = Utils.findRequiredView(source, R.id.imgPoint2, "field 'imgPoint2'");
    target.ivAnimator = Utils.findRequiredViewAsType(source, R.id.iv_animator, "field 'ivAnimator'", ImageView.class);
    target.ivAnimator2 = Utils.findRequiredViewAsType(source, R.id.iv_animator2, "field 'ivAnimator2'", ImageView.class);
    target.ivTextAnimator = Utils.findRequiredViewAsType(source, R.id.iv_text_animator, "field 'ivTextAnimator'", ImageView.class);
    target.ivTextAnimator2 = Utils.findRequiredViewAsType(source, R.id.iv_text_animator2, "field 'ivTextAnimator2'", ImageView.class);
    target.actionBar2 = Utils.findRequiredViewAsType(source, R.id.actionBar2, "field 'actionBar2'", LinearLayout.class);
    // Same pattern as imgPet, but the cast requires a ViewGroup; both the guide layout and
    // mBtnCloseGuide route their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.mLayoutGuide, "field 'mLayoutGuide' and method 'onClick'");
    target.mLayoutGuide = Utils.castView(view, R.id.mLayoutGuide, "field 'mLayoutGuide'", ViewGroup.class);
    layoutGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31973, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    // Looked up only so that missing views still fail the binding
    Utils.findRequiredViewAsType(source, R.id.imgGuide, "field 'imgGuide'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.imgFloatAD, "field 'imgFloatAD'", ImageView.class);
    // Bound for its click only, with no fragment field; one onClick serves every view here and
    // must tell them apart, for example by v.getId().
    view = Utils.findRequiredView(source, R.id.imgMsg, "method 'onClick'");
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31974, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMsg2, "method 'onClick'");
    imgMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31975, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31976, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch2, "method 'onClick'");
    btnSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31977, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31978, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout2, "method 'onClick'");
    flLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31979, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    // Last listener attached; unbind detaches the stored views in the same order they are stored
    // here.
    view = Utils.findRequiredView(source, R.id.mBtnCloseGuide, "method 'onClick'");
    btnCloseGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31980, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31971, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Copied to a local so the field can be cleared while the fragment's fields are still reached
    // through it.
    HomeFragment target = this.target;
    // A second call throws here, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment no longer references views of the unbound layout; mTvSwitchView2 and
    // the other lookup-only views were never stored, so nothing is cleared for them.
    target.layoutRoot = null;
    target.mSwipeRefreshView = null;
    target.mTvSwitchView = null;
    target.actionBar = null;
    target.imgPet = null;
    target.imgPoint = null;
    target.imgPoint2 = null;
    target.ivAnimator = null;
    target.ivAnimator2 = null;
    target.ivTextAnimator = null;
    target.ivTextAnimator2 = null;
    target.actionBar2 = null;
    target.mLayoutGuide = null;

    // Removing each listener breaks its hold on the fragment, which every forwarding listener
    // captured.
    imgPetView.setOnClickListener(null);
    imgPetView = null;
    layoutGuideView.setOnClickListener(null);
    layoutGuideView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgMsg2View.setOnClickListener(null);
    imgMsg2View = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSearch2View.setOnClickListener(null);
    btnSearch2View = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    flLayout2View.setOnClickListener(null);
    flLayout2View = null;
    btnCloseGuideView.setOnClickListener(null);
    btnCloseGuideView = null;
  }
}
