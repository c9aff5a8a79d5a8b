/*
 * Defines the two sides of the task-detail screen for a read-along book, where the presenter loads
 * the task and its book and the view shows download progress, the description and the item list.
 * The view gets its data by pulling it from the presenter's getters.
 */
package com.fz.childmodule.mclass.ui.c_read_workdetail_s;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface ClickReadContract {
    interface View extends FZIBaseView<Presenter> {
        void showDownloadProgress(int progress);
        void showDownloadFailed();
        void showDownloadComplete();
        void showDesc(String desc);
        void refreshList();
        void finishPage();
    }

    interface Presenter extends FZIBasePresenter {
        List<FZStudentTaskDetail.ClickReadItem> getClickReadItems();
        /**
         * True once the book's collation data has been parsed; until then items cannot be opened.
         */
        boolean isCollationReady();
        FZClickReadBookInfo getBookInfo();
        FZCollationData getCollationData();
        String getTaskId();
        String getInsId();
    }
}
