/*
 * A VIP module's "more" page: the presenter exposes the category list with a default index, the
 * module type, texts and ids. The view needs nothing beyond the shared simple view control.
 */
package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.base.ISimplePresenter;
import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javaenum.VipModuleType;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface IVipModuleMoreContract {
    interface IView extends ISimpleViewControl, IBaseView<IPresenter> {
    }

    interface IPresenter extends ISimplePresenter {
        List<VipHomeCategory> getCategoryList();

        int getDefaultIndex();

        @VipModuleType
        String getModuleType();

        String getTitle();

        String getSubtitle();

        String getExtraText();

        /**
         * True when the page was opened for one module (by scheme) rather than with a category
         * list.
         */
        boolean isCustomMode();

        /**
         * hasModuleId is separate from getModuleId, so callers can branch on whether an id is
         * present.
         */
        boolean hasModuleId();

        String getModuleId();

        String getNatureId();

        String getItemType();
    }
}
