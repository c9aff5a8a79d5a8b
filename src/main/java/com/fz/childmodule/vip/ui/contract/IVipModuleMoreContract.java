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

    /**
     * Presenter for the "more" page of a single module, describing that module and its categories.
     */
    interface IPresenter extends ISimplePresenter {
        /**
         * @return 课程分类
         */
        List<VipHomeCategory> getCategories();

        /**
         * @return 课程分类数量
         */
        int getCategoryCount();

        /**
         * @return 是否请求中
         */
        boolean isLoadingMore();

        /**
         * @return 模块id
         */
        String getModuleId();

        /**
         * @return 模块名称
         */
        String getModuleTitle();

        /**
         * @return 模块小标题
         */
        String getModuleSubtitle();

        /**
         * 返回模块类型
         *
         * @return 模块类型
         */
        @VipModuleType
        String getModuleType();
    }
}
