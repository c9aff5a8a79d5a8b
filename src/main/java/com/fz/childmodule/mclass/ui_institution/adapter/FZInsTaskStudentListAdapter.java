/*
 * Lists a task's students in a RecyclerView, one row per FZStudentInfo. setData picks the student
 * list that matches the task type, and it must run before rows are bound, because binding reads
 * both that list and the stored task detail. Each bind fills the row's name, status, progress,
 * time and score, toggles the medal and star icons, and attaches fresh listeners ($1 for the
 * set-star icon, $2 for the row) that read the adapter's context, callBack, classId, taskType and
 * taskId. showSetStar sets a per-student flag that the next bind turns into a visible set-star
 * icon.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.anno.TaskType;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZInsTaskStudentListAdapter extends RecyclerView.Adapter {
    /**
     * Robust patch hook passed to every PatchProxy.proxy call in this class; when the returned
     * result isSupported, the patch's result stands and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Receives set-star requests from the row listener; it may stay null, in which case tapping an
     * eligible student's set-star icon does nothing.
     */
    public CallBack callBack;
    public FZTeacherTaskDetail taskDetail;
    /**
     * Rows shown; it refers to one of the task detail's own lists, so flags set by showSetStar
     * land on the detail's student objects. It is null until setData runs and may still be null
     * after it.
     */
    public List<FZTeacherTaskDetail.FZStudentInfo> students;
    public String classId;
    /**
     * Task type from the TaskType constants; 5 switches rows to the second status view and the
     * report page, and 4 shows a right rate instead of a score.
     */
    public int taskType;
    public String taskId;

    public FZInsTaskStudentListAdapter(Context context, String classId,
                                       @TaskType int taskType,
                                       String taskId) {
        this.classId = classId;
        this.context = context;
        this.taskType = taskType;
        this.taskId = taskId;
    }

    /**
     * Takes the student rows of the task: each task type keeps its students in its own list
     * (2 read, 3 exercise, 4 open, 6 follow, the others task_lists).
     */
    public void setData(FZTeacherTaskDetail detail) {
        // detail must be non-null, since its lists are read directly; the chosen list itself may
        // be null, which getItemCount reports as zero rows.
        this.taskDetail = detail;
        if (taskType == 2) {
            this.students = detail.task_read_lists;
        } else if (taskType == 3) {
            this.students = detail.task_exercise_lists;
        } else if (taskType == 4) {
            this.students = detail.task_public_lists;
        } else if (taskType == 6) {
            this.students = detail.task_follow_lists;
        } else {
            this.students = detail.task_lists;
        }
        // Full refresh, because the list object may have been replaced entirely.
        notifyDataSetChanged();
    }

    /**
     * Shows the "set class star" button on every student row.
     */
    public void showSetStar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null or empty list there is nothing to flag and no refresh.
        if (this.students == null || this.students.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.students.size(); i++) {
            this.students.get(i).showSetStar = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14769, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.students != null) {
            return this.students.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String useTimeText;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 14773, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StudentsViewHolder studentsViewHolder = (StudentsViewHolder) viewHolder;
        // A second patch point covers the typed binding step; either patch replaces the whole
        // bind.
        if (PatchProxy.proxy(new Object[]{studentsViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 14768, new Class[]{StudentsViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry returns before any view is touched.
        FZTeacherTaskDetail.FZStudentInfo studentInfo = this.students.get(position);
        if (studentInfo == null) {
            return;
        }
        studentsViewHolder.nameView.setText(studentInfo.nickname);
        // Type 5 rows show finished/total in the score column and use the second status view; the
        // progress and time columns are not written.
        if (this.taskType == 5) {
            studentsViewHolder.scoreView.setText(studentInfo.finish_num + "/" + studentInfo.task_total_num);
            bindStatus(studentsViewHolder.taskStatusView2, studentInfo.is_complete, studentInfo.is_update);
        } else {
            bindStatus(studentsViewHolder.taskStatusView, studentInfo.is_complete, studentInfo.is_update);
            // The condition mixes sources: the detail's own task_type 2 or the adapter's type 4
            // shows finished out of total items, and every other case shows finished out of
            // task_course_num, e.g. 3 done of 5 courses gives "3/5".
            if (this.taskDetail.task_type != 2 && this.taskType != 4) {
                studentsViewHolder.progressView.setText(studentInfo.finish_num + "/" + studentInfo.task_course_num);
            } else {
                studentsViewHolder.progressView.setText(studentInfo.finish_num + "/" + studentInfo.task_total_num);
            }
            long useTime = studentInfo.getUseTime();
            // A static patch may supply the time text directly.
            PatchProxyResult timeProxy = PatchProxy.proxy(new Object[]{new Long(useTime)}, null, changeQuickRedirect, true, 14772, new Class[]{Long.TYPE}, String.class);
            if (timeProxy.isSupported) {
                useTimeText = (String) timeProxy.result;
            } else {
                // Split the used time (seconds) into hours, minutes and seconds
                long hours = useTime / 3600;
                // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds; a zero part is left out,
                // and 0 s yields empty text.
                long minutes = (useTime / 60) % 60;
                long seconds = useTime % 60;
                String timeText = "";
                if (hours > 0) {
                    timeText = "" + hours + "";
                }
                if (minutes > 0) {
                    timeText = timeText + minutes + "";
                }
                if (seconds > 0) {
                    timeText = timeText + seconds + "";
                }
                useTimeText = timeText;
            }
            // Empty time text, as for a zero duration, is shown as "-".
            studentsViewHolder.timeUsedView.setText(TextUtils.isEmpty(useTimeText) ? "-" : useTimeText);
            if (this.taskType == 4) {
                studentsViewHolder.scoreView.setText(studentInfo.getRightRate());
            } else {
                studentsViewHolder.scoreView.setText(studentInfo.getScore());
            }
        }
        // The medal appears on the first row only, and only when task_status is 1 and the
        // student's integer score is positive.
        if (position == 0 && this.taskDetail.task_status == 1 && studentInfo.getScoreInt() > 0) {
            studentsViewHolder.medalView.setVisibility(View.VISIBLE);
        } else {
            studentsViewHolder.medalView.setVisibility(View.GONE);
        }
        if (studentInfo.isStar()) {
            studentsViewHolder.starView.setVisibility(View.VISIBLE);
        } else {
            studentsViewHolder.starView.setVisibility(View.GONE);
        }
        // The set-star icon follows the flag from showSetStar; listeners are recreated on every
        // bind so they capture this row's current student.
        studentsViewHolder.setStarView.setVisibility(studentInfo.showSetStar ? View.VISIBLE : View.GONE);
        studentsViewHolder.setStarView.setOnClickListener(new FZInsTaskStudentListAdapter$1(this, studentInfo));
        studentsViewHolder.itemView.setOnClickListener(new FZInsTaskStudentListAdapter$2(this, studentInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 14774, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Second patch point for creating the typed holder; otherwise a fresh row is inflated
        // against the parent without attaching it, as RecyclerView expects.
        PatchProxyResult holderProxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 14766, new Class[]{ViewGroup.class, Integer.TYPE}, StudentsViewHolder.class);
        if (holderProxy.isSupported) {
            return (StudentsViewHolder) holderProxy.result;
        } else {
            return new StudentsViewHolder(LayoutInflater.from(this.context)
                    .inflate(R.layout.child_class_item_task_detail_student, viewGroup, false));
        }
    }

    /**
     * Sets the status badge from is_complete and is_update: "0" hides it, "1" with update "1"
     * shows it on green, "1" with update "0" hides it, and "2" shows it on red. Other value
     * combinations leave the view as it was.
     */
    public final void bindStatus(TextView textView, String isComplete, String isUpdate) {
        if (PatchProxy.proxy(new Object[]{textView, isComplete, isUpdate}, this, changeQuickRedirect, false, 14771, new Class[]{TextView.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("0".equals(isComplete)) {
            textView.setVisibility(View.GONE);
        } else if ("1".equals(isComplete)) {
            if ("1".equals(isUpdate)) {
                textView.setText("");
                textView.setBackgroundResource(R.drawable.child_class_corner_green_2dp);
                textView.setVisibility(View.VISIBLE);
            } else if ("0".equals(isUpdate)) {
                textView.setVisibility(View.GONE);
            }
        } else if ("2".equals(isComplete)) {
            textView.setText("");
            textView.setBackgroundResource(R.drawable.child_class_corner_red_2dp);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row's views, looked up once by id when the row is inflated.
     */
    public class StudentsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView medalView;
        public TextView progressView;
        public TextView scoreView;
        public ImageView setStarView;
        public ImageView starView;
        public TextView taskStatusView;
        public TextView taskStatusView2;
        public TextView timeUsedView;

        public StudentsViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.progressView = (TextView) view.findViewById(R.id.tv_progress);
            this.timeUsedView = (TextView) view.findViewById(R.id.tv_time_used);
            this.scoreView = (TextView) view.findViewById(R.id.tv_score_average);
            this.setStarView = (ImageView) view.findViewById(R.id.class_set_star_img);
            this.starView = (ImageView) view.findViewById(R.id.class_star_img);
            this.medalView = (ImageView) view.findViewById(R.id.rank_medal_img);
            this.taskStatusView = (TextView) view.findViewById(R.id.tv_task_status);
            this.taskStatusView2 = (TextView) view.findViewById(R.id.tv_task_status2);
        }
    }

    /**
     * Implemented by the hosting screen; only showClassStar is called from this adapter and its
     * listeners.
     */
    public interface CallBack {
        void showSendReport();

        void showClassStar(FZTeacherTaskDetail.FZStudentInfo info);
    }
}
