/*
 * Shows the set-login-password screen with a title and a visible "skip" action. It attaches a
 * presenter built around MineModel to the hosted fragment. Skipping abandons the password step:
 * the user is logged out of QQ and the login provider, red points are cleared and the code login
 * screen opens. Before each step runs, PatchProxy.proxy is asked whether a Robust patch handles
 * that method; if so, the method returns at once.
 */
package com.fz.childmodule.mine.login_pwd;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;

public class FZSetLoginPwdActivity extends FZBaseFragmentActivity {
    /**
     * Redirect read by the PatchProxy.proxy calls of this class, and not by the anonymous
     * listener, which has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and used only by the skip button to end the QQ session.
     */
    public Tencent tencentApi; /*qq调用登录*/


    /**
     * Base class hosts whatever this returns as mFragment; onCreate casts it to the contract view,
     * so it must implement FZSetLoginPwdContract.View.
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18542, new Class[]{}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check, this time typed to the concrete fragment class; the plain new
        // FZSetLoginPwdFragment runs only when neither check is supported.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18541, new Class[]{}, FZSetLoginPwdFragment.class);
        if (fragmentResult.isSupported) {
            return (FZSetLoginPwdFragment) fragmentResult.result;
        }
        return new FZSetLoginPwdFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When patched, all setup below is skipped, including super.onCreate and the presenter
        // wiring.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18540, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is not kept here; its constructor hands itself to the fragment through
        // setPresenter. The cast throws ClassCastException if createFragment returns a fragment
        // without the contract view.
        new FZSetLoginPwdPresenter((FZSetLoginPwdContract.View) mFragment, new MineModel());
        mTvTitle.setText("设置登录密码");
        mTvTitleRight.setText("跳过");
        tencentApi = Tencent.createInstance(IThridConstants.TENCENT_APP_KEY, mActivity.getApplicationContext());
        mTvTitleRight.setVisibility(View.VISIBLE);
        // The skip click runs the same logout sequence as the fragment's onPasswordSetSuccess, but
        // no password is sent.
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // On the patched path the click is still tracked before returning, so analytics
                // sees it on both paths.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18543, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                tencentApi.logout(mActivity);
                MineProviderManager.getInstance().mLoginProvider.logOut();
                FZRedPointManager.getInstance().clearAll();
                startActivity(MineProviderManager.getInstance().mLoginProvider.startLoginWithCode(mActivity, false));
                // The result must be set before finish so the calling activity receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
