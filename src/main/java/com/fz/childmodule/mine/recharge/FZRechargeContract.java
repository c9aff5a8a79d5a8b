package com.fz.childmodule.mine.recharge;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javabean.FZStrateBean;

import java.util.List;

/**
 * mvp 契约类
 */
public interface FZRechargeContract {

    interface View extends FZIBaseView<Presenter> {
        void showError(String message);

        void showProgress(boolean isShow);

        void showStrategyDetail(FZStrateBean fzStrategyBean);

        void showStrategy(FZStrateBean fzStrategyBean);
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * The amount is a float and the pay type a string, the same as in createOrder.
         */
        void recharge(float amount, String payType);

        List<FZActivityAdvert> getActivityAdverts();

        List<FZRechargeAmount> getRechargeAmounts();

        /**
         * 下单接口
         */
        void createOrder(float amount, String payType);

        /**
         * 获取当前用户余额
         */
        long getBalance();
    }
}
