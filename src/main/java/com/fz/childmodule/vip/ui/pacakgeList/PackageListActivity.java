package com.fz.childmodule.vip.ui.pacakgeList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Lists the VIP packages that a user coupon (or another source) can be used for.
 */
public class PackageListActivity extends FZBaseFragmentActivity<PackageListFragment> {

    public static final String KEY_EXTRA = "key_extra";

    public static Intent createIntent(Context context, String extra) {
        return new Intent(context, PackageListActivity.class).putExtra(KEY_EXTRA, extra);
    }

    @Override
    protected PackageListFragment createFragment() {
        return new PackageListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("选择套餐");
        new PackageListPresenter(mFragment, this, new VipNetApi(), "优惠券", getIntent().getStringExtra(KEY_EXTRA));
    }
}
