package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.childmodule.mclass.data.impl.PicbookDetailItemData;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of PicbookTaskDetailForStudentContract: the pieces PicbookTaskDetailForStudentContract.Presenter, PicbookTaskDetailForStudentContract.View gathered as its nested types.
 */
public interface PicbookTaskDetailForStudentContract {

    /**
     * Presenter for a student's picture-book task detail, exposing the detail items and finished
     * count.
     */
    interface Presenter extends FZIBasePresenter {
        int getSeconds();


        String getTaskId();


        void loadData();

        List<PicbookDetailItemData> getItems();

        int getMinutes();
    }

    /**
     * View for the student task detail, switching between empty, content and report states.
     */
    interface View extends FZIBaseView<PicbookTaskDetailForStudentContract.Presenter> {

        void showToast(String string);


        void showReport(TaskDetailReport data);

        void refreshList();

        void showDesc(String desc);

        void hideDesc();
    }
}
