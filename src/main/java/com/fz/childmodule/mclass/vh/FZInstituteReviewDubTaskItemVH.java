package com.fz.childmodule.mclass.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

/**
 * One row of a student's dubbing task as the reviewer sees it: cover, name, time used and score.
 * A finished row offers "查看作品", which reports through the callback and then opens the work the
 * way a tap on the row does (the list's item click); an unfinished row offers a reminder to the
 * student through the callback.
 */
public class FZInstituteReviewDubTaskItemVH extends FZBaseViewHolder<FZStudentTaskDetail.TaskDetail> {
    public String reviewTitle;
    public Callback callback;

    public View viewLine;
    public ImageView coverImage;
    public TextView tagView;
    public TextView nameView;
    public TextView completedView;
    public TextView scoreView;
    public TextView doView;

    public FZStudentTaskDetail.TaskDetail taskDetail;

    public FZInstituteReviewDubTaskItemVH(String reviewTitle, Callback callback) {
        this.reviewTitle = reviewTitle;
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_taskdetail_item;
    }

    @Override
    public void findView(View itemView) {
        viewLine = itemView.findViewById(R.id.view_line);
        coverImage = (ImageView) itemView.findViewById(R.id.img_cover);
        tagView = (TextView) itemView.findViewById(R.id.tv_tag);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        completedView = (TextView) itemView.findViewById(R.id.tv_completed);
        scoreView = (TextView) itemView.findViewById(R.id.tv_score);
        doView = (TextView) itemView.findViewById(R.id.tv_do);
    }

    @Override
    public void updateView(FZStudentTaskDetail.TaskDetail data, int position) {
        this.taskDetail = data;
        viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tagView.setVisibility("1".equals(data.is_vip) ? View.VISIBLE : View.GONE);
        nameView.setText(getName(data));
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, data.img);

        doView.setVisibility(View.VISIBLE);
        if (data.isCompleted()) {
            completedView.setText(data.getCompleteTime());
            completedView.setTextColor(Color.parseColor("#828282"));
            if (data.score > 0) {
                scoreView.setVisibility(View.VISIBLE);
                scoreView.setText(mContext.getString(R.string.child_class_score, data.score));
            } else {
                scoreView.setVisibility(View.GONE);
            }
            doView.setText("查看作品");
            doView.setTextColor(Color.parseColor("#09BA88"));
            doView.setBackgroundResource(R.drawable.child_class_bg_stroke_green_2dp);
        } else {
            completedView.setText("未完成");
            completedView.setTextColor(Color.parseColor("#D95555"));
            scoreView.setVisibility(View.GONE);
            doView.setText("提醒完成");
            doView.setTextColor(Color.parseColor("#09BA88"));
            doView.setBackgroundResource(R.drawable.child_class_bg_stroke_green_2dp);
        }
        doView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoClick();
            }
        });
    }

    /** The name shown on the row; a dubbing task names its course. */
    public String getName(FZStudentTaskDetail.TaskDetail data) {
        return data.course_name;
    }

    public void onDoClick() {
        if (taskDetail == null) {
            return;
        }
        if (taskDetail.isCompleted()) {
            if (callback != null) {
                callback.onOpenShow();
            }
            // The row's own click (set by the list) opens the work.
            mItemView.performClick();
        } else if (callback != null) {
            callback.onTaskClick();
        }
    }

    public interface Callback {
        /** The reviewer asks to remind the student of the unfinished task. */
        void onTaskClick();

        /** The reviewer opens the student's finished work. */
        void onOpenShow();
    }
}
