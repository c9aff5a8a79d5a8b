/*
 * Hosts the screen for changing the bound phone number: createFragment supplies a
 * FZChangeBindPhoneFragment, and onCreate, after super.onCreate, builds a
 * FZChangeBindPhonePresenter from that fragment and a new MineModel, then sets the title.
 */
package com.fz.childmodule.mine.setting.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.contract.FZChangeBindPhoneContract;
import com.fz.childmodule.mine.setting.presenter.FZChangeBindPhonePresenter;
import com.fz.childmodule.mine.setting.view.FZChangeBindPhoneFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 手机号码更换
 */
public class FZChangeBindPhoneActivity extends FZBaseFragmentActivity {

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20015, new Class[]{Bundle.class}, Void.TYPE).isSupported)
      return;
    super.onCreate(savedInstanceState);
    // The presenter is not kept in a field here; it is handed only the fragment and the model, so
    // any later use depends on links made in its constructor.
    new FZChangeBindPhonePresenter((FZChangeBindPhoneContract.View) mFragment,
        new MineModel());
    mTvTitle.setText("更换手机号");
  }

  @Override
  public Fragment createFragment() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20017, new Class[0], Fragment.class);
    if (result.isSupported) {
      return (Fragment) result.result;
    }
    PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20016, new Class[0], FZChangeBindPhoneFragment.class);
    // Unless a patch supplies a result, this returns a new FZChangeBindPhoneFragment each time.
    return fragmentResult.isSupported ? (FZChangeBindPhoneFragment) fragmentResult.result : new FZChangeBindPhoneFragment();
  }

}
