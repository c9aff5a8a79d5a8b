/*
 * Hosts a single AutoResolveFragment that shows one analysed word. start puts the AutoResolve into
 * the launch intent under the "data" key, and initData reads it back into the autoResolve field.
 * createFragment then passes that field to the fragment's constructor, so the fragment only gets
 * the word if initData has run before createFragment. onCreate also sets a white status bar with
 * dark icons.
 */
package com.fz.childmodule.stage.resolve.auto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoResolveActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AutoResolve autoResolve;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22702, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Dark icons keep the status bar readable against the white colour set on the next line.
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22705, new Class[0], BaseFragment.class);
        if (proxyResult1.isSupported)
            return (BaseFragment) proxyResult1.result;


        // A second lookup, typed to AutoResolveFragment, lets a patch return the concrete
        // fragment. The real fragment is built only when both lookups are unsupported.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22704, new Class[0], AutoResolveFragment.class);
        if (proxyResult.isSupported)
            return (AutoResolveFragment) proxyResult.result;


        return new AutoResolveFragment(autoResolve);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an intent the field stays null, and a missing "data" extra also yields null. An
        // extra of another type fails the cast.
        if (getIntent() != null)
            autoResolve = (AutoResolve) getIntent().getSerializableExtra("data");
    }

    public static void start(Context context, AutoResolve autoResolve) {
        if (PatchProxy.proxy(new Object[]{context, autoResolve}, null, changeQuickRedirect, true, 22701, new Class[]{Context.class, AutoResolve.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AutoResolveActivity.class);
        // The same "data" key is read back in initData, so the two must stay in step.
        intent.putExtra("data", autoResolve);
        context.startActivity(intent);
    }


}
