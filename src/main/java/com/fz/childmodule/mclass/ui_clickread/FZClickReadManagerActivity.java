/*
 * Hosts the click-read manager fragment for one institution, whose id arrives in the intent under
 * "KEY_INS_ID". createJump builds that launch, ARouter injection in initData fills institution_id,
 * createFragment hands the id to the fragment, and onCreate binds a presenter backed by a
 * ClassModel to that fragment.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZClickReadManageronPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZClickReadManagerActivity extends FZBaseFragmentActivity {

    /**
     * 机构id
     */
    @Autowired(name = "KEY_INS_ID")
    public String institution_id;

    public static OriginJump createJump(Context context, String instituionId) {
        return CommonHelper.originJumpWithString(context, FZClickReadManagerActivity.class, "KEY_INS_ID", instituionId);
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();

        // The inherited mFragment must implement the contract's View, or this cast throws.
        FZClickReadManagerContract.View view = (FZClickReadManagerContract.View) mFragment;
        // The presenter is not kept in a field of this activity.
        new FZClickReadManageronPresenter(view, new ClassModel());
    }

    @Override
    public Fragment createFragment() {
        return FZClickReadManagerFragment.newInstance(institution_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
