package com.fz.childmodule.vip.ui;

import android.content.Context;
import android.os.Bundle;

import com.fz.childmodule.vip.ui.vipcenter.IVipCenterContract;
import com.fz.childmodule.vip.ui.vipcenter.VipCenterFragment;
import com.fz.childmodule.vip.ui.vipcenter.VipCenterPresenter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * VIP centre: hosts VipCenterFragment on the VIP (0) or SVIP (1) tab, with the page that opened
 * it as the jump source.
 */
public class VipCenterActivity extends FZBaseFragmentActivity<VipCenterFragment> {

    public static final String KEY_VIP_TYPE = "key_vip_type";

    public static OriginJump createJump(Context context, int vipType, String from) {
        return new OriginJump(context, VipCenterActivity.class)
                .putExtra(KEY_VIP_TYPE, vipType)
                .putExtra(FZBaseActivity.KEY_JUMP_FROM, from);
    }

    @Override
    protected VipCenterFragment createFragment() {
        return new VipCenterFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        int vipType = getIntent().getIntExtra(KEY_VIP_TYPE, 0);
        new VipCenterPresenter((IVipCenterContract.IView) mFragment, vipType, getJumpFrom(), false);
    }
}
