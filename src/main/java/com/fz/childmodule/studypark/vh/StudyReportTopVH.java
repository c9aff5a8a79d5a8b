/*
 * Fills the study report header from a StudyReportTop. findView caches the six widgets, and
 * updateView, which needs them cached, works out a whole-number completion percentage for both the
 * bar and the percent text. It then writes the four totals as text.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyReportTopVH<D extends StudyReportTop> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView progressPercentText;
    public ProgressBar progressBar;
    public TextView completedTimeText;//已完成课程时长
    public TextView studyTimeText; // 累计学习课时
    public TextView studyDayText; //累计学习天数
    public TextView totalTimeText; //已学课程总时长

    @Override
    public void findView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 25598, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        progressPercentText = root.findViewById(R.id.tv_course_complete_progress);
        progressBar = root.findViewById(R.id.progress);
        completedTimeText = root.findViewById(R.id.tv_complete_course_time);
        studyTimeText = root.findViewById(R.id.tv_study_time_count);
        studyDayText = root.findViewById(R.id.tv_study_day_count);
        totalTimeText = root.findViewById(R.id.tv_total_course_time);
        LinearLayout layout_center = root.findViewById(R.id.layout_center);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_main_course_report_top;
    }

    @Override
    public void updateView(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 25600, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StudyReportTop data = (StudyReportTop) bean;
        // A second PatchProxy check on the typed signature can also skip the update.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25599, new Class[]{StudyReportTop.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int progress;
        // A zero total gives 0 progress instead of dividing by zero.
        if (data.getTotalTime() == 0) {
            progress = 0;
        } else {
            // Integer division truncates: 45 of 60 gives 75, and 59 of 60 gives 5900 / 60 = 98,
            // never rounding up.
            progress = data.getCompletedTime() * 100 / data.getTotalTime();
        }
        progressBar.setProgress(progress);
        // The bar and the formatted percent text get the same progress value, so they always
        // agree.
        progressPercentText.setText(mContext.getString(R.string.module_studypark_d_percent, progress));
        completedTimeText.setText(mContext.getString(R.string.module_studypark_d_complete_course_time, data.getCompletedTime()));
        totalTimeText.setText(mContext.getString(R.string.module_studypark_d_total_course_time, data.getTotalTime()));
        // Both counts are shown as bare numbers, with no format string.
        studyTimeText.setText(String.valueOf(data.getStudyTimeCount()));
        studyDayText.setText(String.valueOf(data.getStudyDayCount()));
    }


}
