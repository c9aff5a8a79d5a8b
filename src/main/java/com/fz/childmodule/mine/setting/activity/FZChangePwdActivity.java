/*
 * Screen for changing the password: it hosts a new FZChangePwdFragement as its content and sets
 * the title when created. Each method first offers the call to Robust's PatchProxy and returns the
 * patch's result when isSupported is true, so the normal body runs only when no patch claims the
 * call.
 */
package com.fz.childmodule.mine.setting.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.setting.view.FZChangePwdFragement;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZChangePwdActivity extends FZBaseFragmentActivity {
    /**
     * Robust patch hook for this class; while it holds no patch, every PatchProxy check below
     * reports unsupported and the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20020, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20019, new Class[0], FZChangePwdFragement.class);
        // A fresh fragment is built on each call; nothing here keeps or reuses it.
        return proxy2.isSupported ? (FZChangePwdFragement) proxy2.result : new FZChangePwdFragement();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20018, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Sets the fixed screen title on the inherited title view.
        this.mTvTitle.setText("修改密码");
    }
}
