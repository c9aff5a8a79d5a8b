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

        /** Shows the prize a finished task or a claimed activity prize gave. */
        void showPrizeDialog(TaskPrize taskPrize);

        /** Redraws the task list after the presenter reloaded it. */
        void refreshView();

        /** Redraws the activity section (progress and the three prizes). */
        void bindActive();

        Context getContext();
    }

    interface Presenter extends FZIBasePresenter {

        MissionDetail.Active getActive();

        List<MissionDetail.TaskItem> getTasks();

        int getCompletedCount();

        /** 1: daily tasks, 2: one-time tasks. */
        int getType();

        void loadData();

        /**
         * Reports the task done; way, when given, tells how it was done.
         */
        void completeTask(String id, String way);

        /** Claims the activity prize with this id. */
        void receivePrize(String id);
    }
}
