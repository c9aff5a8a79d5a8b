/*
 * Presenter side of the school class home contract: paged task loads by class id, list reset,
 * class-home modules and teacher auth status, plus accessors for the loaded tasks and the grouped
 * classes.
 */
package com.fz.childmodule.mclass.ui.newclass.home.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface FZSchoolClassConstract$IPresenter extends FZIBasePresenter {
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
     * Requests the teacher's auth status, which the view receives through showTeacherAuth.
     */
    void loadTeacherAuth();

    /**
     * 获取分组
     */
    void loadClassHome(String type, String grade_id);
}
