package com.fz.childmodule.mclass.ui.newclass.home.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZClassHomeData;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZSchoolClassConstract: the pieces FZSchoolClassConstract.IPresenter, FZSchoolClassConstract.IView gathered as its nested types.
 */
public interface FZSchoolClassConstract {

    /**
     * Contract for the school class home presenter. Task loading is paged, so callers reset the paging
     * position before reloading from the top.
     */
    interface IPresenter extends FZIBasePresenter {
        /**
         * 分页加载相关
         */
        void initStartIndex();

        /**
         * 重置列表
         */
        void resetList();

        /**
         * 加载数据
         *
         * @param classId 获取某个班级id下的所有活动，-1代表加载所有班级的活动
         */
        void loadTasks(int classId);

        /**
         * 获取分组中的班级列表
         */
        ArrayList<FZClassBean> getGroupClasses();

        /**
         * 获取接口提供的数据
         */
        List<FZTask> getTasks();

        /**
         * Requests the teacher's certification status; the view is only updated when the response
         * status is 1.
         */
        void loadTeacherAuth();

        /**
         * 获取分组
         */
        void loadClassHome(String type, String grade_id);
    }

    /**
     * View side of the school class home contract. The presenter uses getCurrentClass to drop task
     * responses that arrive after the user has switched to another class.
     */
    interface IView extends FZIBaseView<FZSchoolClassConstract.IPresenter> {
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
}
