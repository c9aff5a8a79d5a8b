package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.lib.childbase.FZListDataContract;

import java.util.List;

/**
 * Description: 蓝鲸VIP更多页面约定
 */
public interface IVipMoreBlueContract {

    /**
     * The list view also receives the filter tags it offers for narrowing courses.
     */
    interface View extends FZListDataContract.View<Presenter> {

        /**
         * 设置筛选标签
         *
         * @param tags tags
         */
        void showFilterTags(List<FZCourseFilterTag> tags);
    }


    /**
     * Adds filtering and an extra load-more entry to the shared list presenter contract.
     */
    interface Presenter extends FZListDataContract.Presenter<BlueCourseItem> {

        /**
         * 加载更多课程数据
         */
        void loadMore3();

        /**
         * 条件筛选课程
         *
         * @param productType 服务ID
         * @param category    课程类别
         */
        void filterCourses(String productType, String category);

        /**
         * 重置筛选条件
         */
        void resetFilter();
    }
}
