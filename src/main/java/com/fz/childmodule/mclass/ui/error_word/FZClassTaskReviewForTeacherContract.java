package com.fz.childmodule.mclass.ui.error_word;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZClassTaskReviewForTeacherContract: the pieces FZClassTaskReviewForTeacherContract.Presenter, FZClassTaskReviewForTeacherContract.View gathered as its nested types.
 */
public interface FZClassTaskReviewForTeacherContract {

    /**
     * Operations the review screen invokes on the presenter.
     */
    interface Presenter extends FZIBasePresenter {
        void loadTaskDetail();

        List<FZStudentTaskDetail.TaskDetail> getDataList();

        String getStudentName();

        String getGroupId();

        String getTaskId();

        /**
         * timeLength belongs with audioPath for the recorded voice comment.
         */
        void commitReview(String content, String audioPath, int timeLength);

        void submitReview();

        boolean hasMoreData();

        void refresh();

        /**
         * The uid of the student whose work is reviewed.
         */
        String getStudentUid();

        /**
         * Whether the signed-in user is a VIP.
         */
        boolean isVip();

        /**
         * Reminds the student to finish the task.
         */
        void warnStudent();
    }

    /**
     * Callbacks the presenter uses to update the review screen.
     */
    interface View extends FZIBaseView<FZClassTaskReviewForTeacherContract.Presenter> {

        /**
         * Reports the outcome of a review commit; data may not carry meaning when success is false.
         */
        void onCommitResult(boolean success, FZTeacherCommitResult data);

        Context getContext();

        void showTaskDetail(FZStudentTaskDetail studentTaskDetail);

        void showEmpty();

        void showErrorWord(FZErrorWord errorWord);

        /**
         * The insId parameter mirrors the KEY_INS_ID extra passed down from the activity.
         */
        void showStudentInfo(String avatar, String nickname, String insId);

        void showUnMasteredWords(List<FZUnHolderWordInfo> words);

        void showLoading();

    }
}
