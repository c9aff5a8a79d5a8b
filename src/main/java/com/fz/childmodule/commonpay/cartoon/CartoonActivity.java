/*
 * Hosts the payment screen for the animated-English course. buildJumpIntent packs the PayDetail
 * and the leave-payment notice into the launch extras. After super.onCreate, onCreate builds a
 * CartoonPayDetailPresenter on mFragment, using the PayDetail from the intent. Back press does not
 * leave directly: it shows CarroonPayDialog with the notice, where confirm finishes the activity
 * and cancel or close only dismisses the dialog.
 */
package com.fz.childmodule.commonpay.cartoon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.ChildBasePayActivity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.BasePayContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 动画学英语支付
 */
public class CartoonActivity extends ChildBasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CarroonPayDialog payDialog;

    /**
     * The extra keys "payDetail" and "abord_pay_notice" must match the ones that onCreate and
     * onBackPressed read back.
     */
    public static OriginJump buildJumpIntent(Context context, PayDetail payDetail, String strNotice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, payDetail, strNotice}, null, changeQuickRedirect, true, 1433, new Class[]{Context.class, PayDetail.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, CartoonActivity.class)
                .putExtra("payDetail", payDetail)
                .putExtra("abord_pay_notice", strNotice);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1437, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1435, new Class[0], CartoonPayDetailFragment.class);
        // Falls back to a plain CartoonPayDetailFragment unless a patch supplies one.
        return fragmentResult.isSupported ? (CartoonPayDetailFragment) fragmentResult.result : new CartoonPayDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1434, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is not stored here; its constructor receives the view, scheduler, network
        // API and the course PayDetail.
        new CartoonPayDetailPresenter((BasePayContract.View) mFragment,
                DataInjection.getSchedulerProvider(), CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class),
                (PayDetail) getIntent().getSerializableExtra("payDetail"));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is built on every back press; an absent notice gives getStringExtra null,
        // which the dialog treats as an empty list.
        String notice = getIntent().getStringExtra("abord_pay_notice");
        payDialog = new CarroonPayDialog(this, notice);
        payDialog.listener = new CarroonPayDialog.OnDialogClickListener() {
            @Override
            public void onConfirmRequested(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dismiss comes before finish so the dialog window closes before the activity goes
                // away.
                payDialog.dismiss();
                CartoonActivity.this.finish();
            }

            @Override
            public void onDismissRequested(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                payDialog.dismiss();
            }
        };
        payDialog.show();
    }
}
