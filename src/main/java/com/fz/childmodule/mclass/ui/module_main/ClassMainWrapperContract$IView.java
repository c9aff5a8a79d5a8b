/*
 * View side of the class home contract: the four pages the screen can switch between, plus a
 * Context accessor.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.content.Context;

import com.fz.lib.childbase.FZIBaseView;

public interface ClassMainWrapperContract$IView extends FZIBaseView<ClassMainWrapperContract$IPresenter> {

    Context getContext();

    /**
     * 显示班级页（InstituteTogetherFragment）
     */
    void showTogetherPage();

    /**
     * 显示教师机构首页
     */
    void showTeacherInstitute();

    /**
     * 显示学生机构首页
     */
    void showInstituteState();

    /**
     * 显示班级专区
     */
    void showClassZone();

}
