/*
 * Binds one student's row in a teacher's task-detail list from an FZStudentInfo: name,
 * finished/total count, time used, score, a rank medal, star markers and a completion badge. Taps
 * are handled per row. The star button reports through CallBack. The row itself opens a
 * per-student review screen, chosen first by whether taskId is set, then by taskMode, then by the
 * student's taskType. classId, taskId and taskMode are fixed at construction and shared by every
 * row this holder binds, while both click listeners are rebuilt on each bind so they capture the
 * current info.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail.FZStudentInfo;
import com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail.FZCustomDubDetailActivity;
import com.fz.childmodule.mclass.ui.error_word.FZClassTaskReviewForTeacherActivity;
import com.fz.childmodule.mclass.ui_institution.FZReviewStudentTaskActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskTeaReportActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;

public class FZTaskSurveyItemVH extends FZBaseViewHolder {

    public TextView nameText, progressText, scoreText, timeUsedText, statusText;
    public ImageView classSetStarImg, classStarImg, rankMedalImg;
    public String taskId, classId;
    public CallBack callBack;
    /**
     * Only consulted when taskId is null: values 4, 6 and 3 have their own routes, and any other
     * value falls through to FZClassTaskReviewForTeacherActivity.
     */
    public int taskMode;

    public FZTaskSurveyItemVH(String classId, int taskMode, String taskId, CallBack callBack) {
        this.classId = classId;
        this.taskMode = taskMode;
        this.taskId = taskId;
        this.callBack = callBack;
    }

    @Override
    public void findView(View view) {
        nameText = view.findViewById(R.id.tv_name);
        progressText = view.findViewById(R.id.tv_progress);
        timeUsedText = view.findViewById(R.id.tv_time_used);
        scoreText = view.findViewById(R.id.tv_score_average);
        classSetStarImg = view.findViewById(R.id.class_set_star_img);
        classStarImg = view.findViewById(R.id.class_star_img);
        rankMedalImg = view.findViewById(R.id.rank_medal_img);
        statusText = view.findViewById(R.id.tv_task_status);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_task_detail_student;
    }

    @Override
    public void updateView(Object data, int position) {
        // The cast runs before the null check, so a non-FZStudentInfo object throws
        // ClassCastException, while null returns early and leaves the previous row's content on
        // screen.
        FZStudentInfo info = (FZStudentInfo) data;
        if (info == null) {
            return;
        }

        setSurveyData(info, position);
    }

    private void setSurveyData(FZStudentInfo info, int position) {
        nameText.setText(info.nickname);
        progressText.setText(info.finish_num + "/" + info.getTotalNum());
        String timeStr = getTimeUsedStr(info.getUseTime());
        // getTimeUsedStr returns an empty result when every segment is zero, so a zero use time
        // shows a dash instead of a blank.
        timeUsedText.setText(TextUtils.isEmpty(timeStr) ? "-" : timeStr);
        scoreText.setText(info.getScore());
        // The medal appears only on the first row, and only when taskStatus is 1 and the integer
        // score is positive; every other case hides it, so a recycled row does not keep a stale
        // medal.
        if (position == 0 && info.taskStatus == 1 && info.getScoreInt() > 0) {
            rankMedalImg.setVisibility(View.VISIBLE);
        } else {
            rankMedalImg.setVisibility(View.GONE);
        }
        if (info.isStar()) {
            classStarImg.setVisibility(View.VISIBLE);
        } else {
            classStarImg.setVisibility(View.GONE);
        }

        classSetStarImg.setVisibility(info.showSetStar ? View.VISIBLE : View.GONE);
        // Set again on every bind so a recycled row acts on its current student; unfinished
        // students get a toast and no callback.
        classSetStarImg.setOnClickListener(v -> {
            if (info.isFinish()) {
                // The callback is picked by the star flag as it is at click time, not at bind
                // time.
                if (info.isStar()) {
                    callBack.onStarAwarded(info);
                } else {
                    callBack.onStarRemoved(info);
                }
            } else {
                Toast.makeText(mContext, "未完成活动的学生不可参与班级之星的评选哦", Toast.LENGTH_SHORT).show();
            }
        });

        // Badge rules: "0" hides it; "1" shows the green badge only when is_update is "1" and
        // hides it when is_update is "0"; "2" always shows the red badge.
        if ("0".equals(info.is_complete)) {
            statusText.setVisibility(View.GONE);
        } else if ("1".equals(info.is_complete)) {
            if ("1".equals(info.is_update)) {
                statusText.setText("");
                statusText.setBackgroundResource(R.drawable.child_class_corner_green_2dp);
                statusText.setVisibility(View.VISIBLE);
            } else if ("0".equals(info.is_update)) {
                statusText.setVisibility(View.GONE);
            }
        } else if ("2".equals(info.is_complete)) {
            statusText.setText("");
            statusText.setBackgroundResource(R.drawable.child_class_corner_red_2dp);
            statusText.setVisibility(View.VISIBLE);
        }

        mItemView.setOnClickListener(v -> {
            // The left-class check comes before onItemOpened, so the callback is not told about
            // rows that cannot be opened.
            if ("0".equals(info.status)) {
                FZToast.showShortToast(mContext, "该同学已退出班级");
                return;
            }

            // Fires before routing, even when a later branch only shows the incomplete-activity
            // toast.
            callBack.onItemOpened();
            if (taskId != null) {
                // Maps taskType to a review mode: 1 to 2, 2 to 3, 3 to 4 and 4 to 5. Any other
                // taskType keeps the default of 2.
                int mode = 2;
                if (1 == info.taskType) {
                    mode = 2;
                } else if (2 == info.taskType) {
                    mode = 3;
                } else if (3 == info.taskType) {
                    mode = 4;
                } else if (4 == info.taskType) {
                    mode = 5;
                } else if (5 == info.taskType) {
                    // taskType 5 launches with mode 6 and its own title argument, then returns so
                    // the shared launch below does not open a second screen.
                    FZReviewStudentTaskActivity.createLaunchJump(mContext, classId, info.uid, info.nickname, 6, taskId, "").start();
                    return;
                }
                FZReviewStudentTaskActivity.createLaunchJump(mContext, classId, info.uid, info.nickname, mode, taskId, "班级活动详情").start();
            } else if (4 == taskMode) {
                // The taskMode branches 4, 6 and 3 open a screen only when is_complete is "1" or
                // "2", the same two values that show the badge above.
                if ("1".equals(info.is_complete) || "2".equals(info.is_complete)) {
                    WeexOpenTaskTeaReportActivity.createJump(mContext, classId, info.uid, info.nickname, info.avatar).start();
                } else {
                    FZToast.showShortToast(mContext, "该学生活动未完成");
                }
            } else if (6 == taskMode) {
                // 配音详情
                if ("1".equals(info.is_complete) || "2".equals(info.is_complete)) {
                    FZCustomDubDetailActivity.createJump(mContext, "", classId, info.uid, true, info.nickname).start();
                } else {
                    FZToast.showShortToast(mContext, "该学生活动未完成");
                }
            } else if (3 == taskMode) {
                if ("1".equals(info.is_complete) || "2".equals(info.is_complete)) {
                    FZReviewStudentTaskActivity.createLaunchJump(mContext, classId, info.uid, info.nickname, 4, taskId, "班级活动详情").start();
                } else {
                    FZToast.showShortToast(mContext, "该学生活动未完成");
                }
            } else {
                // Fallback for a null taskId with any taskMode other than 3, 4 or 6. Completion is
                // not checked here.
                FZClassTaskReviewForTeacherActivity.createJump(mContext, classId, info.uid, info.nickname, "班级活动详情").start();
            }
        });
    }

    // 将用时（秒）拼接为时、分、秒各段
    private static String getTimeUsedStr(long time) {
        // Splits seconds into segments. For example, 3725 gives hours 3725/3600 = 1, minute 62%60
        // = 2 and second 3725%60 = 5.
        long hours = time / 60 / 60;
        long minute = time / 60 % 60;
        long second = time % 60;
        String res = "";
        if (hours > 0) {
            res = res + hours + "";
        }

        if (minute > 0) {
            res = res + minute + "";
        }

        if (second > 0) {
            res = res + second + "";
        }

        // Segments that are zero or below are skipped, so 0 seconds yields an empty result.
        return res;
    }

    public interface CallBack {
        void onStarAwarded(FZStudentInfo info);

        void onStarRemoved(FZStudentInfo info);

        void onItemOpened();
    }
}
