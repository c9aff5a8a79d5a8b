package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.base.ISimplePresenter;
import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface IVipHomeContract {


    /**
     * The home view adds nothing of its own; it receives the module list and its presenter through
     * the inherited interfaces.
     */
    interface IView extends ISimpleViewControl<List<VipModuleDataItem>>, IBaseView<IPresenter> {


    }

    interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {
        /**
         * 加载首页
         */
        void loadHome();

        /**
         * 打开课程
         *
         * @param id        课程id
         * @param seqNumber 序列
         */
        void openCourse(String id, int seqNumber);

        /**
         * 打开一级模块更多
         *
         * @param category 类型
         */
        void openCategory(String category);

        /**
         * 返回用户数据
         *
         * @return 用户信息
         */
        User getUser();

        /**
         * @param isShow 过滤私人伴读 =true 筛选私人伴读 = false 去除私人伴读
         * @param isEN 过滤tab   =true 筛选tap = false 去除tab
         * @return 特权列表
         */
        List<VipPrivilege> filterPrivileges(boolean isShow,boolean isEN,int limit);

        /**
         * 下拉刷新
         */
        void onRefresh();
    }

}
