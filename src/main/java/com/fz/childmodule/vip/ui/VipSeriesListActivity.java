package com.fz.childmodule.vip.ui;

import android.os.Bundle;

import com.fz.childmodule.vip.ui.presenter.VipSeriesPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * The series of one hot IP: title from the "title" extra, series from "seriesId".
 */
public class VipSeriesListActivity extends FZBaseFragmentActivity<VipSeriesFragment> {

    @Override
    protected VipSeriesFragment createFragment() {
        return new VipSeriesFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        new VipSeriesPresenter(mFragment, getIntent().getStringExtra("seriesId"));
    }
}
