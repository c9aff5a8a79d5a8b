/*
 * Hosts a single fragment of type F in a fixed content container, on top of the base activity's
 * lifecycle handling. onCreate sets the layout, calls initData and then attaches the fragment, so
 * a subclass can prepare data in initData that createFragment then uses.
 */
package com.fz.lib.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.R;
import com.fz.lib.base.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SingleFragmentActivity<F extends BaseFragment> extends BaseActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    public F fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27140, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_single_fragment);
        initData();
        initFragment();
    }

    /**
     * 初始化数据
     */
    public void initData(){}
    private void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager has already restored the previous
        // fragment into the container, so it is reused and createFragment is skipped, which avoids
        // adding a second copy.
        fragment = (F) fm.findFragmentById(R.id.layout_content);
        if (fragment == null) {
            fragment = createFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layout_content, fragment);
            // Does not throw if the activity state was already saved, though the add may then be
            // lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    public abstract F createFragment();
}
