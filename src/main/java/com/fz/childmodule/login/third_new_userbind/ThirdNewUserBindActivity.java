/*
 * Shows the phone-binding form for a new user who came in through a third-party login, hosting
 * ThirdNewUserBindFragment inside SimpleFragmentActivity's back bar. onCreate styles a white
 * status bar with dark text and a white back bar without a divider, then creates a presenter that
 * attaches itself to the fragment. It records a browse event, and makes the back arrow record a
 * click before finishing. The fragment starts code entry for a result, and any RESULT_OK coming
 * back here closes this form.
 */
package com.fz.childmodule.login.third_new_userbind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.R;
import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@Route(
    path = "/login/router/third_new_user_bind_phone"
)
public class ThirdNewUserBindActivity extends SimpleFragmentActivity {
  /**
   * Read by every PatchProxy.proxy call below (Robust hot patching); when a loaded patch covers a
   * method, the patch's result is used and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public BaseFragment createFragment() {
    // Two proxy checks run in turn: one for this method and one for building the fragment; with no
    // patch loaded, both fall through to a fresh ThirdNewUserBindFragment.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8107, new Class[0], BaseFragment.class);
    if (proxy.isSupported) {
      return (BaseFragment) proxy.result;
    }
    PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8104, new Class[0], ThirdNewUserBindFragment.class);
    return fragmentProxy.isSupported ? (ThirdNewUserBindFragment) fragmentProxy.result : new ThirdNewUserBindFragment();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8106, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so any child screen that returns OK ends this one, not just
    // the code entry screen that the fragment starts with 100.
    if (resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8105, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
    FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
    FZSystemBarUtils.setStatusBarDarkFont(this);

    backButton.init(this);
    backButton.setBackgroundColor(Color.WHITE);
    backButton.setDividerVisibile(false);
    setTitle(R.string.module_login_bind_phone);

    // The presenter's constructor calls setPresenter on the view, so creating it is all the wiring
    // needed; the cast relies on fragment already being set, and on it implementing the contract's
    // View.
    new ThirdNewUserBindPresenter((ThirdNewUserBindContract.View) fragment);

    // Analytics errors are swallowed so that tracking can never stop the screen from opening.
    try {
      LoginProviderManager.getInstance().mTrackProvider.track("login_phone_number_browse");
    } catch (Exception e) {
    }
    // Replaces the back arrow's default handling so that a "back" click event is logged before the
    // activity finishes.
    backButton.imageLeft.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8108, new Class[]{View.class}, Void.TYPE).isSupported) {
          // Even when a patch handles the click, the Sensors auto-track call still runs, so the
          // click is always reported.
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        try {
          HashMap<String, Object> param = new HashMap<>();
          param.put("click_location", "返回");
          LoginProviderManager.getInstance().mTrackProvider.track("login_phone_number_click", param);
        } catch (Exception e) {
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }
}
