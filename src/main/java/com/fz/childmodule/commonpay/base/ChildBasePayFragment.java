/*
 * Base fragment for pay pages built on BasePayFragment. showPayOrder starts WeChat or Alipay, or
 * goes straight to success, according to payDetail.payType; Alipay reports back to this fragment
 * through onPayResult, and success and failure are both recorded as unified_purchase_result
 * events. Each method first lets PatchProxy take over and returns if it does. The tracking reads
 * payPresenter and payDetail, so a presenter has to be bound and details loaded before any order
 * or result is handled.
 */
package com.fz.childmodule.commonpay.base;

import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.pay.FZAliPay;
import com.fz.lib.childbase.pay.FZWxPay;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public abstract class ChildBasePayFragment extends com.fz.module.common.pay.base.BasePayFragment
        implements FZAliPay.FZAliPayCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate; both tracking methods dereference it.
     */
    public ITrackProvider trackProvider;
    /**
     * Same object as the base class presenter, cast to QpyBasePayContract.Presenter, so binding
     * any other presenter type throws ClassCastException.
     */
    public QpyBasePayContract.Presenter payPresenter;
    /**
     * When true, refreshPayInfo skips the parent refresh but still records a successful purchase.
     */
    public boolean suppressSuccess = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1365, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.trackProvider = CommonPayManager.getInstance().mTrackProvider;
    }

    /**
     * The base class gets the presenter first, then the typed reference is kept for getId in
     * tracking.
     */
    public void bindPresenter(com.fz.module.common.pay.base.BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 1368, new Class[]{com.fz.module.common.pay.base.BasePayContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setPresenter(presenter);
        this.payPresenter = (QpyBasePayContract.Presenter) presenter;
    }


    @Override
    public void setPresenter(com.fz.module.common.pay.base.BasePayContract.Presenter object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1377, new Class[]{IBasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        bindPresenter((com.fz.module.common.pay.base.BasePayContract.Presenter) object);
    }

    @Override
    protected IPlaceHolderView createPlaceHolderView() {
        return new ChildPlaceHolderView(getContext());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // The toolbar is hidden after the base view setup; ChildBasePayActivity sets the page
        // title itself.
        hideToolbar();
    }

    @SensorsDataInstrumented
    public void onSubscribeClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1378, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((com.fz.module.common.pay.base.BasePayContract.Presenter) this.mPresenter).subscribe();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void refreshPayInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.suppressSuccess) {
            super.refreshPayInfo();
        }
        PayDetail.DiscountVip vip = this.payDetail.discountVip;
        trackPurchaseResult(getPurchaseType(), vip.active, vip.enabled, "1", "");
    }

    @Override
    public void onPayResult(int resultCode, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(resultCode), msg}, this, changeQuickRedirect, false, 1371, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 1 counts as paid; any other code hides progress, shows the message, and records "0"
        // with a cause built from the code and message.
        if (resultCode == 1) {
            refreshPayInfo();
            return;
        }
        hideProgress();
        showToast(msg);
        PayDetail.DiscountVip vip = this.payDetail.discountVip;
        trackPurchaseResult(getPurchaseType(), vip.active, vip.enabled, "0", CommonHelper.concatIntString(resultCode, msg));
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (PatchProxy.proxy(new Object[]{payOrder}, this, changeQuickRedirect, false, 1370, new Class[]{PayOrder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 2 starts WeChat, whose result is not handled in this class; type 3 starts Alipay
        // with this fragment as callback; type 1 counts as paid at once; any other value does
        // nothing.
        switch (this.payDetail.payType) {
            case 2:
                new FZWxPay(CommonPayManager.getInstance().getPlatformProvider().getApplication()).sendPayRequest(payOrder.wxAppId, payOrder.wxMchAccount, payOrder.prepayId, payOrder.nonceStr, payOrder.sign, payOrder.timestamp);
                return;
            case 3:
                new FZAliPay().pay2(this.mActivity, this, payOrder.alipayPrivateKey, payOrder.alipayPid, payOrder.alipayAccount, payOrder.orderId, payOrder.title, payOrder.desc, payOrder.amount, payOrder.returnUrl);
                return;
            case 1:
                refreshPayInfo();
                return;
        }
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 1373, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The browse event is sent each time details are shown, not only the first time.
        super.showPayDetail(payDetail);
        trackPurchaseBrowser(getPurchaseType());
    }

    private void trackPurchaseBrowser(String purchaseType) {
        if (!PatchProxy.proxy(new Object[]{purchaseType}, this, changeQuickRedirect, false, 1374, new Class[]{String.class}, Void.TYPE).isSupported) {
            // purchase_method is always the fixed value, and the remaining fields come from
            // payDetail and the bound presenter's id.
            HashMap<String, Object> hashMap = CommonHelper.hashMapOfTwo("purchase_type", purchaseType, "purchase_method", "普通");
            hashMap.put("purchase_name", this.payDetail.name);
            hashMap.put("purchase_id", this.payPresenter.getId());
            hashMap.put("purchase_discount_price", this.payDetail.discountPrice);
            hashMap.put("purchase_price", this.payDetail.price);
            this.trackProvider.track("unified_purchase_browse", hashMap);
        }
    }

    public final void trackPurchaseResult(String purchaseType, boolean isActive, boolean isCheckOpen, String successful, String cause) {
        if (!PatchProxy.proxy(new Object[]{purchaseType, new Byte(isActive ? (byte) 1 : 0), new Byte(isCheckOpen ? (byte) 1 : 0), successful, cause}, this, changeQuickRedirect, false, 1375, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            HashMap<String, Object> hashMap = CommonHelper.hashMapOfOne("purchase_type", purchaseType);
            // is_check_open_member is included only when the VIP discount is active.
            if (isActive) {
                hashMap.put("is_check_open_member", Boolean.valueOf(isCheckOpen));
            }
            hashMap.put("purchase_method", "普通");
            hashMap.put("purchase_name", this.payDetail.name);
            hashMap.put("purchase_id", this.payPresenter.getId());
            hashMap.put("purchase_discount_price", this.payDetail.discountPrice);
            hashMap.put("purchase_price", this.payDetail.price);
            hashMap.put("is_success", successful);
            hashMap.put("cause_of_failure", cause);
            // Type 2 is sent as WeChat, 1 as the in-app currency, and any other value, 3 included,
            // as Alipay.
            hashMap.put("pay_channel", this.payDetail.payType == 2 ? "微信" : this.payDetail.payType == 1 ? "趣豆" : "支付宝");
            // Price 30 with discount price 25 gives 1, and equal prices give 0.
            hashMap.put("is_coupon", Integer.valueOf(this.payDetail.price == this.payDetail.discountPrice ? 0 : 1));
            this.trackProvider.track("unified_purchase_result", hashMap);
        }
    }

    /**
     * Sent as purchase_type in both the browse and the result events.
     */
    public abstract String getPurchaseType();
}
