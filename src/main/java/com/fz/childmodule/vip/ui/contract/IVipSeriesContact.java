package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.base.ISimpleListPresenter;
import com.fz.childmodule.vip.base.ISimpleListViewControl;
import com.fz.childmodule.vip.data.javabean.FZSeriesBean;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract of a VIP series list (one hot IP's series), a simple paged list.
 */
public interface IVipSeriesContact {

    interface IView extends ISimpleListViewControl, IBaseView<IPresenter> {
    }

    interface IPresenter extends ISimpleListPresenter<FZSeriesBean.SingleSeries> {
    }
}
