/*
 * Hosts the SVIP purchase fragment and wires an FZSVipPayPresenter to it, handing the presenter
 * the coupon, package and payment ids read back from the launching intent. The static builders
 * write those ids under the same string keys that onCreate reads. When the login provider reports
 * a guest, addFragment skips the fragment and onCreate finishes before building the presenter. The
 * page also records a purchase-page tracking event, and it forwards activity results to the
 * fragment.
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
import com.fz.childmodule.vip.ui.presenter.FZSVipPayPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.HashMap;
import java.util.Map;

public class FZSVipPayActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FZSVipPayActivity.class);
    }

    /**
     * A null coupon or product id is stored as a null extra, which getStringExtra in onCreate
     * returns as null.
     */
    public static Intent getStartIntentWithCoupon(Context context, @Nullable String couponId, @Nullable String productId) {
        Intent intent = new Intent(context, FZSVipPayActivity.class);
        intent.putExtra("key_user_coupon_id", couponId);
        intent.putExtra("key_package_id", productId);
        return intent;
    }

    /**
     * Only this builder sets "moonId", and onCreate passes it to setPayId; the other builders
     * leave the payment id null.
     */
    public static Intent getStartIntentWithMoon(Context context, @Nullable String couponId, @Nullable String productId, String payId) {
        Intent intent = new Intent(context, FZSVipPayActivity.class);
        intent.putExtra("key_user_coupon_id", couponId);
        intent.putExtra("key_package_id", productId);
        intent.putExtra("moonId", payId);
        return intent;
    }

    /**
     * @param jumpFrom    从哪里跳转过来的
     * @param couponId    使用卡券ID
     */
    public static OriginJump createOriginJump(Context context, @Nullable String jumpFrom, @Nullable String couponId) {
        // Sets only the jump source and coupon, so onCreate hands the presenter null for both
        // package and payment id.
        return new OriginJump(context, FZSVipPayActivity.class)
                .putExtra("key_jump_from", jumpFrom)
                .putExtra("key_user_coupon_id", couponId);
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

        // The cast requires the fragment from createFragment to implement FZVipPayContract.View,
        // which FZSVipPayFragment must do.
        FZSVipPayPresenter presenter = new FZSVipPayPresenter((FZVipPayContract.View) mFragment);
        presenter.setUserCouponId(getIntent().getStringExtra("key_user_coupon_id"));
        presenter.setPackageId(getIntent().getStringExtra("key_package_id"));
        presenter.setPayId(getIntent().getStringExtra("moonId"));

        // Any tracking failure is caught and ignored, so an analytics error cannot abort the page
        // after the presenter is set up.
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("membership_purchase_type", "svip");
            properties.put("membership_purchasepage_source ", getJumpFrom());
            VipProviderManager.getInstance().mTrackProvider.track("membership_purchasepage", properties);
        } catch (Exception e) {

        }
    }

    protected FZSVipPayFragment newFragment() {
        return new FZSVipPayFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cast requires mFragment to be an FZSVipPayFragment, so the fragment receives results
        // for activities it started through this host.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZSVipPayFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void addFragment() {
        // Guests get no fragment added at all.
        if (!VipProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            super.addFragment();
        }
    }
}
