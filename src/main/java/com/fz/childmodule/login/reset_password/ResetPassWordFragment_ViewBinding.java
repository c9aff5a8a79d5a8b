/*
 * Connects the fragment's annotated fields and click handler to the inflated layout;
 * ButterKnife.bind in initView builds this and returns it as the Unbinder. The constructor looks
 * up seven required views, casts each one to its field type, and routes clicks on the reset button
 * and both code buttons to target.onClick. unbind reverses all of this.
 */
package com.fz.childmodule.login.reset_password;

import android.view.View;
import android.widget.Button;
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

public class ResetPassWordFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  public ResetPassWordFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View btnResetView;

  public View getVoiceCodeView;

  public View tvCodeView;

  @UiThread
  public ResetPassWordFragment_ViewBinding(final ResetPassWordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so a layout change fails at bind time rather
    // than later.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mEtPhoneNum'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", ClearEditText.class);
    target.mEtNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'mEtNewPasswordConfirm'", ClearEditText.class);
    // A single lookup serves both the field and the click listener of each clickable view.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_reset, "field 'mBtnLogin'", Button.class);
    btnResetView = view;
    // ButterKnife's debouncing listener drops repeat clicks on any bound view until the main
    // looper runs the re-enable it posts, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8021, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        };
        // All three listeners call the same target.onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVoiceCode, "field 'mTvGetVoiceCode' and method 'onClick'");
    target.mTvGetVoiceCode = Utils.castView(view, R.id.getVoiceCode, "field 'mTvGetVoiceCode'", TextView.class);
    getVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8022, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        };
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tvCode, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8023, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        };
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8020, new Class[0], Void.TYPE).isSupported) {
      return;
    };
    ResetPassWordFragment target = this.target;
    // A second unbind throws, and onDestroyView calls it once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and a pending countdown tick then fails on mTvCode
    // inside its try block and stops reposting.
    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordConfirm = null;
    target.mBtnLogin = null;
    target.mTvGetVoiceCode = null;
    target.mTvCode = null;

    // Clearing the listeners stops the views from holding anonymous listeners that reference
    // target.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    getVoiceCodeView.setOnClickListener(null);
    getVoiceCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
