/*
 * View side of the pay contract: loading and error states, privileges, pay detail and order, a
 * progress indicator, toasts, a warning keyed by order id, a refresh request and a discount check.
 */
package com.fz.module.common.pay.base;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.common.pay.base.privilege.Privilege;

import java.util.List;

public interface BasePayContract$View extends IBaseView<BasePayContract$Presenter> {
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
