/*
 * Follows ButterKnife's binding pattern: the constructor looks up the phone field and the submit
 * button in the given root view and stores them on the fragment. unbind() drops the reference to
 * the fragment and nulls those two fields.
 */
package com.fz.childmodule.login.third_new_userbind;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.login.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThirdNewUserBindFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ThirdNewUserBindFragment fragment;

  @UiThread
  public ThirdNewUserBindFragment_ViewBinding(ThirdNewUserBindFragment fragment, View view) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in its message.
    fragment.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'",
        ClearEditText.class);
    fragment.btnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btnLogin'",
        Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8114, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    ThirdNewUserBindFragment fragment = this.fragment;
    // A second unbind() throws, so each binding may be released only once.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.etPhone = null;
    fragment.btnLogin = null;
  }
}
