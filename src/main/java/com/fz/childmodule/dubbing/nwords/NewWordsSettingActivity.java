/*
 * Opens the new-words settings screen: createIntent builds the launch intent, and onCreate turns
 * on dark mode, sets the page title and links an FZNewWordsPresenter, backed by a new DubModel, to
 * the hosted fragment. createFragment supplies a new NewWordsSettingFragment each time it is
 * called.
 */
package com.fz.childmodule.dubbing.nwords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.presenter.FZNewWordsPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 生词本设置
 */
public class NewWordsSettingActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Because the method is static, the redirect check passes null as the instance and true as the
     * static flag; the returned intent carries no extras.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5129, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, NewWordsSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5130, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setDarkMode(true);
        setTvTile("生词本设置");
        // Links a presenter to the hosted fragment after super.onCreate, which is assumed to have
        // created mFragment. That fragment must implement FZNewWordsContract.View or this cast
        // fails.
        new FZNewWordsPresenter((FZNewWordsContract.View) mFragment, new DubModel());
    }

    @Override
    public NewWordsSettingFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5131, new Class[0], NewWordsSettingFragment.class);
        if (result.isSupported) {
            return (NewWordsSettingFragment) result.result;
        }
        return new NewWordsSettingFragment();
    }
}
