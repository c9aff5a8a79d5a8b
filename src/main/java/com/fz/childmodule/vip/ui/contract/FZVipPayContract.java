/*
 * The VIP purchase page's presenter holds the buyer's choices (agreement, pay way, balance use,
 * coupon) and answers price and state queries, while the view draws packages, prices and results.
 * The presenter also extends UPay.UpayCallback, so it can be handed to UPay and receive payment
 * outcomes. The view's success, failed and cancel methods are where those outcomes can be shown.
 */
package com.fz.childmodule.vip.ui.contract;

import android.app.Activity;

import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.data.javabean.FZCoupon;
import com.fz.childmodule.vip.data.javabean.PayWay;
import com.fz.childmodule.vip.data.javabean.PayWayItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.childbase.pay.UPay;

import java.util.List;

public interface FZVipPayContract {
    interface Presenter extends IBasePresenter, UPay.UpayCallback {
        void setAgreed(boolean checked);
        float computeDiscount(float discount);
        boolean validateCode(String code);
        /**
         * The price arrives as an int here, while computeDiscount and canUseBalance work in float.
         */
        void selectPayWay(PayWayItem payWay, int currentPrice, boolean isUseBalance);
        boolean canUseBalance(float balance);
        void submitPay();
        void selectCoupon(FZCoupon coupon);
        FZCoupon getCoupon(int type);
        boolean hasCoupon();
        String getPriceText();
        String getPayDescription();
        String getPayTitle();
        boolean isVipSelected();
        int getSelectedPosition();
        boolean isBalanceEnough();
        boolean isPaying();
    }

    /**
     * The view hands out its host Activity, which FZSVipPayPresenter passes to buildRequestParams
     * when it requests package info.
     */
    interface View extends ISimpleViewControl, IBaseView<Presenter> {
        Activity getHostActivity();

        void showCouponList();
        void showPrice(String price);
        void showAgreement(boolean isAgree);
        void showPayWays(List<PayWay> data);
        void showCouponTip(String title);
        void showPackages(List<VipPackageInfo> products);
        void showConcessions(List<VipPackageWrapper.Concession> concessions, String package_id);
        void refresh();
        void showBalance(float balance);

        void hidePaying();

        void showPayDescription(String description);
        void showPaySuccess();
        void showPayFailed();
        void showPayCancel();

        void showProgress();
        void hideProgress();
        void showToast(String msg);
    }
}
