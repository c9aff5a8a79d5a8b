/*
 * A tabbed VIP center page whose data is a list of VipModuleDataItem. The view shows loading, an
 * error state or that list. The presenter loads and refreshes the data, switches tabs and handles
 * clicks on modules, items and URLs.
 */
package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.base.ISimplePresenter;
import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.data.javabean.FZVIPMouthModule;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * 类描述: 页面约定
 */
public interface IVipCenterContract {
    interface IView extends ISimpleViewControl<List<VipModuleDataItem>>, IBaseView<IPresenter> {
        void showLoading();
        void showErrorState();
    }


    interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {

        FZVIPMouthModule getMonthModule();

        /**
         * selectTab and setPageIndex both take a tab position, and getPageCount gives the number
         * of tabs.
         */
        void selectTab(int index);

        /**
         * 内容模块点击事件
         * @param position 内容的position
         */
        void openModule(String moduleId ,int position);

        void openUrl(String url);

        boolean handleItemClick(VipModuleDataItem item);


        /**
         * @param index 切换tab的位置
         */
        void setPageIndex(int index);

        /**
         *
         * @return tab的数量
         */
        int getPageCount();

        @Override
        void loadData();

        void refresh();
    }
}
