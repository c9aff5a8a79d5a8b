/*
 * Hosts the phone-binding screen in a single-fragment activity. createIntent packs the
 * is_jump_to_main and is_task flags under the same keys that the ARouter injector reads into the
 * @Autowired fields. onCreate lets the base class build the fragment from createFragment, then
 * wraps it in a BindPhonePresenter and hands that presenter mIsTask, which later travels with
 * every bind request.
 */
package com.fz.childmodule.login.bind_phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BindPhoneActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "is_jump_to_main")
    public boolean mIsJumpToMain;
    @Autowired(name = "is_task")
    public boolean mIsTask;

    public static Intent createIntent(Context context, boolean isJumpToMain, boolean isTask) {
        // Robust's argument array holds the booleans as Byte 1 or 0, while clsArr records their
        // real type, Boolean.TYPE.
        Object[] objArr = {context, new Byte(isJumpToMain ? (byte) 1 : 0), new Byte(isTask ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] =  Context.class;
        Class clsType = Boolean.TYPE;
        clsArr[1] = clsType;
        clsArr[2] = clsType;
        // The receiver is null because this is a static method; a supporting patch returns its own
        // Intent.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, redirect, true, 7755, clsArr,  Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("is_jump_to_main", isJumpToMain);
        intent.putExtra("is_task", isTask);
        return intent;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7756, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The activity does not keep the presenter: the presenter's constructor calls setPresenter
        // on the fragment, which holds it. This relies on super.onCreate having set this.fragment,
        // and isTask is assigned just after construction.
        new BindPhonePresenter((BindPhoneContract.View) this.fragment).isTask = this.mIsTask;
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7758, new Class[0],  BaseFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseFragment) patchProxyResult.result;
        }
        // A second patch point, with its own id, may supply the fragment; otherwise a new
        // BindPhoneFragment is made.
        PatchProxyResult fragmentProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7757, new Class[0],  BindPhoneFragment.class);
        return fragmentProxyResult.isSupported ? (BindPhoneFragment) fragmentProxyResult.result : new BindPhoneFragment();
    }
}
