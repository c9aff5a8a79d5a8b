package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZTaskDetailContract: the pieces FZTaskDetailContract.Presenter, FZTaskDetailContract.View gathered as its nested types.
 */
public interface FZTaskDetailContract {

    /**
     * Presenter for task detail, exposing click-read items and task details from FZStudentTaskDetail.
     */
    interface Presenter extends FZIBasePresenter {
        List<FZStudentTaskDetail.ClickReadItem> getClickReadItems();

        FZStudentTaskDetail getTaskDetail();

        List<FZStudentTaskDetail.TaskDetail> getTaskDetails();

        String getTaskId();

        String getTaskName();

        /**
         * Returns the number of tasks as an int.
         */
        int getTaskCount();

        boolean isCompleted();

        boolean isReadable();

        void loadData();
    }

    /**
     * View for task detail; it can also show material data.
     */
    interface View extends FZIBaseView<FZTaskDetailContract.Presenter> {
        Context getContext();

        void showData();

        void showMaterial(FZMaterialJsonData materialData);


        void showErrorText(String msg);
    }
}
