package com.fz.childdubbing.landmain;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.service.constants.RouterContents;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.module.main.HomeTabPresenter;
import com.fz.module.main.landhomepages.LandHomeTabFragment;

/**
 * The main screen on pads (landscape): hosts the pad home, LandHomeTabFragment, with its
 * presenter.
 */
@Route(path = RouterContents.GLOBALROUTER_LAND_MAINACTIVITY)
public class LandMainActivity extends FZBaseFragmentActivity {
    public LandHomeTabFragment mHomeTabFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }

    @Override
    public Fragment createFragment() {
        mHomeTabFragment = new LandHomeTabFragment();
        new HomeTabPresenter(this, mHomeTabFragment);
        return mHomeTabFragment;
    }
}
