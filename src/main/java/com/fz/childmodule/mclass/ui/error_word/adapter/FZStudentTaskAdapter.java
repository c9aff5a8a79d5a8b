/*
 * Shows one row per task item of a student's task detail: cover image, course name, score,
 * completion text and a VIP tag, with a divider above every row except the first. setTaskDetails
 * swaps in the list and the VIP flag and redraws all rows, and onBindViewHolder fills a row and
 * attaches two click handlers. The remind button appears only for unfinished items and calls the
 * registered OnWarnStudentListener. Tapping the row opens either the course or the show through
 * ClassProviderManager's mDubProvider, passing the sourceType and sourceId given at construction.
 */
package com.fz.childmodule.mclass.ui.error_word.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

import java.util.List;

/**
 * 查看错词中的任务详情（教师端作业详情界面-学生点击跳转的详情界面)
 */
public class FZStudentTaskAdapter extends RecyclerView.Adapter<FZStudentTaskAdapter.StudentTaskViewHolder> {

    /**
     * Called with no arguments, so the listener cannot tell which row's button was tapped.
     */
    public interface OnWarnStudentListener {
        void onRemind();
    }

    private Context context;
    /**
     * Null until setTaskDetails runs; getItemCount treats null as zero rows.
     */
    public List<FZStudentTaskDetail.TaskDetail> taskDetails;
    private String sourceType;
    private String sourceId;
    /**
     * Forwarded to openCourseClass when a row opens a course.
     */
    private boolean isVipUser;
    private OnWarnStudentListener warnListener;

    public FZStudentTaskAdapter(Context context, String sourceType, String sourceId) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.context = context;
    }

    public void setOnWarnStudentListener(OnWarnStudentListener listener) {
        warnListener = listener;
    }

    public void setTaskDetails(List<FZStudentTaskDetail.TaskDetail> taskDetails, boolean isVipUser) {
        // Keeps the caller's list reference, so later changes to that list show only after another
        // notify.
        this.taskDetails = taskDetails;
        this.isVipUser = isVipUser;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StudentTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_item_task_detail,
                parent, false);
        return new StudentTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentTaskViewHolder holder, int position) {
        FZStudentTaskDetail.TaskDetail taskDetail = taskDetails.get(position);
        // A null entry returns before any view is set, so a recycled holder keeps its previous
        // row's content.
        if (taskDetail == null) return;
        holder.mTvTag.setVisibility(taskDetail.isVip() ? View.VISIBLE : View.GONE);
        // Only the first row hides the divider line.
        if (position == 0) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        /*图片*/
        ChildImageLoader.getInstance().loadImage(context, holder.mImgCover, taskDetail.img);
        /*课程名*/
        holder.mTvName.setText(taskDetail.course_name);
        /*分数*/
        if (taskDetail.score >= 0) {
            // Negative scores hide the score view. setScore makes it visible again for zero or any
            // positive score, which matters for recycled holders.
            setScore(taskDetail.score, holder.mTvScore);
        } else {
            holder.mTvScore.setVisibility(View.GONE);
        }
        /*完成状态*/
        String completeTime = taskDetail.getCompleteTime();
        // Only the exact text 未完成 counts as unfinished and gets red text and a green 提醒 button;
        // any other text is grey with the button hidden.
        if (TextUtils.equals(completeTime, "未完成")) {
            holder.mTvCompleted.setText(completeTime);
            holder.mTvCompleted.setTextColor(Color.parseColor("#D95555"));
            holder.mTvDo.setVisibility(View.VISIBLE);
            holder.mTvDo.setText("提醒");
            holder.mTvDo.setTextColor(Color.parseColor("#3FD47B"));
        } else {
            holder.mTvCompleted.setText(completeTime);
            holder.mTvCompleted.setTextColor(Color.parseColor("#828282"));
            holder.mTvDo.setVisibility(View.GONE);
        }
        // The handler is set on every bind, but it can only fire while the button is visible, that
        // is, for unfinished items.
        holder.mTvDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (warnListener != null) {
                    warnListener.onRemind();
                }
            }
        });
        //跳转详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With show_id 0 the course page opens, and is_freebook 1 is passed as true;
                    // otherwise the show opens by its id as a String and its intent starts through
                    // OriginJump.
                    if (taskDetail.show_id == 0) {
                        ClassProviderManager.getInstance().mDubProvider.openCourseClass(context,
                                taskDetail.course_id, taskDetail.is_freebook == 1,
                                sourceType, sourceId, "", isVipUser, "");
                    } else {
                        Intent paintIntent = ClassProviderManager.getInstance().mDubProvider.openShow(context, taskDetail.show_id + "");
                        OriginJump jump = new OriginJump(context, paintIntent);
                        jump.start();
                    }
                } catch (NumberFormatException e) {
                    // A NumberFormatException from either open call is only printed, and the tap
                    // does nothing more.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskDetails == null ? 0 : taskDetails.size();
    }


    /**
     * Both branches set the text as SPANNABLE so getText can be cast to Spannable for size spans.
     * A negative number shows a placeholder sized entirely at f4.
     */
    private void setScore(int number, TextView tvNumber) {
        tvNumber.setVisibility(View.VISIBLE);
        if (number < 0) {
            tvNumber.setText(context.getString(R.string.child_class_string_score, "— —"),
                    TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) tvNumber.getText();
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R
                    .dimen.f4)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            tvNumber.setText(context.getString(R.string.child_class_score, number),
                    TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) tvNumber.getText();
            // Every character except the last gets f1 and the last gets f4. For example, a text of
            // length 5 gets f1 on indices 0 to 3 and f4 on index 4, so the text must be at least
            // one character long.
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R
                    .dimen.f1)), 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R
                    .dimen.f4)), spannable.length() - 1, spannable.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields using the R2 ids, and the fields stay
     * non-private so the binding can assign them.
     */
    public class StudentTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.img_cover)
        ImageView mImgCover;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_completed)
        TextView mTvCompleted;
        @BindView(R2.id.tv_score)
        TextView mTvScore;
        @BindView(R2.id.view_line)
        View mViewLine;
        @BindView(R2.id.tv_do)
        TextView mTvDo;
        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        public StudentTaskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
