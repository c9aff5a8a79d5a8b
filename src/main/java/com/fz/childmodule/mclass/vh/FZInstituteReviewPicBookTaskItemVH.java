package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;

/**
 * One row of a student's picture-book task as the reviewer sees it; it works as the dubbing row
 * does and names the picture book instead of a course.
 */
public class FZInstituteReviewPicBookTaskItemVH extends FZInstituteReviewDubTaskItemVH {

    public FZInstituteReviewPicBookTaskItemVH(String reviewTitle, FZInstituteReviewDubTaskItemVH.Callback callback) {
        super(reviewTitle, callback);
    }

    @Override
    public String getName(FZStudentTaskDetail.TaskDetail data) {
        return data.getTitle();
    }
}
