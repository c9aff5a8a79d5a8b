/*
 * Presenter side of the publish-task-for-class screen. The setters collect the task type, start
 * and end times, description and count, and submit acts on them; the getters expose the chosen
 * times, classes and class ids.
 */
package com.fz.childmodule.mclass.ui.publishwork.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZPublishTaskForClassContract$IPresenter extends FZIBasePresenter{

    void setTaskType(int taskType);
    void setStartTime(long startTime);
    void setEndTime(long endTime);
    void setDescription(String description);
    void setCount(int count);

    void submit();
    long getStartTime();
    long getEndTime();
    List<FZClassBean> getClasses();
    List<String> getClassIds();
}
