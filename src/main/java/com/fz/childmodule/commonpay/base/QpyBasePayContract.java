package com.fz.childmodule.commonpay.base;

import com.fz.module.common.pay.base.BasePayContract;

/**
 * Contract pieces of QpyBasePayContract gathered as its nested types.
 */
public interface QpyBasePayContract {
    public interface Presenter extends BasePayContract.Presenter {
        /**
         * Adds to the base presenter the order and the id reported as purchase_id in tracking.
         */
        FZVipPayOrder getVipPayOrder();

        String getId();
    }
}
