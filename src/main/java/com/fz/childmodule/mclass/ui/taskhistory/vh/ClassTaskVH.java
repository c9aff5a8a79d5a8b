/*
 * Binds one FZTask into a task row: a type badge, the title, a progress bar with finished and
 * total counts, and the start–end time range. It then attaches a ClassTaskVH$1 click listener.
 * ARouter injection in the constructor fills the provider fields, and the listener uses the
 * tracking provider. findView must run before updateView, because updateView writes into the views
 * it looks up.
 */
package com.fz.childmodule.mclass.ui.taskhistory.vh;

import com.fz.childmodule.mclass.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClassTaskVH extends BaseViewHolder {

    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mIClassServiceProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public View itemView;
    // 头部（进行中）
    public TextView tagView;
    // 尾部
    public TextView tagEndView;
    public TextView titleView;
    public ProgressBar progressBar;
    public TextView progressView;
    public TextView timeView;
    public TextView taskTypeView;

    /**
     * A value of 1 turns on the position-based tag labels in updateView.
     */
    public int viewType;

    public Map<String, Object> trackParams = new HashMap<>();

    public ClassTaskVH(int viewType) {
        // Runs first so mITrackProvider is set before any click reaches the listener.
        ARouter.getInstance().inject(this);
        this.viewType = viewType;
    }

    @Override
    public void findView(View mItemView) {
        this.itemView = mItemView;
        tagView = (TextView) mItemView.findViewById(R.id.tv_tag);
        titleView = (TextView) mItemView.findViewById(R.id.tv_title);
        progressBar = (ProgressBar) mItemView.findViewById(R.id.progress_bar);
        progressView = (TextView) mItemView.findViewById(R.id.tv_progress);
        timeView = (TextView) mItemView.findViewById(R.id.tv_time);
        RelativeLayout contentView = (RelativeLayout) mItemView.findViewById(R.id.layout_content);
        tagEndView = (TextView) mItemView.findViewById(R.id.tv_tag_end);
        taskTypeView = (TextView) mItemView.findViewById(R.id.tv_task_type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_class_task;
    }

    @Override
    public void updateView(Object o, int position) {
        FZTask task = (FZTask) o;
        // 进行中/历史活动
        if (viewType == 1) {

            // Position 0 shows the ongoing tag and position -1 shows the end tag; other positions
            // leave both tags as they are.
            if (position == 0) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("进行中");
            } else if (position == -1) {
                tagEndView.setVisibility(View.VISIBLE);
            }
        }

        // Rows with no task or no task id stop after the tag step, so no badge, progress, time or
        // click listener is set for them.
        if (task == null || TextUtils.isEmpty(task.task_id)) {
            return;
        }

        int finishCount, totalCount;
        // 5:绘本 1:配音 3:配套 其他活动类型
        taskTypeView.setVisibility(View.VISIBLE);
        if (task.getTaskType() == 1) {
            taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_dub);
            taskTypeView.setText("配音活动");
            taskTypeView.setTextColor(Color.parseColor("#71D24D"));
        } else if (task.getTaskType() == 3) {
            taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_exercise);
            taskTypeView.setText("配套活动");
            taskTypeView.setTextColor(Color.parseColor("#E36BFF"));
        } else if (task.getTaskType() == 5) {
            taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_custome);
            taskTypeView.setText("绘本活动");
            taskTypeView.setTextColor(Color.parseColor("#FFBA20"));
        } else if (task.getTaskType() == 6) {
            taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_custom_dub);
            taskTypeView.setText("自定义配音");
            taskTypeView.setTextColor(Color.parseColor("#F9AD28"));
        } else if (task.getTaskType() == 4) {
            taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_open);
            taskTypeView.setText("开放式活动");
            taskTypeView.setTextColor(Color.parseColor("#44BBFF"));
        } else {
            // This hides the badge; it is shown again above for the next listed type.
            taskTypeView.setVisibility(View.GONE);
        }
        // 活动标题
        if (!TextUtils.isEmpty(task.group_name))
            titleView.setText(task.group_name);

        // 任务总数
        if (task.course_member_list != null && !TextUtils.isEmpty(task.illustrationCount)) {
            // The total comes from course_member_list only when that list is non-null and
            // illustrationCount is non-empty. Type 5 parses illustrationCount instead, with 0 as
            // the default; for example, "8" gives 8.
            if (task.getTaskType() == 1) {
                totalCount = task.course_member_list.size();
            } else if (task.getTaskType() == 5) {
                totalCount = Utils.parseInt(task.illustrationCount, 0);
            } else {
                totalCount = task.course_member_list.size();
            }
        } else {
            totalCount = 0;
        }

        // Falls back to total_course_number when the count above came out as 0.
        if (totalCount == 0 && !FZUtils.isEmptyString(task.total_course_number))
            totalCount = Integer.parseInt(task.total_course_number);

        // 完成数
        if (!TextUtils.isEmpty(task.course_finish_num)) {
            finishCount = Integer.parseInt(task.course_finish_num);
        } else {
            finishCount = 0;
        }

        // In the same way, complete_number is used when course_finish_num is missing or parses to
        // 0.
        if (finishCount == 0 && !FZUtils.isEmptyString(task.complete_number))
            finishCount = Integer.parseInt(task.complete_number);

        progressBar.setMax(totalCount);
        progressBar.setProgress(finishCount);

        // For example, 3 finished out of 5 shows "3/5", with the bar three fifths full.
        progressView.setText(finishCount + "/" + totalCount);

        // Both times go through normalizeTimestamp, so second and millisecond values both become
        // milliseconds before Date uses them.
        Date endDate = new Date(normalizeTimestamp(task.getEndTime()));
        Date startDate = new Date(normalizeTimestamp(task.start_time));
        // Uses the device's default locale; both ends of the range share this one formatter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/ HH:mm", Locale.getDefault());
        String time = format.format(startDate) + " - " + format.format(endDate);
        timeView.setText(time);


        // A new listener is created on each bind, so a reused holder opens the task it was bound
        // to last.
        itemView.setOnClickListener(new ClassTaskVH$1(this, task));
    }

    /**
     * 将传入的时间戳补全为毫秒
     */
    public static long normalizeTimestamp(long time) {
        // Scales by the number of decimal digits, not by checking the unit. A 10-digit value such
        // as 1000000000 gives a difference of 3 and becomes 1000000000000. A 16-digit value is
        // divided by 1000. A minus sign counts as a digit, and 0 stays 0.
        int length = 13;// 毫秒数的位数
        int difLength = length - String.valueOf(time).length();// 补齐差
        if (difLength > 0)
            return (long) (time * Math.pow(10, difLength));// 低位补 0
        else {
            // This branch also covers exactly 13 digits, where dividing by 10^0 returns the value
            // unchanged.
            difLength = -difLength;
            return (long) (time / Math.pow(10, difLength));// 低位截取
        }
    }
}
