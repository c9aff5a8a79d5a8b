/*
 * Shows a week's study duration as a histogram. updateView converts each list entry's seconds into
 * whole minutes and hands HistogramView parallel arrays of labels and bar values. attachTo
 * inflates the layout, binds it and appends it to a given ViewGroup. findView binds histogramview
 * through ButterKnife.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.HistogramView;
import com.fz.childmodule.studynavigation.report.StudyReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReportDurationVH extends BaseViewHolder<StudyReport.LastWeekAchievementBean.StudyDurationBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.histogramview)
    public HistogramView histogramview;

    /**
     * The group is passed for layout params only, with attachToRoot false. This makes inflate
     * return the item view itself, which bindView receives before addView places it in the group.
     */
    public void attachTo(ViewGroup group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 24347, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        bindView(LayoutInflater.from(group.getContext()).inflate(getLayoutResId(), group, false));
        group.addView(getItemView());
    }

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 24346, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_duration_view;
    }

    @Override
    public void updateView(StudyReport.LastWeekAchievementBean.StudyDurationBean bean, int pos) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false, 24348, new Class[]{StudyReport.LastWeekAchievementBean.StudyDurationBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Two parallel arrays of list length: bar heights in minutes and their key labels.
        int[] ints = new int[bean.list.size()];
        String[] strings = new String[bean.list.size()];
        for (int i = 0; i < bean.list.size(); i++) {
            // Rounds each entry up to whole minutes: 61 s gives 1, then +1 for the remainder, so
            // 2. 60 s gives 1, and 0 s gives 0.
            int item = bean.list.get(i).value / 60;
            if (bean.list.get(i).value % 60 > 0) item++;
            ints[i] = item;
            strings[i] = bean.list.get(i).key;
        }
        histogramview.upDateTextForX(strings);
        histogramview.upData(ints);
    }
}
