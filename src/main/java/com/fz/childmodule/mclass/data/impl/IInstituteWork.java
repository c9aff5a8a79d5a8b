package com.fz.childmodule.mclass.data.impl;

/**
 * desc: 机构班级作业
 */

public interface IInstituteWork {
    /**
     * The status codes are not in order of progress: review is 1, not yet reviewed is 2, doing is
     * 3, not sent is 4, and 0 means none.
     */
    int STATUS_DOING = 3;
    int STATUS_NONE = 0;
    int STATUS_UN_REVIEW = 2;
    int STATUS_UN_SNED = 4;
    int STATUS_REVIEW = 1;

    String getClassId(); // 机构班级id
    String getClassName(); // 机构班级名称
    int getTaskType(); //获取任务类型
    String getWorkId();// 作业id
    String getWorkName();// 任务名称
    String getTimeValue();// 预计时长
    int getCompletedNum();// 完成人数
    long getStartTime();// 开始时间戳
    long getEndTime();// 结束时间戳
    boolean hasWork();// 是否有作业
    boolean showNavigation();// 是否显示导航按钮
    /**
     * The answer depends on whether the caller is a student or a teacher.
     */
    boolean isStudentCompleted(boolean isStudent);// 是否已完成
    String getScheme();// 跳转链接
    String getScore();// 得分，分数或者等级
    /**
     * The total also depends on the viewer's role, so pass the same flag as for completion.
     */
    int getMaxNum(boolean isStudent);// 总数
    int getExerciseStatus();
    String getExercisePrecent();
    int getReviewStatus();
    boolean isEnd();// 是否结束
}
