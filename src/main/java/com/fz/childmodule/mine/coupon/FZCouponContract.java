package com.fz.childmodule.mine.coupon;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javabean.FZCoupon;

/**
 * Description 优惠券列表
 * <p>
 */
public interface FZCouponContract {
    /**
     * Presenter for the coupon list; the list loading comes from the shared list contract, and
     * this adds only the count.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZCoupon> {
        /**
         * @return 优惠券数量
         */
        /** Which coupons the list shows (the "used" filter of funds/myCoupon). */
        int getType();
    }

    /**
     * View side of the coupon list; it adds nothing beyond the shared list view.
     */
    interface IView extends FZListDataContract.View<IPresenter> {

    }
}
