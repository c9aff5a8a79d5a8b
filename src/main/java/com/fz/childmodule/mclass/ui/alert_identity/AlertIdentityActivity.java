/*
 * Hosts the identity-change screen: it creates the fragment, fills mIdentity from the intent
 * through ARouter injection, then in onCreate sets the title and wires a presenter to the
 * fragment.
 */
package com.fz.childmodule.mclass.ui.alert_identity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class AlertIdentityActivity extends FZBaseFragmentActivity {

    @Autowired(name = "KEY_IDENTITY")
    public int mIdentity;//1 教师,2 学生

    @Override
    public Fragment createFragment() {
        return new AlertIdentityFragment();
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText("修改身份");

        // The presenter attaches itself to the fragment through setPresenter, so no reference is
        // kept here. mIdentity must already be injected by this point, because a missing extra
        // leaves 0, which the fragment shows as teacher.
        new AlertIdentityPresenter((AlertIdentityContract.View) mFragment, mIdentity);

    }
}
