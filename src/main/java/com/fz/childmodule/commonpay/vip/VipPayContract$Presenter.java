/*
 * Adds to the base pay presenter the queries the VIP screen reads: plan flags, pay and product
 * ids, and agreement links.
 */
package com.fz.childmodule.commonpay.vip;

import com.fz.childmodule.commonpay.base.QpyBasePayContract$Presenter;

import java.util.List;

public interface VipPayContract$Presenter extends QpyBasePayContract$Presenter {
    boolean isMoon();

    boolean isChooseYear();

    boolean isSvip();

    String getPayId();

    List<String> getProductIds();

    String getUserAgreementUrl();

    String getServiceAgreementUrl();
}
