package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of ClickReadWorkContract: the pieces ClickReadWorkContract.Presenter, ClickReadWorkContract.View gathered as its nested types.
 */
public interface ClickReadWorkContract {

    /**
     * Presenter for the click-read homework screen, identified by task id and book id.
     */
    interface Presenter extends FZIBasePresenter {

        String getTaskId();

        String getBookId();

        FZClickReadBookInfo getBookInfo();

        FZMaterialJsonData getMaterialJson();

        /**
         * Items of the student task detail that this screen lists.
         */
        List<FZStudentTaskDetail.ClickReadItem> getListData();
    }

    /**
     * View for the click-read homework screen.
     */
    interface View extends FZIBaseView<ClickReadWorkContract.Presenter> {
        void showContent();

        void showError();

        void showIntro(String intro);
    }
}
