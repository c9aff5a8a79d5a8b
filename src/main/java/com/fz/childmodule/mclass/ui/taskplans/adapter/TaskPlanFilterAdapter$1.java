package com.fz.childmodule.mclass.ui.taskplans.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanCategory;
import com.fz.childmodule.mclass.ui.taskplan.FZTaskPlanListContract$IPresenter;
import com.fz.childmodule.mclass.ui.taskplan.FZTaskPlanListFragment;
import com.fz.childmodule.mclass.ui.taskplans.FZTaskPlansListFragment;
import com.fz.childmodule.mclass.ui.taskplans.FZTaskPlansListFragment$5;
import com.fz.lib.childbase.FZBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler for one filter row; it updates the selection on the plans list fragment and
 * reloads the filtered plans.
 */
public class TaskPlanFilterAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskPlanFilterAdapter adapter;
    public final FZTaskPlanCategory category;
    public final int position;

    public TaskPlanFilterAdapter$1(TaskPlanFilterAdapter adapter, int position, FZTaskPlanCategory category) {
        this.adapter = adapter;
        this.position = position;
        this.category = category;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13050, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still tracked when a patch handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        TaskPlanFilterAdapter.OnClickTypeListener listener = this.adapter.listener;
        if (listener != null) {
            // The type is read when the click happens, not when the row was bound.
            int type = this.adapter.type;
            // The listener is the plans list fragment's filter callback; its handling runs here directly
            FZTaskPlansListFragment$5 callback = (FZTaskPlansListFragment$5) listener;
            if (!PatchProxy.proxy(new Object[]{new Integer(this.position), this.category, new Integer(type)}, callback, FZTaskPlansListFragment$5.changeQuickRedirect, false, 13037, new Class[]{Integer.TYPE, FZTaskPlanCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
                FZTaskPlansListFragment fragment = callback.fragment;
                FZTaskPlansListFragment.resetFilterTabs(fragment);
                fragment.mWrapRecycler.setVisibility(View.GONE);
                // Picking a filter resets the filters below it to index 0 and restores their
                // default labels: a version resets grade and semester, and a grade resets
                // semester.
                if (type == 1) {
                    fragment.mVersionIndex = this.position;
                    fragment.mGradeIndex = 0;
                    fragment.mSemesterIndex = 0;
                    if (this.position == 0) {
                        fragment.mTvItem_1.setText("\u6559\u6750\u7248\u672c");
                    } else {
                        fragment.mTvItem_1.setText(this.category.title);
                    }
                    fragment.mTvItem_2.setText("\u5e74\u7ea7");
                    fragment.mTvItem_3.setText("\u5b66\u671f");
                } else if (type == 2) {
                    fragment.mGradeIndex = this.position;
                    fragment.mSemesterIndex = 0;
                    if (this.position == 0) {
                        fragment.mTvItem_2.setText("\u5e74\u7ea7");
                    } else {
                        fragment.mTvItem_2.setText(this.category.title);
                    }
                    fragment.mTvItem_3.setText("\u5b66\u671f");
                } else if (type == 3) {
                    fragment.mSemesterIndex = this.position;
                    if (this.position == 0) {
                        fragment.mTvItem_3.setText("\u5b66\u671f");
                    } else {
                        fragment.mTvItem_3.setText(this.category.title);
                    }
                }

                // Index 0 of every filter means "all", so selections are shifted by one in the category list
                String versionId;
                // For example, a version index of 2 reads mCategoryList entry 1, and an index of 0
                // gives an empty id.
                if (fragment.mVersionIndex > 0 && fragment.mCategoryList.get(fragment.mVersionIndex - 1) != null) {
                    versionId = fragment.mCategoryList.get(fragment.mVersionIndex - 1).id;
                } else {
                    versionId = "";
                }
                String gradeId;
                // The grade lookup uses the version entry too, so it relies on mVersionIndex being
                // above 0 whenever mGradeIndex is.
                if (fragment.mGradeIndex > 0 && fragment.mCategoryList.get(fragment.mVersionIndex - 1) != null
                        && fragment.mCategoryList.get(fragment.mVersionIndex - 1).grade_volume != null) {
                    gradeId = fragment.mCategoryList.get(fragment.mVersionIndex - 1).grade_volume.get(fragment.mGradeIndex - 1).grade.id + "";
                } else {
                    gradeId = "";
                }
                // The semester id stays empty unless a grade and a semester are both chosen and
                // the nested lists exist.
                String semesterId = "";
                if (fragment.mGradeIndex > 0 && fragment.mSemesterIndex > 0 && fragment.mCategoryList.get(fragment.mVersionIndex - 1) != null
                        && fragment.mCategoryList.get(fragment.mVersionIndex - 1).grade_volume != null
                        && fragment.mCategoryList.get(fragment.mVersionIndex - 1).grade_volume.get(fragment.mGradeIndex - 1).volume != null) {
                    semesterId = fragment.mCategoryList.get(fragment.mVersionIndex - 1).grade_volume.get(fragment.mGradeIndex - 1).volume.get(fragment.mSemesterIndex - 1).id + "";
                }

                // The three ids are passed in order, and an empty string stands for a filter left
                // at its first entry.
                FZBaseFragment taskPlanListFragment = fragment.mTaskPlanListFragment;
                if (!PatchProxy.proxy(new Object[]{versionId, gradeId, semesterId}, taskPlanListFragment, FZTaskPlanListFragment.changeQuickRedirect, false, 13001, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    ((FZTaskPlanListContract$IPresenter) taskPlanListFragment.mPresenter).loadFilteredData(versionId, gradeId, semesterId);
                }
            }
        }
        // Every click that is not handled by a patch is tracked here once, after the filter work.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
