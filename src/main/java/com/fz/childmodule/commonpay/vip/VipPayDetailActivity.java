/*
 * Hosts the VIP pay screen. onCreate builds a VipPayPresenter over the fragment from
 * createFragment, feeding it extras from the launching Intent (made by createIntent or
 * createYearIntent) and the logged-in user's id. Both the title bar's left image and the back key
 * open a PayRedeemDialog, and cancelling that dialog finishes the activity. Each non-empty method
 * first asks Robust's PatchProxy whether an installed patch handles the call, and if it does, that
 * method returns the patched result instead.
 */
package com.fz.childmodule.commonpay.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.ChildBasePayActivity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.childmodule.commonpay.vip.dialog.PayRedeemDialog;
import com.fz.childmodule.login.service.User;
import com.fz.module.common.pay.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipPayDetailActivity extends ChildBasePayActivity {
    /**
     * Robust patch hook that every PatchProxy.proxy call in this class passes along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1585, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        User mUser = CommonPayManager.getInstance().mLoginProvider.getUser();
        // The presenter is not kept in a field here. mFragment is cast to VipPayContract.View, so
        // it must be the VipPayDetailFragment that createFragment returns. An Intent with none of
        // these extras gives is_svip true, is_choose_year false, count 0 and total_price 0.
        new VipPayPresenter((VipPayContract.View) mFragment,
                DataInjection.getSchedulerProvider(),
                CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class),
                getIntent().getStringExtra(""),
                getIntent().getBooleanExtra("is_svip", true),
                getIntent().getStringExtra("coupon_id"),
                getIntent().getBooleanExtra("is_choose_year", false),
                getIntent().getIntExtra("count",0),
                getIntent().getFloatExtra("total_price",0),
                mUser.getStringUid(),getJumpFrom());

        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1591, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Sensors tracking runs on both paths, so the click is recorded even when a
                    // patch handled it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The left title image opens the redeem dialog rather than closing the screen
                // straight away.
                showRedeemDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 不使用折扣券
    public static Intent createYearIntent(Context context, boolean isSVIP, boolean isChooseYear) {
        // The boolean arguments are boxed as Byte values 1 or 0 so they fit the Object array that
        // PatchProxy takes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isSVIP ? (byte) 1 : 0), new Byte(isChooseYear ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1584, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Empty product and coupon ids are passed, and is_choose_year is added on top; for
        // example, createYearIntent(ctx, false, true) carries is_svip false, coupon_id "" and
        // is_choose_year true.
        return createIntent(context, "", isSVIP, "").putExtra("is_choose_year", isChooseYear);
    }

    /**
     * Writes is_svip and coupon_id under the keys that onCreate and getIsSVIP read back.
     * is_choose_year is not set here, so onCreate falls back to false.
     */
    public static Intent createIntent(Context context, String productId, boolean isSVIP, String couponId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, productId, new Byte(isSVIP ? (byte) 1 : 0), couponId}, null, changeQuickRedirect, true, 1583, new Class[]{Context.class, String.class, Boolean.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = CommonHelper.createExtraIntent(context, VipPayDetailActivity.class, "", productId);
        intent.putExtra("is_svip", isSVIP).putExtra("coupon_id", couponId);
        return intent;
    }

    public void showRedeemDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no host activity the dialog cannot be built, so the call does nothing.
        if (this.mActivity == null) {
            return;
        }
        PayRedeemDialog payRedeemDialog = new PayRedeemDialog(this.mActivity, getIsSVIP());
        // Outside touches do not dismiss it, so only the dialog's own controls close it.
        payRedeemDialog.setCanceledOnTouchOutside(false);
        payRedeemDialog.callback = new PayRedeemDialog.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1592, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Cancelling the dialog leaves the screen, and confirming does nothing in this
                // activity.
                VipPayDetailActivity.this.finish();
            }

            @Override
            public void onConfirm() {
            }
        };
        payRedeemDialog.show();
    }

    private boolean getIsSVIP() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1588, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With no Intent, this returns true, the same default onCreate uses for is_svip.
        if (getIntent() == null) {
            return true;
        }
        return getIntent().getBooleanExtra("is_svip", true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1587, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Releasing the back key opens the redeem dialog; other keys do nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRedeemDialog();
        }
        return false;//把消息丢给activity处理
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1590, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createDetailFragment();
    }

    /**
     * Protected so a subclass can return its own VipPayDetailFragment; createFragment delegates to
     * it.
     */
    protected VipPayDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1589, new Class[0], VipPayDetailFragment.class);
        if (result.isSupported) {
            return (VipPayDetailFragment) result.result;
        }
        return new VipPayDetailFragment();
    }
}
