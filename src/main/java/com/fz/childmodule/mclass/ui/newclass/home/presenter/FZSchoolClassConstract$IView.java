/*
 * View side of the contract that the presenter drives: refresh, loading, content and empty states,
 * the task list and list visibility, the class-home modules and the teacher auth status.
 * getCurrentClass lets the presenter drop task replies for a class the view no longer shows.
 */
package com.fz.childmodule.mclass.ui.newclass.home.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZClassHomeData;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * The generic parameter binds this view to the IPresenter contract.
 */
public interface FZSchoolClassConstract$IView extends FZIBaseView<FZSchoolClassConstract$IPresenter> {
    /**
     * 下拉刷新控件设置刷新状态
     */
    void setRefreshing(boolean flag);

    /**
     * 展示加载动画
     */
    void showLoading();

    /**
     * 展示内容界面
     */
    void showContent();

    /**
     * 展示空白界面
     */
    void showEmpty();

    /**
     * 加载数据
     */
    void showTasks(List<FZTask> tasks);

    /**
     * 加载列表状态 有数据
     */
    void showList(boolean flag);

    /**
     * 获取当前加载的班级
     */
    FZClassBean getCurrentClass();

    /**
     * 获取班级列表
     */
    void showClassHome(List<FZClassHomeData> classHome);

    /**
     * 展示老师认证状态
     */
    void showTeacherAuth(FZTeacherAuthStatus data);
}
