/*
 * A RecyclerView adapter that lists one student's items for a task. It runs in one of two modes,
 * fixed at construction: click-read items or course task details. getItemCount and bindStudentTask
 * both choose their list by isClickRead, so data given through the other mode's setter is never
 * shown. Each row shows a cover, name, score and completion state, plus a remind button that
 * forwards to the OnWarnStudentListener. Tapping a row opens a click-read preview (completed items
 * only) or a course or show through ClassProviderManager.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkPreviewActivity;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

import java.util.List;

/**
 * @desInstitute 老师端年级内-课程页面-布置作业-一个班级的一个测验-某个学生的做题情况页面 {@link InstituteTeacherTaskStudentStatusActivity} 的adapter类
 */
public class InstituteTeacherTaskStudentStatusAdapter extends RecyclerView.Adapter<InstituteTeacherTaskStudentStatusAdapter.StudentTaskViewHolder> {
    private Context context;
    private String taskId;
    private String studentUid;
    private OnWarnStudentListener warnListener;
    public List<FZStudentTaskDetail.TaskDetail> taskDetails;//课程数据
    public List<FZStudentTaskDetail.ClickReadItem> clickReadItems;//点读作业数据
    /**
     * The tap in the course branch passes this flag to openCourseClass.
     */
    private boolean isSubmitted;//是否完成测验
    private boolean isClickRead;//是否是点读作业
    /**
     * Read only when a completed click-read row is tapped. Both this and taskDetail must come from
     * setClickReadData before that tap, or the listener dereferences null.
     */
    private FZCollationData collation;//点读作业
    private FZStudentTaskDetail taskDetail;//点读作业


    /**
     * The mode has no setter, so it stays as given for the adapter's whole life.
     */
    public InstituteTeacherTaskStudentStatusAdapter(Context context, String taskId, String studentUid,boolean isbClickRead) {
        this.taskId = taskId;
        this.studentUid = studentUid;
        this.context = context;
        this.isClickRead = isbClickRead;

    }

    public void setWarnListener(OnWarnStudentListener listener) {
        warnListener = listener;
    }

    /**
     * Replaces the course list without touching clickReadItems, then redraws every row.
     */
    public void setTaskData(List<FZStudentTaskDetail.TaskDetail> taskDetails, boolean isSubmitted) {
        this.taskDetails = taskDetails;
        this.isSubmitted = isSubmitted;

        notifyDataSetChanged();
    }

    /**
     * Replaces the click-read list and the book data that the row tap needs, then redraws every
     * row.
     */
    public void setClickReadData(List<FZStudentTaskDetail.ClickReadItem> clickReadItems,boolean isSubmitted,FZCollationData collation,FZStudentTaskDetail taskDetail){
        this.clickReadItems = clickReadItems;
        this.isSubmitted = isSubmitted;
        this.collation = collation;
        this.taskDetail = taskDetail;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StudentTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createStudentTaskViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentTaskViewHolder holder, int position) {
        bindStudentTask(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing binds before a setter runs.
        if (isClickRead)
            return clickReadItems != null ? clickReadItems.size() : 0;
        else
            return taskDetails != null ? taskDetails.size() : 0;
    }

    @NonNull
    public StudentTaskViewHolder createStudentTaskViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the row is sized by parent but attached by the
        // RecyclerView itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.child_class_vh_institute_task_course_video, parent, false);
        StudentTaskViewHolder holder = new StudentTaskViewHolder(view);
        return holder;
    }

    public void bindStudentTask(@NonNull StudentTaskViewHolder holder, int position) {
        if (isClickRead){
            // A null item returns before any view is touched.
            final FZStudentTaskDetail.ClickReadItem clickReadItem = clickReadItems.get(position);
            if (clickReadItem == null) {
                return;
            }
            //离最后一个条目最后一根线条隐藏
            if (position == clickReadItems.size() -1){
                holder.mViewLine.setVisibility(View.GONE);
            }else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
            //课程封面
            ChildImageLoader.getInstance().loadRoundImage(context, holder.mImgCover, clickReadItem.mPic, FZUtils.dpToPx(context, 6));
            //课程名
            holder.mTvName.setText(clickReadItem.mLessonName);
            holder.mTVSubTitle.setText("共" + clickReadItem.sentenceNumber + "句");
            // A non-null score goes through getScore. For example, "85" shows 85, and a negative
            // value hides both score views. If parsing throws NumberFormatException, the trace is
            // printed and the score views keep their prior visibility.
            if (clickReadItem.score!=null){
                try {
                    int score = clickReadItem.getScore();
                    if (score >= 0) {
                        showScore(score, holder.mTvScore, holder.mTvScoreTitle);
                    } else {
                        holder.mTvScore.setVisibility(View.GONE);
                        holder.mTvScoreTitle.setVisibility(View.GONE);
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }else {
                holder.mTvScore.setVisibility(View.GONE);
                holder.mTvScoreTitle.setVisibility(View.GONE);
            }

            // An unfinished item shows red "未完成" and the remind button. It also hides the score,
            // even if the code above just showed it.
            if (!clickReadItem.isComplete()) {
                holder.mTvCompleted.setText("未完成");
                holder.mTvCompleted.setTextColor(Color.parseColor("#D95555"));
                holder.mTvDo.setVisibility(View.VISIBLE);
                holder.mTvDo.setText("提醒");
                holder.mTvScore.setVisibility(View.GONE);
                holder.mTvScoreTitle.setVisibility(View.GONE);
            } else {
                // total_time is parsed as whole seconds. For example, 125 gives minute 2 and
                // second 5, so the text is "用时2分5秒", while 45 gives "用时45秒". A non-numeric value
                // throws here, since this parse has no catch.
                int studyTime = Integer.parseInt(clickReadItem.total_time);
                int minute = studyTime / 60;
                int second = studyTime % 60;

                if (minute > 0) {
                    holder.mTvCompleted.setText("用时" + minute + "分" + second + "秒");
                } else {
                    holder.mTvCompleted.setText("用时" + second + "秒");
                }
                holder.mTvCompleted.setTextColor(Color.parseColor("#4DD250"));
                holder.mTvDo.setVisibility(View.GONE);
            }

            //提醒
            holder.mTvDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (warnListener != null) {
                        warnListener.onWarnStudent();
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only completed items open the preview.
                    if (clickReadItem.isComplete()) {
                        // The in-build copy of the preview screen reads the same book in its own type.
                        Gson gson = new Gson();
                        // The Gson round trip serialises collation.book to JSON and parses it back
                        // as FZMaterialJsonData.BookBean.
                        Intent intent = ClickReadWorkPreviewActivity.createIntent(context,
                                gson.fromJson(gson.toJson(collation.book), FZMaterialJsonData.BookBean.class), taskDetail.book_info, clickReadItem.catalogue_id, clickReadItem.getPageIds(), clickReadItem.audio_url);
                        context.startActivity(intent);
                    }

                }
            });


        }else {
            // This local hides the taskDetail field, so in this branch the name means the course
            // item at this position.
            final FZStudentTaskDetail.TaskDetail taskDetail = taskDetails.get(position);
            if (taskDetail == null) {
                return;
            }
            //离最后一个条目最后一根线条隐藏
            if (position == taskDetails.size() -1){
                holder.mViewLine.setVisibility(View.GONE);
            }else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
            //课程封面
            ChildImageLoader.getInstance().loadRoundImage(context, holder.mImgCover, taskDetail.img, FZUtils.dpToPx(context, 6));
            //课程名
            holder.mTvName.setText(taskDetail.course_name);
            // A negative score hides both score views. Zero or more is shown as a number.
            if (taskDetail.score >= 0) {
                showScore(taskDetail.score, holder.mTvScore, holder.mTvScoreTitle);
            } else {
                holder.mTvScore.setVisibility(View.GONE);
                holder.mTvScoreTitle.setVisibility(View.GONE);
            }

            String complete = taskDetail.getCompleteTime();
            // Completion is decided by matching the exact text "未完成" from getCompleteTime. Any
            // other text counts as done and is shown in grey.
            if (TextUtils.equals(complete, "未完成")) {
                holder.mTvCompleted.setText(complete);
                holder.mTvCompleted.setTextColor(Color.parseColor("#D95555"));
                holder.mTvDo.setVisibility(View.VISIBLE);
                holder.mTvDo.setText("提醒");
                holder.mTvScore.setVisibility(View.GONE);
                holder.mTvScoreTitle.setVisibility(View.GONE);
            } else {
                holder.mTvCompleted.setText(complete);
                holder.mTvCompleted.setTextColor(Color.parseColor("#828282"));
                holder.mTvDo.setVisibility(View.GONE);
            }

            //提醒
            holder.mTvDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (warnListener != null) {
                        warnListener.onWarnStudent();
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A show_id of 0 opens the course by course_id, with the free-book flag
                        // true only when is_freebook is 1, plus the task id, student uid and
                        // isSubmitted. Any other show_id opens that show, passing its id as a
                        // string.
                        if (taskDetail.show_id == 0) {
                            ClassProviderManager.getInstance().mDubProvider.openCourseClass(context, taskDetail.course_id, taskDetail.is_freebook == 1, taskId,
                                    studentUid, "", isSubmitted, "");
                        } else {
                            Intent intent = ClassProviderManager.getInstance().mDubProvider.openShow(context, taskDetail.show_id + "");
                            new OriginJump(context, intent).jump();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Makes both score views visible and writes the number; for example, 0 shows "0". The "--"
     * branch runs only for a negative score, which neither caller here passes.
     */
    private void showScore(int score, TextView mTvScore, TextView mTvScoreTitle) {
        mTvScore.setVisibility(View.VISIBLE);
        mTvScoreTitle.setVisibility(View.VISIBLE);

        if (score < 0) {
            mTvScore.setText("--");
        } else {
            mTvScore.setText(score + "");
        }

    }

    /**
     * Binds its views through ButterKnife from the R2 ids. The generated binding class looks the
     * same views up by their R ids.
     */
    public class StudentTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.img_cover)
        ImageView mImgCover;
        @BindView(R2.id.tv_title)
        TextView mTvName;
        @BindView(R2.id.tv_sub_title)
        TextView mTVSubTitle;
        @BindView(R2.id.tv_status_title)
        TextView mTvCompleted;
        @BindView(R2.id.tv_study_time_title)
        TextView mTvScoreTitle;
        @BindView(R2.id.tv_study_time)
        TextView mTvScore;
        @BindView(R2.id.tv_div_line)
        View mViewLine;
        @BindView(R2.id.child_classButton)
        TextView mTvDo;

        public StudentTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //提醒
    public interface OnWarnStudentListener {
        /**
         * The call carries no argument, so the listener is not told which row's button was tapped.
         */
        void onWarnStudent();
    }
}
