/*
 * MVP pair for a list of assort beans: the presenter adds nothing to the base presenter, and the
 * view only receives the list.
 */
package com.fz.childmodule.square.ui.squareHome.assortment;

import com.fz.childmodule.square.ui.squareHome.assortment.bean.AssortBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface AssortmentContract {
    interface View extends IBaseView<Presenter> {
        void showAssortList(List<AssortBean> list);
    }

    interface Presenter extends IBasePresenter{
    }
}
