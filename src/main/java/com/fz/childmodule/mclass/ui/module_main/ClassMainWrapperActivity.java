/*
 * Hosts the class home screen as a single ClassMainWrapperFragment. createFragment supplies that
 * fragment, tagged with the channel-click jump label. onCreate hides the base toolbar, since the
 * fragment lays out its own title bar.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClassMainWrapperActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11528, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Each PatchProxy.proxy call lets patched code loaded at run time take over this step.
        // Only when neither call reports isSupported is the fragment built normally, through
        // newInstance with the jump label.
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11527, new Class[0], ClassMainWrapperFragment.class);
        return result1.isSupported ? (ClassMainWrapperFragment) result1.result
                : ClassMainWrapperFragment.newInstance("首页channel点击");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11526, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.hideToolbar();
    }
}
