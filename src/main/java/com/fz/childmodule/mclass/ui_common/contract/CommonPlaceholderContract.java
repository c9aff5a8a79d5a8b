/*
 * Splits the placeholder page between a view that is told when to show itself and a presenter that
 * supplies background and teacher-apply URLs and two enable flags.
 */
package com.fz.childmodule.mclass.ui_common.contract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * @description 通用占位页面
 */

public interface CommonPlaceholderContract {
    interface View extends FZIBaseView<CommonPlaceholderContract.Presenter> {
        void showPlaceholder();
    }

    interface Presenter extends FZIBasePresenter {
        // 获取占位页面视图url
        String getBackgroundUrl();

        // 获取申请老师的url
        String getTeacherApplyUrl();

        // 是否可以申请老师
        boolean isTeacherApplyEnabled();

        // 是否显示占位页面
        boolean isPlaceholderEnabled();
    }
}
