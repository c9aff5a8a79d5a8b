package com.fz.childmodule.mclass.ui.module_main;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of the class tab wrapper: the pieces ClassMainWrapperContract.IPresenter and
 * ClassMainWrapperContract.IView gathered as its nested types.
 */
public interface ClassMainWrapperContract {

    /**
     * Presenter for the wrapper page: holds the institution list and current selection and decides
     * which page the view shows.
     */
    interface IPresenter extends FZIBasePresenter {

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

    /**
     * The view shows exactly one of four pages at a time, each replacing the previous child fragment.
     */
    interface IView extends FZIBaseView<IPresenter> {

        /**
         * Used by the presenter for context-bound work.
         */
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
}
