/*
 * Base pay dialog that starts payment on the chosen channel and reports each purchase stage to the
 * tracking provider. showPayDetail records a one-time browse event, and a pay-button click records
 * a click event. showPayOrder then hands the order to the Alipay or WeChat SDK or, for balance,
 * finishes at once. Results come back through onPayResult, refreshPayInfo or showToast, and each
 * of these ends in trackPurchaseResult. Subclasses supply getPurchaseType, and bindPresenter must
 * receive a QpyBasePayContract.Presenter before any tracking runs, since every event reads its id.
 */
package com.fz.childmodule.commonpay.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.pay.FZAliPay;
import com.fz.lib.childbase.pay.FZWxPay;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.BasePayDialog;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public abstract class QpyBasePayDialog extends BasePayDialog implements FZAliPay.FZAliPayCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Taken once from the CommonPayManager singleton at construction, and every tracking call goes
     * through it.
     */
    public ITrackProvider trackProvider;
    public QpyBasePayContract.Presenter presenter2;
    /**
     * Makes the browse event fire only on the first showPayDetail of this dialog instance.
     */
    public boolean purchaseBrowseTracked;


    public QpyBasePayDialog(@NonNull Activity context, String theme) {
        super(context, theme);
        activity = context;
        trackProvider = CommonPayManager.getInstance().mTrackProvider;
    }

    @Override
    public void refreshPayInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1413, new Class[0], void.class).isSupported) {
            return;
        }
        // Success path: closes the wait dialog and this dialog, then records a successful result
        // with an empty cause.
        waitDialog.dismiss();
        ToastUtils.show(R.string.module_common_pay_success);
        dismiss();
        trackPurchaseResult(payDetail, true, "");
    }

    @Override
    public void showToast(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1414, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Every message shown here is also recorded as a failed purchase_result, with the text as
        // its cause.
        waitDialog.dismiss();
        ToastUtils.show((CharSequence) text);
        trackPurchaseResult(payDetail, false, text);
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (PatchProxy.proxy(new Object[]{payOrder}, this, changeQuickRedirect, false, 1411, new Class[]{PayOrder.class}, void.class).isSupported) {
            return;
        }
        // payType 3 sends the order to Alipay with this dialog as callback, so the outcome arrives
        // in onPayResult. 2 sends a WeChat pay request. 1 (balance) needs no outside step and
        // completes right away. Any other code does nothing.
        switch (payDetail.payType) {
            case 3:
                new FZAliPay().pay2(activity, this, payOrder.alipayPrivateKey, payOrder.alipayPid, payOrder.alipayAccount, payOrder.orderId, payOrder.title, payOrder.desc, payOrder.amount, payOrder.returnUrl);
                break;
            case 2:
                new FZWxPay(activity).sendPayRequest(payOrder.wxAppId, payOrder.wxMchAccount, payOrder.prepayId, payOrder.nonceStr, payOrder.sign, payOrder.timestamp);
                break;
            case 1:
                refreshPayInfo();
                trackPurchaseResult(payDetail, true, "");
                break;
        }
    }

    public final String getPayChannelName(PayDetail payDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 1421, new Class[]{PayDetail.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the same payType codes as showPayOrder. The returned labels read Alipay, WeChat,
        // balance and unknown.
        switch (payDetail.payType) {
            case 3:
                return "支付宝";
            case 2:
                return "微信";
            case 1:
                return "余额";
            default:
                return "未知";
        }
    }

    @Override
    public void onPayResult(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 1412, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Code 1 means success. Any other code hides progress and goes through showToast, which
        // records msg as the failure cause.
        switch (code) {
            case 1:
                refreshPayInfo();
                break;
            default:
                hideProgress();
                showToast(msg);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1417, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The base handler runs first, and only a tap on the pay button adds a purchase_click
        // event.
        super.onClick(v);
        if (v == binding.payButton) { //购买
            trackPurchaseClick(payDetail, false);
        }
        // trackViewOnClick is called on both exit paths, so every click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1410, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }


    public abstract String getPurchaseType();

    @Override
    public void showPayDetail(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 1416, new Class[]{PayDetail.class}, void.class).isSupported) {
            return;
        }
        super.showPayDetail(payDetail);
        if (!purchaseBrowseTracked) {
            purchaseBrowseTracked = true;
            trackPurchaseBrowse(payDetail);
        }
    }

    private void trackPurchaseBrowse(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 1418, new Class[]{PayDetail.class}, void.class).isSupported) {
            return;
        }
        // All three events share the first six properties. purchase_method is always the label for
        // a normal purchase, and the price fields come straight from payDetail without conversion.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("purchase_method", "普通");
        properties.put("purchase_type", getPurchaseType());
        properties.put("purchase_name", payDetail.title);
        // presenter2 is null until bindPresenter runs, so reaching this line earlier throws a
        // NullPointerException.
        properties.put("purchase_id", presenter2.getId());
        properties.put("purchase_discount_price", payDetail.amount);
        properties.put("purchase_price", payDetail.roundedPrice);
        trackProvider.track("purchase_browse", properties);
    }

    private void trackPurchaseClick(PayDetail payDetail, boolean isCoupon2) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(isCoupon2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1419, new Class[]{PayDetail.class, boolean.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("purchase_method", "普通");
        properties.put("purchase_type", getPurchaseType());
        properties.put("purchase_name", payDetail.title);
        properties.put("purchase_id", presenter2.getId());
        properties.put("purchase_discount_price", payDetail.amount);
        properties.put("purchase_price", payDetail.roundedPrice);
        // pay_channel reflects the payType chosen at the moment of the click, and click_location
        // is the fixed label for a direct purchase.
        properties.put("pay_channel", getPayChannelName(payDetail));
        properties.put("click_location", "直接购买");
        trackProvider.track("purchase_click", properties);
    }

    public final void trackPurchaseResult(PayDetail payDetail, boolean isSuccess, String failureCause) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(isSuccess ? (byte) 1 : (byte) 0), failureCause}, this, changeQuickRedirect, false, 1420, new Class[]{PayDetail.class, boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("purchase_method", "普通");
        properties.put("purchase_type", getPurchaseType());
        properties.put("purchase_name", payDetail.title);
        properties.put("purchase_id", presenter2.getId());
        properties.put("purchase_discount_price", payDetail.amount);
        properties.put("purchase_price", payDetail.roundedPrice);
        properties.put("pay_channel", getPayChannelName(payDetail));
        // The coupon flags are read from the dialog's payDetail field rather than from the
        // argument. Every call shown passes that same field, so the two agree.
        properties.put("is_coupon", this.payDetail.ticket.isCoupon);
        properties.put("is_vip_coupon", this.payDetail.vip.isVipCoupon);
        properties.put("is_success", isSuccess);
        // cause_of_failure is added only for failures, so successful events carry no such key.
        if (!isSuccess) {
            properties.put("cause_of_failure", failureCause);
        }
        trackProvider.track("purchase_result", properties);
    }

    @Override
    public void bindPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 1409, new Class[]{BasePayContract.Presenter.class}, void.class).isSupported) {
            return;
        }
        // Both fields hold the same object: presenter serves the base class, and presenter2 serves
        // the extra getters used in tracking.
        this.presenter = presenter;
        // The presenter must implement QpyBasePayContract.Presenter, or this cast throws.
        presenter2 = (QpyBasePayContract.Presenter) presenter;
    }
}
