/*
 * Hosts the password login screen, reached through ARouter at /login/router/password or through
 * createIntent. onCreate reads isNeedBack and builds a LoginPresenter around the fragment from
 * createFragment. It also styles a white status bar and back bar; the bar's right text logs a
 * tracking event and closes the screen. onActivityResult treats an OK result for request code 100
 * as a completed login. It either returns OK to the caller or opens the main activity, and passes
 * every other result to LoginFragment.
 */
package com.fz.childmodule.login.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
        path = "/login/router/password"
)
public class LoginActivity extends SimpleFragmentActivity {
    /**
     * Decides whether a completed login returns to the caller or opens the main screen.
     */
    public boolean needBack;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginActivity() {
    }

    /**
     * When this extra is absent, for example when the activity is started through the route,
     * onCreate falls back to false.
     */
    public static Intent createIntent(Context context, boolean isNeedBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isNeedBack ? (byte)1 : 0)}, null, changeQuickRedirect, true, 7903, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent)result.result;
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isNeedBack", isNeedBack);
            return intent;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7905, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            ARouter.getInstance().inject(this);
            this.needBack = this.getIntent().getBooleanExtra("isNeedBack", false);
            // No field here keeps the presenter. The fragment is cast to LoginContract.View, so
            // createFragment must return an object that implements it.
            new LoginPresenter((LoginContract.View)this.fragment, this.needBack);
            FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
            // Opaque white, matching the white back bar set below.
            FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0.0F);
            FZSystemBarUtils.setStatusBarDarkFont(this);
            this.backButton.bindActivity(this);
            this.backButton.setBackgroundColor(Color.WHITE);
            this.backButton.setDividerVisibile(false);
            this.setTitle(R.string.module_login_btn_text_login_text);
            // The right text acts as a back action. Tracking failures are ignored so that finish()
            // still runs.
            this.backButton.tvRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7909, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        try {
                            HashMap<String, Object> pros = new HashMap<>();
                            pros.put("click_location", "返回");
                            LoginProviderManager.getInstance().mTrackProvider.track("password_login_click", pros);
                        } catch (Exception ignored) {
                        }

                        LoginActivity.this.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
        }
    }

    /**
     * Has two patch guards: the outer one covers this method and the inner one covers building the
     * fragment. Without patches it returns LoginFragment.newInstance().
     */
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7908, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment)result.result;
        } else {
            PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7906, new Class[0], LoginFragment.class);
            return !fragmentResult.isSupported ? LoginFragment.newInstance() : (LoginFragment)fragmentResult.result;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7907, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Both branches report RESULT_OK; needBack chooses between closing back to the caller
            // and starting the main activity before closing. Any other request or result is
            // forwarded to the hosted fragment, which must be a LoginFragment or the cast fails.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                if (this.needBack) {
                    this.setResult(RESULT_OK);
                    this.finish();
                } else {
                    this.setResult(RESULT_OK);
                    this.startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent().putExtra("key_jump_from", "登录注册"));
                    this.finish();
                }
            } else {
                ((LoginFragment)this.fragment).onActivityResult(requestCode, resultCode, data);
            }

        }
    }
}
