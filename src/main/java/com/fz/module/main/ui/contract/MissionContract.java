package com.fz.module.main.ui.contract;

import android.content.Context;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.data.bean.MissionDetail;
import com.fz.module.main.data.bean.TaskPrize;

import java.util.List;

/**
 * 任务界面接口
 *
 */
public interface MissionContract {

    /**
     * Mission page view; getContext is exposed so the presenter can use Android resources.
     */
    interface View extends FZIBaseView<Presenter> {

        void showTaskPrize(TaskPrize taskPrize);

        void showLoading();

        void hideLoading();

        Context getContext();
    }

    interface Presenter extends FZIBasePresenter {

        MissionDetail.Active getActiveInfo();

        List<MissionDetail.TaskItem> getTaskItems();

        int getCompletedCount();

        int getTaskCount();

        void refreshMissions();

        /**
         * taskType together with taskId identifies the task; claimPrize takes only the type.
         */
        void submitTask(String taskType, String taskId);

        void claimPrize(String taskType);


    }
}
