package com.fz.childmodule.commonpay.base;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.pay.UPay;

import java.util.List;

/**
 * Contract between the pay page view and its presenter.
 */
public interface BasePayContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showPayInfo(PayDetail payDetail, float amount, List<PayWay> dataset);

        void showPaySuccess();

        void showPayFailure();

        void closePage();

        void showCoupon(FZCoupon coupon);

        void refreshCoupon();

        /**
         * The Activity that hosts the pay page.
         */
        Activity getHostActivity();

    }

    /**
     * The presenter also acts as the payment result callback.
     */
    interface Presenter extends FZIBasePresenter, UPay.UpayCallback {

        void selectPayWay(PayWayItem item);

        PayDetail getPayDetail();

        Intent getPayIntent();

        float getPayAmount();

        /**
         * Tells the view whether the pay action is currently enabled.
         */
        boolean isPayEnabled();
    }
}
