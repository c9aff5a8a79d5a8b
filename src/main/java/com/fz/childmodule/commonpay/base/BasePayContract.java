package com.fz.childmodule.commonpay.base;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javabean.FZCoupon;

import java.util.List;

/**
 * Contract between the pay page view and its presenter.
 */
public interface BasePayContract {

    interface View extends FZIBaseView<Presenter> {

        /**
         * Guider accounts cannot pay here; the view tells them to sign in.
         */
        void showJumpToLoginToast();

        void showLoading();

        void showError();

        void showPayDetail(PayDetail payDetail, float balance, List<PayWay> payWayList);

        void showCoupon(FZCoupon coupon);

        void showPaying();

        void showPaySuccess();

        /**
         * The Activity that hosts the pay page.
         */
        Activity getCurActivity();

    }

    interface Presenter extends FZIBasePresenter {

        /**
         * Whether the account balance covers the amount to pay.
         */
        boolean hasEnoughBalance();

        void startPay(PayWayItem payWay);

        float getPayAmount();

        PayDetail getPayDetail();

        /**
         * The data handed back to the opener when the payment succeeds.
         */
        Intent buildResultIntent();
    }
}
