package com.fz.module.common.pay.base;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.privilege.Privilege;

import java.util.List;

/**
 * The pay dialog's contract between its view and presenter (the members of the
 * BasePayContract$View and BasePayContract$Presenter pieces).
 */
public interface BasePayContract {

    /**
     * Actions for the pay dialog, from loading info through order creation to payment.
     */
    interface Presenter extends IBasePresenter {
        void loadPayInfo();

        void onDialogDismissed();

        void confirmPay();

        void createOrder();

        void pay();

        List<Coupon> getCoupons();

        /** The question mark by the member discount: shows the member privileges (as createOrder does). */
        default void onQuestionClick() {
            createOrder();
        }
    }

    /**
     * The view side of the pay dialog. isDiscountAvailable lets the presenter ask for the current
     * discount state.
     */
    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showError();

        void showPrivileges(List<Privilege> privileges);

        void showPayDetail(PayDetail payDetail);

        void showPayOrder(PayOrder payOrder);

        void showProgress();

        void hideProgress();

        void showToast(String msg);

        void showWarning(String payOrderId);

        void refreshPayInfo();

        boolean isDiscountAvailable();
    }
}
