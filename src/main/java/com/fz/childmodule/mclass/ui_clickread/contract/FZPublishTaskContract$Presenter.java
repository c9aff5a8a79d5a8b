/*
 * Declares a task-publishing presenter built on IBasePresenter rather than FZIBasePresenter. It
 * exposes a String-keyed map of FZClassBean with its count, start and end times as long values,
 * and the selected pages. publishTask takes a track count, the class ids joined into one String,
 * and a title.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.Map;

public interface FZPublishTaskContract$Presenter extends IBasePresenter {

    Map<String, FZClassBean> getClassMap();

    int getClassCount();

    void setStartTime(long l);

    void setEndTime(long l);

    long getStartTime();

    long getEndTime();

    void publishTask(int trackCount, String classIds, String taskTitle);

    ArrayList<FZMaterialJsonData.BookBean.PageBean> getSelectedPages();
}
