/*
 * Binds CompleteInfoFragment's views from its root view and routes clicks on the grade label,
 * grade row and complete button to the fragment's onClick. The fields keep the clicked views so
 * unbind can detach their listeners; unbind nulls the fragment's view fields and can succeed only
 * once per binding.
 */
package com.fz.childmodule.login.complete_info;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.login.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompleteInfoFragment_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;

  public CompleteInfoFragment target;

  public View tvGradeView;
  public View btnCompleteView;
  public View layoutGradeView;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing from
   * source or the view has the wrong type.
   */
  @UiThread public CompleteInfoFragment_ViewBinding(final CompleteInfoFragment target, View source) {
    this.target = target;

  target.mEtNickname =
        Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'",
            ClearEditText.class);
  View view =
        Utils.findRequiredView(source, R.id.tvGrade, "field 'mTvGrade' and method 'onClick'");
  target.mTvGrade = Utils.castView(view, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
  tvGradeView = view;
  // DebouncingOnClickListener drops rapid repeat clicks; all three listeners forward to the same
  // fragment onClick, which dispatches on the view id.
  view.setOnClickListener(new DebouncingOnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void doClick(View p0) {
  if (PatchProxy.proxy(new Object[] { p0 }, this, changeQuickRedirect, false, 7867, new Class[] { View.class }, Void.TYPE).isSupported) {
  return;
}
    target.onClick(p0);
  }
});
    view =
   Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void doClick(View p0) {
  if (PatchProxy.proxy(new Object[] { p0 }, this, changeQuickRedirect, false, 7868, new Class[] { View.class }, Void.TYPE).isSupported) {
  return;
}
    target.onClick(p0);
  }
});
    view =
  Utils.findRequiredView(source, R.id.layout_grade, "field 'mLayoutGrade' and method 'onClick'");
    // The cast only checks the row's type; its result is not stored, and the view is kept solely
    // so its listener can be removed.
    Utils.castView(view, R.id.layout_grade, "field 'mLayoutGrade'", RelativeLayout.class);
    layoutGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void doClick(View p0) {
  if (PatchProxy.proxy(new Object[] { p0 }, this, changeQuickRedirect, false, 7869, new Class[] { View.class }, Void.TYPE).isSupported) {
  return;
}
    target.onClick(p0);
  }
});
  }

  @Override
  @CallSuper public void unbind() {
  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7866, new Class[0], Void.TYPE).isSupported) {
  return;
}
    CompleteInfoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
    throw new IllegalStateException("Bindings already cleared.");
  }
    // Cleared before the resets below so this binding no longer holds the fragment.
    this.target = null;

    target.mEtNickname = null;
  target.mTvGrade = null;
  target.mBtnComplete = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // fragment.
    this.tvGradeView.setOnClickListener(null);
    this.tvGradeView = null;
    this.btnCompleteView.setOnClickListener(null);
    this.btnCompleteView = null;
    this.layoutGradeView.setOnClickListener(null);
    this.layoutGradeView = null;
  }
}
