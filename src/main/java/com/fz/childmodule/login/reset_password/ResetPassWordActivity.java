/*
 * Hosts the password-reset screen, which ARouter can open by its route path. The two static
 * helpers build explicit intents, one of them carrying a phone number under the "phone" extra that
 * the fragment reads to prefill its field. onCreate injects ARouter arguments, hands the hosted
 * fragment to a new ResetPassWordPresenter, styles the status bar and back bar, and records a
 * browse event. Each method first offers the call to PatchProxy and returns the patch's result
 * when one handles it.
 */
package com.fz.childmodule.login.reset_password;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.util.CommonHelper;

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

@Route(path = "/login/router/find_pwd")
public class ResetPassWordActivity extends SimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent getStartIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8003, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, ResetPassWordActivity.class);
    }

    /**
     * The extra key "phone" must match the key ResetPassWordFragment.initView reads, and a null or
     * empty number leaves the field blank there.
     */
    public static Intent creatIntent(Context context, String phoneNum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, phoneNum}, null, changeQuickRedirect, true, 8004, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return CommonHelper.createExtraIntent(context, ResetPassWordActivity.class,
                "phone", phoneNum);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8007, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // A second patch check lets the fragment's creation be replaced on its own, and without
        // one a new ResetPassWordFragment is returned.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8005, new Class[0], ResetPassWordFragment.class);
        return fragmentResult.isSupported ? (ResetPassWordFragment) fragmentResult.result : new ResetPassWordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8006, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // this.fragment is read and cast a few lines down, so super.onCreate has to run before
        // that read.
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The cast assumes createFragment returned a ResetPassWordContract.View; a patched
        // fragment of another type would throw here.
        ResetPassWordContract.View fragment = (ResetPassWordContract.View) this.fragment;
        // The presenter instance is not kept by this activity.
        new ResetPassWordPresenter(fragment);
        // The status bar becomes transparent with a white colour and dark icons, so its content
        // stays readable over the white back bar set up next.
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0.0F);
        FZSystemBarUtils.setStatusBarDarkFont(this);

        backButton.init(this);
        backButton.setBackgroundColor(Color.WHITE);
        backButton.setDividerVisibile(false);

        setTitle(R.string.module_login_reset_password);
        // Analytics calls sit in try blocks with empty catches, so any failure in the tracking
        // provider, such as a missing mTrackProvider, never stops the screen from opening or
        // closing.
        try {
            LoginProviderManager.getInstance().mTrackProvider.track("login_reset_password_browse");
        } catch (Exception e) {

        }

        backButton.tvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // trackViewOnClick is called on both the patched and the normal path, so the click
                // is reported either way.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8008, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "返回");
                    LoginProviderManager.getInstance().mTrackProvider.track("login_reset_password_click", map);
                } catch (Exception e) {

                }
                // The back event is tracked before finish() closes the activity.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
