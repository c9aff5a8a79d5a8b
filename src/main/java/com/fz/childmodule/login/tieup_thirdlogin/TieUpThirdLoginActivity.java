/*
 * Hosts TieUpThirdLoginFragment in a SimpleFragmentActivity with the same styling as the
 * bind-phone screen: a white status bar with dark text and a white back bar without a divider. The
 * title is a fixed string literal rather than a resource. onCreate creates a
 * TieUpThirdLoginPresenter, which is given the fragment as its contract View. Activity results are
 * handed straight to the fragment instead of being handled here, so the fragment decides what each
 * result does.
 */
package com.fz.childmodule.login.tieup_thirdlogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TieUpThirdLoginActivity extends SimpleFragmentActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public BaseFragment createFragment() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8121, new Class[0], BaseFragment.class);
    if (proxy.isSupported) {
      return (BaseFragment) proxy.result;
    }
    // Same two-step proxy check as the bind-phone activity; with no patch loaded, a new
    // TieUpThirdLoginFragment is built.
    PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8118, new Class[0], TieUpThirdLoginFragment.class);
    return fragmentProxy.isSupported ? (TieUpThirdLoginFragment) fragmentProxy.result : new TieUpThirdLoginFragment();
  }

  /**
   * super.onActivityResult is not called here; each result is passed to the fragment as it
   * arrives, and the cast assumes fragment is a TieUpThirdLoginFragment.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8120, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    ((TieUpThirdLoginFragment) fragment).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8119, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
    FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
    FZSystemBarUtils.setStatusBarDarkFont(this);

    backButton.init(this);
    backButton.setBackgroundColor(Color.WHITE);
    backButton.setDividerVisibile(false);

    setTitle("解绑测试");
    // Same wiring as the bind-phone screen: the cast relies on fragment already being set and on
    // it implementing TieUpThirdLoginContract.View.
    new TieUpThirdLoginPresenter((TieUpThirdLoginContract.View) fragment);
  }
}
