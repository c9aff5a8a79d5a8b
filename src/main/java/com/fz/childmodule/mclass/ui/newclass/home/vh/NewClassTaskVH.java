/*
 * Binds one class task into a list row: a status tag, a colored type label, the group name as
 * title, a progress bar with its "finished/total" text, and the start-to-end time range. The
 * constructor asks ARouter to fill the two @Autowired services, findView caches the row's views,
 * and updateView fills them from an FZTask and attaches a new NewClassTaskVH$1 that handles taps.
 * normalizeTimestamp brings stored times of any digit count to 13 digits before they become Dates.
 */
package com.fz.childmodule.mclass.ui.newclass.home.vh;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NewClassTaskVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View itemView;
    public TextView tagView;
    public TextView titleView;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView timeView;
    public TextView taskTypeView;

    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mIClassServiceProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Shared with every click listener made for this holder, so values written there persist
     * across binds and taps.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Injection runs on construction, so both providers are set before any bind or tap uses
     * mITrackProvider.
     */
    public NewClassTaskVH() {
        ARouter.getInstance().inject(this);
    }


    /**
     * Scales a timestamp to 13 decimal digits by its digit count: 1234567890 has 10 digits, so
     * numDiff is 3 and the result is 1234567890000; a 16-digit value has numDiff -3 and is divided
     * by 1000. A minus sign counts as a digit, and 0 stays 0.
     */
    public static long normalizeTimestamp(long unfixedTimestamp) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Long(unfixedTimestamp)}, null, changeQuickRedirect, true, 11775, new Class[]{Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        //先计算与13位相差的位数
        int numDiff = 13 - String.valueOf(unfixedTimestamp).length();
        long fixedTimestamp;
        if (numDiff > 0) {
            //<13位的数据需要乘以10的幂来补0
            fixedTimestamp = (long) (unfixedTimestamp * Math.pow(10, numDiff));
        } else {
            fixedTimestamp = (long) (unfixedTimestamp / Math.pow(10, -numDiff));
        }
        return fixedTimestamp;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 11773, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept because updateView attaches the tap listener to the whole row.
        this.itemView = itemView;
        tagView = itemView.findViewById(R.id.tv_tag);
        titleView = itemView.findViewById(R.id.tv_title);
        progressBar = itemView.findViewById(R.id.progress_bar);
        progressText = itemView.findViewById(R.id.tv_progress);
        timeView = itemView.findViewById(R.id.tv_time);
        RelativeLayout contentLayout = itemView.findViewById(R.id.layout_content);
        TextView tagEndView = itemView.findViewById(R.id.tv_tag_end);
        taskTypeView = itemView.findViewById(R.id.tv_task_type);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_class_task;
    }

    @Override
    public void updateView(Object data, int position) {
        // Two patch guards run in turn: one for the generic signature and one for the typed task
        // signature.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 11776, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must pass an FZTask, otherwise this cast throws ClassCastException.
        FZTask task = (FZTask) data;
        if (PatchProxy.proxy(new Object[]{task, new Integer(position)}, this, changeQuickRedirect, false, 11774, new Class[]{FZTask.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Any non-empty tag other than the in-progress text is shown as the ended-activity label.
        if (FZUtils.isEmptyString(task.mTagText)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            if(task.mTagText.equals("进行中")){
                tagView.setText("进行中");
            }else{
                tagView.setText("结束活动");
            }
        }

//         (1=配音, 3=配套练习, 4=开放式活动, 5=绘本, 6=自定义配音)
        taskTypeView.setVisibility(View.VISIBLE);
        // Type codes follow the note above; any other value, including 0, hides the label.
        switch (task.getTaskType()) {
            case 1:
                taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_dub);
                taskTypeView.setText("配音活动");
                taskTypeView.setTextColor(Color.parseColor("#71D24D"));
                break;
            case 3:
                taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_exercise);
                taskTypeView.setText("配套活动");
                taskTypeView.setTextColor(Color.parseColor("#E36BFF"));
                break;
            case 4:
                taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_open);
                taskTypeView.setText("开放式活动");
                taskTypeView.setTextColor(Color.parseColor("#44BBFF"));
                break;
            case 5:
                taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_custome);
                taskTypeView.setText("绘本活动");
                taskTypeView.setTextColor(Color.parseColor("#FFBA20"));
                break;
            case 6:
                taskTypeView.setBackgroundResource(R.drawable.child_class_shape_tasktype_custom_dub);
                taskTypeView.setText("自定义配音");
                taskTypeView.setTextColor(Color.parseColor("#F9AD28"));
                break;
            default:
                taskTypeView.setVisibility(View.GONE);
        }

        // An empty group name leaves the title text as it was.
        if (!TextUtils.isEmpty(task.group_name)) {
            titleView.setText(task.group_name);
        }

        // Total comes from member data only when the member list is non-null and illustrationCount
        // is non-empty: type 5 uses illustrationCount parsed with a default of 0, other types use
        // the list size. For example, 4 members on a dub task give 4, and illustrationCount "12"
        // on a picture book gives 12.
        int total = 0;
        if (task.course_member_list != null && !TextUtils.isEmpty(task.illustrationCount)) {
            if (task.getTaskType() == 1) {
                total = task.course_member_list.size();
            } else if (task.getTaskType() == 5) {
                int illustrationCount = Utils.parseIntOrDefault(task.illustrationCount, 0);
                total = illustrationCount;
            } else {
                total = task.course_member_list.size();
            }
        }
        // Falls back to total_course_number when the total above is still 0; Integer.parseInt
        // throws NumberFormatException on non-numeric text.
        if (total == 0 && !FZUtils.isEmptyString(task.total_course_number)) {
            total = Integer.parseInt(task.total_course_number);
        }

        int finished = 0;
        if (!TextUtils.isEmpty(task.course_finish_num)) {
            finished = Integer.parseInt(task.course_finish_num);
        }
        // A parsed 0 is treated like missing data: course_finish_num "0" with complete_number "3"
        // yields 3.
        if (finished == 0 && !FZUtils.isEmptyString(task.complete_number)) {
            finished = Integer.parseInt(task.complete_number);
        }
        // The max is set before the progress so the progress is clamped against the new max; the
        // text shows the raw numbers, so 3 finished out of 0 reads "3/0".
        progressBar.setMax(total);
        progressBar.setProgress(finished);
        progressText.setText(finished + "/" + total);

        // The end time comes from getEndTime() and the start from the raw field; both are scaled
        // to 13-digit milliseconds for Date.
        Date endDate = new Date(normalizeTimestamp(task.getEndTime()));
        Date startDate = new Date(normalizeTimestamp(task.start_time));

        // The pattern puts a slash after the day before the time, and a new formatter is built on
        // every bind using the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd/ HH:mm", Locale.getDefault());
        timeView.setText(formatter.format(startDate) + " - " + formatter.format(endDate));

        // A fresh listener on every bind captures the current task, so a reused row opens the task
        // it now shows.
        itemView.setOnClickListener(new NewClassTaskVH$1(this, task));
    }
}
