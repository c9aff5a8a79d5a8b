package com.fz.childmodule.vip.ui;

import android.content.Context;
import android.os.Bundle;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * VIP home page as a screen of its own: hosts VipHomeFragment, which makes its own presenter.
 */
public class VipHomeActivity extends FZBaseFragmentActivity<VipHomeFragment> {

    public static OriginJump createJump(Context context, String from) {
        return new OriginJump(context, VipHomeActivity.class)
                .putExtra(FZBaseActivity.KEY_JUMP_FROM, from);
    }

    @Override
    protected VipHomeFragment createFragment() {
        return VipHomeFragment.newInstance(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }
}
