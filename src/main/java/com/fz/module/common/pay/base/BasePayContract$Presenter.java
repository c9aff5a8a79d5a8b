/*
 * Presenter side of the pay contract: loads pay info, handles dialog dismissal, creates orders,
 * confirms and pays, and supplies coupons.
 */
package com.fz.module.common.pay.base;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.common.pay.base.coupon.Coupon;

import java.util.List;

public interface BasePayContract$Presenter extends IBasePresenter {
    void loadPayInfo();

    void onDialogDismissed();

    void confirmPay();

    void createOrder();

    void pay();

    List<Coupon> getCoupons();
}
