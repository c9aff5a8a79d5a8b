/*
 * Screen that hosts AuthMobileFragment under a title bar. createIntent packs the back flag into
 * the intent. createFragment reads the extras into needBack and jumpForm and builds the fragment
 * from them. Both back paths, system back and the title's left icon, check jumpForm to decide
 * whether to return isAuthSuccess=false to the caller before closing. Each method first lets a
 * registered hot patch replace it.
 */
package com.fz.childmodule.login.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthMobileActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needBack;
    /**
     * Stays null unless the launching intent carries a "jumpForm" extra. createIntent does not add
     * that extra, so a caller that wants the code-login result must put it in itself; the field is
     * filled only in createFragment.
     */
    public String jumpForm;

    public static Intent createIntent(Context context,boolean isNeedBack) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch hook's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte(isNeedBack ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7883, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, AuthMobileActivity.class);
        // Read back in createFragment under the same key; a missing extra defaults to false.
        intent.putExtra("isNeedBack", isNeedBack);
        return intent;
    }



    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7887, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        AuthMobileFragment fragment = null;

        // A second hook can supply the fragment outright, and then the extras are not read, so
        // needBack and jumpForm keep their defaults of false and null.
        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7885, new Class[0], AuthMobileFragment.class);
        if (proxyResult1.isSupported) {
            fragment = (AuthMobileFragment) proxyResult1.result;
        } else {
            // With no intent, the fragment is built with false and null.
            if (getIntent() != null) {
                 needBack = getIntent().getBooleanExtra("isNeedBack",false);
                 jumpForm = getIntent().getStringExtra("jumpForm");
            }
            fragment = AuthMobileFragment.newInstance(needBack,jumpForm);
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result is set before super finishes the screen, since finish hands on only the
        // result set by then.
        // Only callers from code login get isAuthSuccess=false; others receive no result data.
        if ("验证码登录".equals(jumpForm)){
            Intent data = new Intent();
            data.putExtra("isAuthSuccess", false);
            mActivity.setResult(RESULT_OK, data);
        }
        super.onBackPressed();
        // finish runs after super regardless, so back always closes this screen rather than only
        // whatever super's back handling does.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7884, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("实名认证");
        mToolbarDivider.setVisibility(View.GONE);
        // The title's left icon applies the same result rule as onBackPressed but calls finish
        // directly, skipping super.onBackPressed.
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7888, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if ("验证码登录".equals(jumpForm)){
                    Intent data = new Intent();
                    data.putExtra("isAuthSuccess", false);
                    mActivity.setResult(RESULT_OK, data);
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }



}
