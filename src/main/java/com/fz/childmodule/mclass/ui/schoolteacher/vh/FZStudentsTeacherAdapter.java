/*
 * Lists the students of a teacher's task in a RecyclerView, one row each with name, progress, time
 * used, score, medal, star and a status badge. setTaskDetail must run before rows bind: it picks
 * the student list and stores the detail whose task_type and task_status bindStudent reads, and
 * until then getItemCount reports zero. Tapping a row opens a per-student activity chosen by
 * instituteMode. The set-star icon asks the view to show its star dialog. showAllSetStar flags
 * every student so that icon appears on each row after the refresh.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import com.fz.lib.childbase.utils.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.error_word.FZErrorWordActivity;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherTaskStudentStatusActivity;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailTeacherContract;

import java.util.List;

public class FZStudentsTeacherAdapter extends RecyclerView.Adapter {
    private FZTeacherTaskDetail taskDetail;
    private List<FZTeacherTaskDetail.FZStudentInfo> students;
    private FZTaskDetailTeacherContract.IView view;
    private String taskId;
    private Activity activity;
    /**
     * Chooses which activity a row tap opens; canSetStar is passed on only in the institute
     * branch.
     */
    private boolean instituteMode;
    private boolean canSetStar;

    public FZStudentsTeacherAdapter(Activity activity, FZTaskDetailTeacherContract.IView view, String taskId, boolean instituteMode, boolean canSetStar) {
        this.view = view;
        this.taskId = taskId;
        this.activity = activity;
        this.instituteMode = instituteMode;
        this.canSetStar = canSetStar;
    }

    @NonNull
    @Override
    public StudentsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.child_class_item_task_detail_student, viewGroup, false);
        return new StudentsViewHolder(view);
    }

    /**
     * task_type 2 takes task_read_lists, and any other type takes task_lists. The chosen list is
     * assigned, not copied, so flags set by showAllSetStar land on the objects inside taskDetail.
     */
    public void setTaskDetail(FZTeacherTaskDetail taskDetail) {
        if (taskDetail.task_type == 2) {
            this.students = taskDetail.task_read_lists;
        } else {
            this.students = taskDetail.task_lists;
        }

        this.taskDetail = taskDetail;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindStudent((StudentsViewHolder) viewHolder, position);
    }

    public void bindStudent(@NonNull StudentsViewHolder holder, int i) {
        final FZTeacherTaskDetail.FZStudentInfo student = students.get(i);
        if (student == null) {
            return;
        }
        holder.nameText.setText(student.nickname);
        if (taskDetail.task_type == 2) {
            // The total matches the list chosen in setTaskDetail: task_total_num for type 2,
            // task_course_num otherwise, giving text such as 3/5.
            holder.progressText.setText(student.finish_num + "/" + student.task_total_num);
        } else {
            holder.progressText.setText(student.finish_num + "/" + student.task_course_num);
        }
        // use_time is formatted as a count of seconds; a value of zero formats to an empty string,
        // so the cell shows a dash.
        String duration = formatDuration(Utils.parseLong(student.use_time));
        holder.timeUsedText.setText(TextUtils.isEmpty(duration) ? "-" : duration);
        holder.scoreText.setText(student.getScore());
        // Only the first row gets a medal, and only for task status 1 with a score above zero.
        // Medal and star are set on every bind, so a recycled holder does not keep them from
        // an earlier row.
        if (i == 0 && taskDetail.task_status == 1 && Utils.parseLong(student.score) > 0) {
            holder.medalImage.setVisibility(View.VISIBLE);
        } else {
            holder.medalImage.setVisibility(View.GONE);
        }
        if (student.isStar()) {
            holder.starImage.setVisibility(View.VISIBLE);
        } else {
            holder.starImage.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled holder opens the dialog for the
        // student of its current row.
        holder.setStarImage.setVisibility(student.showSetStar ? View.VISIBLE : View.GONE);
        holder.setStarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.showSetStarDialog(student);
            }
        });

        // is_complete 0 hides the badge, 1 shows a green 新 badge only when is_update is 1, and 2
        // shows a red 补 badge.
        if (student.is_complete.equals("0")) {
            holder.statusText.setVisibility(View.GONE);
        } else if (student.is_complete.equals("1")) {
            if (student.is_update.equals("1")) {
                holder.statusText.setText("新");
                holder.statusText.setBackgroundResource(R.drawable.child_class_corner_green_2dp);
                holder.statusText.setVisibility(View.VISIBLE);
            } else if (student.is_update.equals("0")) {
                holder.statusText.setVisibility(View.GONE);
            }
        } else if (student.is_complete.equals("2")) {
            holder.statusText.setText("补");
            holder.statusText.setBackgroundResource(R.drawable.child_class_corner_red_2dp);
            holder.statusText.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both targets receive the task id, the student's uid and nickname, and an empty
                // string.
                if (instituteMode) {
                    InstituteTeacherTaskStudentStatusActivity.buildJump(activity, taskId, student.uid, student.nickname, "", canSetStar)
                            .start();
                } else {
                    FZErrorWordActivity.buildJumpIntent(activity, taskId, student.uid, student.nickname, "")
                            .start();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    /**
     * Does nothing for a null or empty list; this method only ever sets the flag to true, it does
     * not clear it.
     */
    public void showAllSetStar() {
        if (students != null && students.size() > 0) {
            for (int i = 0; i < students.size(); i++) {
                students.get(i).showSetStar = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only has to set values.
     */
    public class StudentsViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView progressText;
        TextView timeUsedText;
        TextView scoreText;
        ImageView setStarImage;
        ImageView starImage;
        ImageView medalImage;
        TextView statusText;

        public StudentsViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            progressText = (TextView) itemView.findViewById(R.id.tv_progress);
            timeUsedText = (TextView) itemView.findViewById(R.id.tv_time_used);
            scoreText = (TextView) itemView.findViewById(R.id.tv_score_average);
            setStarImage = (ImageView) itemView.findViewById(R.id.class_set_star_img);
            starImage = (ImageView) itemView.findViewById(R.id.class_star_img);
            medalImage = (ImageView) itemView.findViewById(R.id.rank_medal_img);
            statusText = (TextView) itemView.findViewById(R.id.tv_task_status);
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and leaves out any zero part: 3725
     * gives 1小时2分5秒, 3600 gives 1小时, and zero or a negative value gives an empty string.
     */
    public static String formatDuration(long duration) {
        long hour = duration / 3600;
        // Whole minutes modulo 60, so the hours are not counted twice: 3725 / 60 is 62, and 62 %
        // 60 is 2.
        long min = duration / 60 % 60;
        long sec = duration % 60;
        String durationText = "";
        if (hour > 0) {
            durationText += hour + "小时";
        }
        if (min > 0) {
            durationText += min + "分";
        }
        if (sec > 0) {
            durationText += sec + "秒";
        }
        return durationText;
    }
}
