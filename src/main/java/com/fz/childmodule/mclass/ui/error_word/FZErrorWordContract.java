/*
 * Defines the presenter and view roles of the error-word screen. The view asks the presenter to
 * load error statistics, unmastered words and task detail, and to send a teacher comment. The
 * presenter answers through the show callbacks. getCurrentUid and isVip2 let the view decide
 * whether to offer the VIP prompt.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnMasterWordInfo;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public class FZErrorWordContract {
    public interface Presenter extends FZIBasePresenter{

        void loadData();

        void warnStudent();

        void loadTaskDetail();

        /**
         * The fragment sends type "1" with the text and duration 0, or type "2" with the uploaded
         * audio key and its length in whole seconds.
         */
        void commitTeacherComment(String type, String content, int duration);

        String getStudentId();

        String getStudentName();

        String getCurrentUid();

        boolean isVip2();
    }

    public interface View extends FZIBaseView<Presenter>{
        void showUnMasteredWords(List<FZUnHolderWordInfo> data);

        void showErrorWordStats(FZErrorWord data);

        void showTeacherComment(String comment_type, String comment, String comment_duration);

        void showCommitResult(boolean success, FZTeacherCommitResult result);

        Context getContext();

        void reloadData();

        void showTaskDetail(FZStudentTaskDetail data);

        void onSendBtnClick(String comment);

        void sendTextComment(String comment);
    }
}
