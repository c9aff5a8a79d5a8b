/*
 * Routed screen that hosts CompleteInfoFragment, connects it to a new CompleteInfoPresenter and
 * styles the status bar and title bar. onCreate injects the nickName extra through ARouter before
 * creating the presenter, which keeps that nickname for the fragment to prefill. Page views and
 * back-text clicks are reported to the tracking provider, with any exception from tracking
 * swallowed so it cannot break the screen.
 */
package com.fz.childmodule.login.complete_info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.LoginProviderManager;
import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@Route(path = "/login/router/complete_info")
public class CompleteInfoActivity extends SimpleFragmentActivity {

  /**
   * Filled from the nickName extra by the ARouter injector during onCreate; null when the extra is
   * absent.
   */
  @Autowired(name = "nickName")
  public String mNickName;

  public static ChangeQuickRedirect changeQuickRedirect;

  // Back press is ignored on this screen.
  @Override public void onBackPressed() {
  }

  /**
   * A patched result wins; otherwise a second PatchProxy check may supply the fragment, and only
   * then is a new CompleteInfoFragment built.
   */
  @Override
  public BaseFragment createFragment() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7853,
        new Class[0], BaseFragment.class);
    if (result.isSupported) {
      return (BaseFragment) result.result;
    }

    PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        7851, new Class[0], CompleteInfoFragment.class);
    if (fragmentResult.isSupported) {
      return (CompleteInfoFragment) fragmentResult.result;
    }
    return new CompleteInfoFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 7852,
        new Class[] { Bundle.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    // Must run before the presenter is built, because the presenter copies mNickName in its
    // constructor and would otherwise get null.
    ARouter.getInstance().inject(this);
    // fragment is the base class's field and must implement CompleteInfoContract.View; the
    // presenter registers itself on it, so no reference is kept here.
    new CompleteInfoPresenter((CompleteInfoContract.View) fragment, mNickName);
    FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
    FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0.0F);
    FZSystemBarUtils.setStatusBarDarkFont(this);
    backButton.init(this);
    backButton.setBackgroundColor(Color.WHITE);
    backButton.setDividerVisibile(false);
    // The right-hand text is hidden, so the listener set below only fires if it is made visible
    // again.
    backButton.tvRight.setVisibility(View.GONE);
    setTitle("完善信息");
    //埋点
    try {
      LoginProviderManager.getInstance().mTrackProvider.track("login_information_browse");
    } catch (Exception e) {

    }
    backButton.tvRight.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        // Even when a patch handles the click, it is still reported to SensorsDataAutoTrackHelper
        // before returning.
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 7855,
            new Class[] { View.class }, Void.TYPE).isSupported) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        //埋点
        try {
          HashMap<String, Object> extraParam = new HashMap<>();
          extraParam.put("click_location", "返回");
          LoginProviderManager.getInstance().mTrackProvider.track("login_information_click", extraParam);
        } catch (Exception e) {

        }
        CompleteInfoActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }
}
