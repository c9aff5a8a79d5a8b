/*
 * Opens the auto-renewal management screen. createStartIntent packs the renewal info and the user
 * into an Intent, onCreate sets the page title, and createFragment reads the renewal info back
 * from the same extra and passes it to FZMouthPackageFragment, which displays the renewal and
 * cancels it. Each method first calls PatchProxy.proxy, and when the result is supported it
 * returns that result instead of running its own body.
 */
package com.fz.childmodule.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZMouthPackageActivity extends FZBaseFragmentActivity{
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class; the numeric argument next to
     * it differs for each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createStartIntent(Context context, WeChatMoonInfo weChatMoonInfo, User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,weChatMoonInfo,user}, null, changeQuickRedirect, true, 26117, new Class[]{Context.class,WeChatMoonInfo.class,User.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The "wechatInfo" key must match the key createFragment reads; the user goes in as a
        // second extra under "user".
        Intent intent = new Intent(context, FZMouthPackageActivity.class)
                .putExtra("wechatInfo", weChatMoonInfo)
                .putExtra("user", user);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26118, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Sets the page title to "Manage auto-renewal".
        mTvTitle.setText("管理自动续费");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26120, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second check, keyed to the fragment-typed variant, can also supply the fragment before
        // the default one is built.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26119, new Class[0], FZMouthPackageFragment.class);
        if (fragmentResult.isSupported) {
            return (FZMouthPackageFragment) fragmentResult.result;
        }
        // A missing extra yields null, and the fragment then leaves its plan rows unfilled.
        return FZMouthPackageFragment.newInstance((WeChatMoonInfo) getIntent().getSerializableExtra("wechatInfo"));
    }
}
