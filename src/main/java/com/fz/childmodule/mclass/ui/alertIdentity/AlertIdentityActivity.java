/*
 * Hosts the identity-editing fragment. createJump builds a launch that carries the current
 * identity under "KEY_IDENTITY", and initData copies it into mIdentity through ARouter. onCreate
 * then sets the title and connects an AlertIdentityPresenter between the fragment and that value.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class AlertIdentityActivity extends FZBaseFragmentActivity<AlertIdentityFragment> {

    @Autowired(name = "KEY_IDENTITY")
    int mIdentity;

    public static OriginJump createJump(Context context, int identity) {
        OriginJump originJump = new OriginJump(context, AlertIdentityActivity.class);
        originJump.putExtra("KEY_IDENTITY", identity);
        return originJump;
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("修改身份");
        // No reference is kept because the presenter's constructor registers itself on the
        // fragment; it receives a copy of mIdentity as it stands at this point.
        new AlertIdentityPresenter(mFragment, mIdentity);
    }

    @Override
    protected AlertIdentityFragment createFragment() {
        return AlertIdentityFragment.newInstance();
    }
}
