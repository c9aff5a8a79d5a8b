package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.lib.childbase.FZListDataContract;

import java.util.List;

/**
 * Description: 蓝鲸VIP更多页面约定
 */
public interface IVipMoreBlueContract {
    interface View extends FZListDataContract.View<Presenter> {
        void showFilterTagList(List<FZCourseFilterTag> tagList);
    }

    interface Presenter extends FZListDataContract.Presenter<BlueCourseItem> {
        void loadFilterTags();

        /**
         * Sets one query parameter (e.g. "sort" to "hot" or "new") for the next refresh.
         */
        void putParam(String key, String value);

        /**
         * Clears the filter parameters.
         */
        void reset();
    }
}
