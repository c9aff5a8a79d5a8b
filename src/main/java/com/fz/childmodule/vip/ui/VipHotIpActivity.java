package com.fz.childmodule.vip.ui;

import android.os.Bundle;

import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.presenter.VipHotIpListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * All hot IPs of the VIP area as a list; an item opens that IP's series.
 */
public class VipHotIpActivity extends FZBaseFragmentActivity<VipHotIpFragment> {

    @Override
    protected VipHotIpFragment createFragment() {
        return new VipHotIpFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("热门IP");
        new VipHotIpListPresenter(mFragment, new VipNetApi());
    }
}
