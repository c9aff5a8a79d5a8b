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
        /** error true: the amounts could not be had (the placeholder shows); false: the list. */
        void setLoadState(boolean error);

        /** Puts an amount into the amount field (the default amount). */
        void setAmountText(String amountText);

        /** Pays the recharge order with Alipay. */
        void startAliPay(FZStrateBean strateRecharge);

        /** Pays the recharge order with WeChat. */
        void startWxPay(FZStrateBean strateRecharge);
    }

    interface Presenter extends FZIBasePresenter {
        long getChildId();

        List<FZActivityAdvert> getActivityAdverts();

        /** The recharge amounts offered. */
        List<FZRechargeAmount> getDataList();

        /** Orders a recharge of amount (for the activity activityId) paid with Alipay. */
        void payByAlipay(float amount, String activityId);

        /** Orders a recharge of amount (for the activity activityId) paid with WeChat. */
        void payByWechat(float amount, String activityId);

        /** When the page was opened (ms), for the page duration tracked on leaving. */
        long getStartTime();
    }
}
