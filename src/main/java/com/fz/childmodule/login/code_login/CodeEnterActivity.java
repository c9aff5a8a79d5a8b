/*
 * Hosts the verification-code entry screen, reached by router path or by newIntent. The launching
 * extras (mobile, bind-phone flag and source page) are injected into the autowired fields.
 * onCreate then hands those values to a new CodeEnterPresenter, with the fragment from
 * createFragment as its view. onCreate also styles a white status bar and title bar, records a
 * browse event, and makes the back image record a click event before finishing. A RESULT_OK
 * returned for request code 100 is forwarded to this screen's caller. Each non-empty method first
 * asks PatchProxy and skips its own body when that call reports it as supported.
 */
package com.fz.childmodule.login.code_login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

@Route(path = "/login/router/enter_code")
public class CodeEnterActivity extends SimpleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ARouter.inject in onCreate from the extra with the same name. newIntent writes
     * these three keys, so renaming one key means changing it in both places.
     */
    @Autowired(name = "key_mobile")
    public String mMobile;


    @Autowired(name = "key_is_bind_phone")
    public boolean mIsBindPhone;
    @Autowired(name = "jumpFrom")
    public String mJumpFrom;//上一页来源

    public CodeEnterActivity() {
    }

    /**
     * Builds an explicit intent whose extras use the autowired keys, so that inject in onCreate
     * reads them back. isBindPhone travels to PatchProxy as a Byte of 1 or 0.
     */
    public static Intent newIntent(Context context, String mobile, boolean isBindPhone, String page_from) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, mobile, new Byte((byte)(isBindPhone?1:0)), page_from}, (Object)null, changeQuickRedirect, true, 7783, new Class[]{Context.class, String.class, Boolean.TYPE, String.class}, Intent.class);
        if(proxyResult.isSupported) {
            return (Intent)proxyResult.result;
        } else {
            Intent intent = CommonHelper.createExtraIntent(context, CodeEnterActivity.class, "key_mobile", mobile);
            intent.putExtra("key_is_bind_phone", isBindPhone);
            intent.putExtra("jumpFrom", page_from);
            return intent;
        }
    }

    @Override
    public BaseFragment createFragment() {
        // Two PatchProxy checks come before the default, the first typed as BaseFragment and the
        // second as CodeEnterFragment. Only when neither is supported is a plain CodeEnterFragment
        // created.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7787, new Class[0], BaseFragment.class);
        if(proxyResult.isSupported) {
            return (BaseFragment)proxyResult.result;
        }
        proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7784, new Class[0], CodeEnterFragment.class);
        return proxyResult.isSupported ? (CodeEnterFragment)proxyResult.result : new CodeEnterFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7786, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 100 with RESULT_OK from a child screen is passed up as RESULT_OK
            // and ends this screen too.
            if(requestCode == 100 && resultCode == RESULT_OK) {
                this.setResult(RESULT_OK);
                this.finish();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7785, new Class[]{Bundle.class}, Void.TYPE).isSupported ) {
            super.onCreate(savedInstanceState);
            // Injection must precede the presenter below, which is built from the three injected
            // fields. Before it runs they still hold their defaults: null, false and null.
            ARouter.getInstance().inject(this);
            // The cast needs the base class's fragment to implement CodeEnterContract.View, which
            // the CodeEnterFragment from createFragment does. This activity keeps no reference to
            // the new presenter.
            new CodeEnterPresenter((CodeEnterContract.View) fragment, this.mMobile, this.mIsBindPhone, this.mJumpFrom);
            FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
            //设置状态栏与标题颜色相同
            FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0.0F);
            FZSystemBarUtils.setStatusBarDarkFont(this);
            backButton.bindActivity(this);
            backButton.setDividerVisibile(false);
            backButton.setBackgroundColor(Color.WHITE);
            setTitle(R.string.module_login_enter_code);
            // Tracking failures are swallowed, so a missing track provider or a throwing event
            // cannot stop the screen from opening.
            try {
                final HashMap<String, Object> params = new HashMap<>();
                params.put("page_from", mJumpFrom);
                LoginProviderManager.getInstance().mTrackProvider.track("login_input_code_browse", params);
            } catch (Exception e) {

            }
            backButton.imageLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7789, new Class[]{View.class}, Void.TYPE);
                    // When patched, only the analytics click call runs; neither the event nor
                    // finish happens here.
                    if(proxyResult.isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // The click event is recorded before finishing, and any failure in it is
                        // ignored so the back press still closes the screen.
                        try {
                            final HashMap<String, Object> params = new HashMap<>();
                            params.put("click_location", "返回");
                            params.put("page_from", mJumpFrom);
                            LoginProviderManager.getInstance().mTrackProvider.track("login_input_code_click", params);
                        } catch (Exception e) {

                        }
                        CodeEnterActivity.this.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            });
        }
    }
}
