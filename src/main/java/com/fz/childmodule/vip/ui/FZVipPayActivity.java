/*
 * Regular VIP counterpart of the SVIP purchase page. A single OriginJump builder carries the jump
 * source, coupon id and package id, and onCreate reads the last two into an FZVipPayPresenter. No
 * payment id is involved. Guest handling, the tracking event and result forwarding work as in the
 * SVIP page.
 */
package com.fz.childmodule.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.ui.contract.FZVipPayContract;
import com.fz.childmodule.vip.ui.presenter.FZVipPayPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.HashMap;
import java.util.Map;

public class FZVipPayActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    /**
     * Each argument may be null; a null extra reads back as null in onCreate.
     */
    public static OriginJump createOriginJump(Context context, @Nullable String jumpFrom, @Nullable String couponId, @Nullable String packageId) {
        return new OriginJump(context, FZVipPayActivity.class)
                .putExtra("key_jump_from", jumpFrom)
                .putExtra("key_user_coupon_id", couponId)
                .putExtra("key_package_id", packageId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VipProviderManager.getInstance().mLoginProvider.isGeusterUser(this, true)) {
            finish();
            return;
        }

        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0F);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0.0F);
        setDarkMode(false);

        // Unlike the SVIP page, the presenter gets no payment id.
        FZVipPayPresenter presenter = new FZVipPayPresenter((FZVipPayContract.View) mFragment);
        presenter.setUserCouponId(getIntent().getStringExtra("key_user_coupon_id"));
        presenter.setPackageId(getIntent().getStringExtra("key_package_id"));

        // The event is tagged "vip", and any tracking exception is swallowed.
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("membership_purchase_type", "vip");
            properties.put("membership_purchasepage_source ", getJumpFrom());
            VipProviderManager.getInstance().mTrackProvider.track("membership_purchasepage", properties);
        } catch (Exception e) {

        }
    }

    protected FZVipPayFragment newFragment() {
        return new FZVipPayFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cast assumes mFragment is the FZVipPayFragment built by newFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZVipPayFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void addFragment() {
        // A guest user never gets the fragment added.
        if (!VipProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            super.addFragment();
        }
    }
}
