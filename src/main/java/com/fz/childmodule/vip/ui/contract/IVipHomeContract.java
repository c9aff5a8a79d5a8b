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

        /**
         * The privileges shown on the header: at most limit of them, greyed out by the user's
         * membership (isVip, isSvip).
         */
        List<VipPrivilege> getVipPrivileges(boolean isVip, boolean isSvip, int limit);

        /** Selects the category at position of the module and loads its content. */
        void updateModuleData(String module, int position);

        /** Loads the new_album module's courses again. */
        void loadSimpleCourses();

        /** Loads the blue_course module's courses again. */
        void loadBlueCourse();

        /** The user takes the coupon couponId; the page is loaded again. */
        void receiveCoupon(String couponId);

        /** Wears the avatar frame id. */
        void wearAvatarFrame(String id);

        /** Exchanges the goods exchangeId; callback hears of the exchanged entity under title. */
        void exchange(String exchangeId, String couponId, String receiveNum, String receiverId, String title,
                      com.fz.childmodule.vip.ui.presenter.VipHomePresenter.ExchangeSuccess callback);
    }

}
