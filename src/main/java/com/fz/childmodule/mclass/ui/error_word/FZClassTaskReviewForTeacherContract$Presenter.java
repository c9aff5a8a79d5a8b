/*
 * Lists what the review view may ask of its presenter: loading and paging task details, reading
 * the ids and student name, and committing or submitting a review.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZClassTaskReviewForTeacherContract$Presenter extends FZIBasePresenter {
    void loadTaskDetail();

    List<FZStudentTaskDetail.TaskDetail> getDataList();

    String getStudentName();

    String getGroupId();

    String getTaskId();

    void commitReview(String content, String audioPath, int timeLength);

    void submitReview();

    boolean hasMoreData();

    void refresh();
}
