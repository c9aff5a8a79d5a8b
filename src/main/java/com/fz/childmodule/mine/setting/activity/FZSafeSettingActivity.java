package com.fz.childmodule.mine.setting.activity;

import android.os.Bundle;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.setting.view.FZSafeSettingFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Account safety screen (real-name phone, close the account): hosts FZSafeSettingFragment.
 */
public class FZSafeSettingActivity extends FZBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_mine_safe_setting);
    }

    @Override
    public FZSafeSettingFragment createFragment() {
        return new FZSafeSettingFragment();
    }
}
