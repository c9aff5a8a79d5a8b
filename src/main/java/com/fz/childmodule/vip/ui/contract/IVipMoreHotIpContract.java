package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.data.javabean.FZSeriesBagBean;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of the VIP hot-IP list: a paged list of series bags.
 */
public interface IVipMoreHotIpContract {

    interface View extends FZListDataContract.View<Presenter> {
        /**
         * The list data changed; the view redraws it.
         */
        void updateList();
    }

    interface Presenter extends FZListDataContract.Presenter<FZSeriesBagBean> {
    }
}
