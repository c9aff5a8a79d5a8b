/*
 * One course list: a simple list presenter of ISimpleCourse items and a simple list view, with no
 * members of their own.
 */
package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.base.ISimpleListPresenter;
import com.fz.childmodule.vip.base.ISimpleListViewControl;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface IVipModuleMoreItemContract {

    interface IView extends ISimpleListViewControl,
            IBaseView<IPresenter> {

    }

    interface IPresenter extends ISimpleListPresenter<ISimpleCourse>,
            IBasePresenter {

    }
}
