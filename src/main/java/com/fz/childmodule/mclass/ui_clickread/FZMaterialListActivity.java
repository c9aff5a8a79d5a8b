/*
 * Screen for choosing a textbook. buildJump packs the grade, publisher id and name, institute id
 * and a collation flag into the launch extras, and ARouter injection reads them back into the
 * fields. onCreate then sets the title and builds a FZMaterialListPresenter around the fragment
 * that createFragment returned, so the extra keys in buildJump must exactly match the @Autowired
 * names. Each method first offers itself to PatchProxy, and when a patch reports isSupported, the
 * patch's result or no-op replaces the body.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZMaterialListContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZMaterialListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe: 选择教材
 */
public class FZMaterialListActivity extends FZBaseFragmentActivity {
    /**
     * Robust patch slot shared by this class's static and instance methods; it stays null unless a
     * patch assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "key_id")
    public String mInstituteId;

    @Autowired(name = "grade")
    public int mGrade;

    @Autowired(name = "publish_id")
    public String mPublishId;

    @Autowired(name = "publish_name")
    public String mPublishName;

    @Autowired(name = "KEY_ISCOLLATION")
    public boolean mIsCollation;

    public static OriginJump buildJump(Context context, int grade, String publishId, String publishName,
                                       String instituteId, boolean isCollation) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type list
        // below still declares Boolean.TYPE.
        Object[] objArr = {context, new Integer(grade), publishId, publishName, instituteId, new Byte(isCollation ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = Context.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = String.class;
        clsArr[3] = String.class;
        clsArr[4] = String.class;
        clsArr[5] = Boolean.TYPE;
        // Passing null as the receiver and true as the flag marks this as the static method.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 13540, clsArr, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        // grade goes in through originJumpWithInt and the rest through putExtra; for example,
        // grade 3 with isCollation true gives the extras grade=3 and KEY_ISCOLLATION=true, which
        // the injector reads back into mGrade and mIsCollation.
        return CommonHelper.originJumpWithInt(context, FZMaterialListActivity.class,
                "grade", grade)
                .putExtra("key_id", instituteId)
                .putExtra("publish_id", publishId)
                .putExtra("publish_name", publishName)
                .putExtra("KEY_ISCOLLATION", isCollation);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection also runs in onCreate; both calls read the same Intent, so repeating it gives
        // the same field values.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13542, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The fields must be filled before the presenter constructor below receives them.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("选择教材");

        // The presenter gets the hosting fragment as its view, so createFragment() has to return
        // something that implements FZMaterialListContract.View.
        new FZMaterialListPresenter((FZMaterialListContract.View) mFragment, new ClassModel(),
                mGrade, mPublishId, mPublishName, mInstituteId, mIsCollation);
    }

    @Override
    public Fragment createFragment() {
        // Two patch checks, declared with different return types, come before the default; either
        // one can supply the fragment.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13544, new Class[0], Fragment.class);
        if (fragmentProxy.isSupported) {
            return (Fragment) fragmentProxy.result;
        }
        PatchProxyResult listFragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13543, new Class[0], FZMaterialListFragment.class);
        if (listFragmentProxy.isSupported) {
            return (FZMaterialListFragment) listFragmentProxy.result;
        }
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = FZMaterialListFragment.changeQuickRedirect;
        Class[] clsArr = new Class[0];
        // Creating the fragment can itself be patched through FZMaterialListFragment's own static
        // redirect; without a patch, a new FZMaterialListFragment is returned, which satisfies the
        // View cast in onCreate.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 13546, clsArr, FZMaterialListFragment.class);
        return proxy.isSupported ? (FZMaterialListFragment) proxy.result : new FZMaterialListFragment();
    }
}
