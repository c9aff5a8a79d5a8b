package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.contract.FZSettingContract;
import com.fz.childmodule.mine.setting.presenter.FZSettingPresenter;
import com.fz.childmodule.mine.setting.view.FZSettingFragement;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Settings screen: hosts FZSettingFragement and wires its presenter.
 */
public class FZSettingActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, FZSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_mine_setting);
        new FZSettingPresenter((FZSettingContract.View) mFragment, new MineModel());
    }

    @Override
    public FZSettingFragement createFragment() {
        return new FZSettingFragement();
    }
}
