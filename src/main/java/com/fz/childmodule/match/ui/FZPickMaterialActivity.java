/*
 * Hosts the material-picking fragment for one institute id passed in the intent. Guest users are
 * turned away at once. Everyone else gets a toolbar-less screen whose presenter joins the
 * fragment, a network API and the id.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickMaterialContract;
import com.fz.childmodule.match.ui.presenter.FZPickMaterialPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * 描述：选择素材
 */

public class FZPickMaterialActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    public static OriginJump createJump(Context context, String instituteId) {
        // Stores the id under "KEY_INS_ID", the same key the ARouter injector reads back.
        return CommonHelper.originJumpWithString(context, FZPickMaterialActivity.class, "KEY_INS_ID", instituteId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isGeusterUser(true) reports a guest, the activity closes before any presenter is
        // built.
        if (MatchProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
            finish();
            return;
        }
        hideToolbar();
        // The fragment must implement FZPickMaterialContract.View for this cast. mInstituteId is
        // the value ARouter injection fills in initData.
        mPresenter = new FZPickMaterialPresenter((FZPickMaterialContract.View) mFragment, new MatchNetApi(), mInstituteId);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs the generated injector, which sets mInstituteId from the launch intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Fragment createFragment() {
        return FZPickMaterialFragment.newInstance();
    }
}
