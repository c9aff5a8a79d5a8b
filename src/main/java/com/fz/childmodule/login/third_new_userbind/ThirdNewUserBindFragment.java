/*
 * A phone-number form for the new-user binding flow: initView binds the views with ButterKnife,
 * and Submit is enabled only while the trimmed input is at least 11 characters. Tapping Submit
 * hands the number to the presenter's bindPhone. When that request succeeds, the presenter calls
 * back openCodeEnter, which opens the code entry screen for a result. onDestroyView releases the
 * view bindings.
 */
package com.fz.childmodule.login.third_new_userbind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.childmodule.login.code_login.CodeEnterActivity;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class ThirdNewUserBindFragment extends MvpFragment<ThirdNewUserBindContract.Presenter> implements ThirdNewUserBindContract.View {

  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R2.id.et_phone)
  public ClearEditText etPhone;
  @BindView(R2.id.btn_login)
  public Button btnLogin;

  /**
   * Set in initView and used in onDestroyView; unbinding nulls etPhone and btnLogin, so the view
   * fields must not be touched after that.
   */
  public Unbinder unbinder;

  @Override
  public int getContentId() {
    return R.layout.module_login_fragment_third_new_user_bind;
  }

  @Override
  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8109, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Must run before the listeners below, because etPhone and btnLogin stay null until this
    // binding fills them.
    unbinder = ButterKnife.bind(this, mRootView);
    hideToolbar();
    btnLogin.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8112, new Class[]{View.class}, Void.TYPE).isSupported) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        // Sends the trimmed number with area code 0, source "2", and the current user's uid turned
        // into a string for the openId parameter. Nothing is checked here beyond the button being
        // enabled.
        mPresenter.bindPhone(etPhone.getText().toString().trim(), 0, "2", ModuleLoginManager.getInstance().getUser().uid + "");
        // Tracking comes after the request and its errors are swallowed, so a failed analytics
        // call never blocks the submit.
        try {
          HashMap<String, Object> param = new HashMap<>();
          param.put("click_location", "提交");
          LoginProviderManager.getInstance().mTrackProvider.track("login_phone_number_click", param);
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    etPhone.addTextChangedListener(new TextWatcher() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 8113, new Class[]{Editable.class}, Void.TYPE).isSupported) {
          return;
        }
        // Only the ends are trimmed, so inner spaces count: "13800000000" (11) enables the button,
        // while " 1380000000 " trims to 10 and disables it. The check runs only after the text
        // changes, so the button's state before any typing comes from the layout.
        if (etPhone.getText().toString().trim().length() >= 11) {
          btnLogin.setEnabled(true);
        } else {
          btnLogin.setEnabled(false);
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8110, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroyView();
    // Runs after super.onDestroyView, and needs the unbinder set by initView; otherwise this call
    // would fail on null.
    unbinder.unbind();
  }

  @Override
  public void openCodeEnter() {
    // Called by the presenter only after the code request succeeds.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8111, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Passes the same trimmed number on to the code entry screen, tagged with this page's name as
    // the source; started for a result (100, as ModuleLoginRouter.toEnterCode), so the activity
    // finishes this form once the binding reports OK.
    startActivityForResult(CodeEnterActivity.newIntent(mActivity, etPhone.getText().toString().trim(), true, "绑定手机页"), 100);
  }
}
