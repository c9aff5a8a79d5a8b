/*
 * Presenter side of the class home contract. It exposes the institute list and the current
 * selection, says whether the user has joined and whether together mode applies, and reloads data
 * on request.
 */
package com.fz.childmodule.mclass.ui.module_main;

import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface ClassMainWrapperContract$IPresenter extends FZIBasePresenter {

    /**
     * 获取机构列表
     */
    List<FZInstituteInfo> getInstitutes();

    /**
     * 获取当前选中机构
     */
    FZInstituteInfo getCurrentInstitute();

    /**
     * 选择某个机构
     */
    void selectInstitute(int index);

    /**
     * 刷新数据
     */
    void refreshData(boolean fromBottom);

    /**
     * 是否已加入机构/班级
     */
    boolean isJoined();

    /**
     * 是否是班级联盟模式
     */
    boolean isTogetherMode();

    /**
     * 是否需要刷新数据
     * @return true-需要刷新
     */
    boolean shouldRefresh();
}
