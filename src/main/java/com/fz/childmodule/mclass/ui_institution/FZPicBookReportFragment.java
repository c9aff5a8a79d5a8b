/*
 * Reuses FZDubReportFragment's study report page for picture-book tasks and changes only how the
 * work list is drawn. newInstance constructs a FZStudyReportPresenter with the fragment, the task,
 * user and institution ids, and the correction count. showWorkItems reads the presenter's report
 * and adds one PicBookReportWorkItemVH row per entry to workContentLayout.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.ui_institution.presenter.FZStudyReportPresenter;
import com.fz.childmodule.mclass.vh.PicBookReportWorkItemVH;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPicBookReportFragment extends FZDubReportFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZPicBookReportFragment newInstance(String userId, String taskId, String insId, int correctionNum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, taskId, insId, new Integer(correctionNum)}, null, changeQuickRedirect, true, 14368, new Class[]{String.class, String.class, String.class, Integer.TYPE}, FZPicBookReportFragment.class);
        if (result.isSupported) {
            return (FZPicBookReportFragment) result.result;
        }
        FZPicBookReportFragment fragment = new FZPicBookReportFragment();
        new FZStudyReportPresenter(fragment, taskId, userId, insId, correctionNum);
        return fragment;
    }

    @Override
    public void showWorkItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first means that a repeated call replaces the rows instead of adding a second
        // copy.
        workContentLayout.removeAllViews();
        // When the report has no items, the cleared layout stays empty.
        if (!Utils.isListEmpty(mPresenter.getStudyReport().list)) {
            // start is the zero-based position given to each row, so a three-entry list binds
            // positions 0, 1 and 2.
            int start = 0;
            for (InsStudyReport.ListBean item : mPresenter.getStudyReport().list) {
                // Every row receives the same report-wide institution id, task id, grade-free
                // flag, score difficulty and correction count; only the item and position differ.
                PicBookReportWorkItemVH itemVH = new PicBookReportWorkItemVH(mPresenter.getStudyReport().institution_id, mPresenter.getStudyReport().task_id, mPresenter.getStudyReport().isGradeFree(), mPresenter.getStudyReport().getScoreDifficulty(), mPresenter.getStudyReport().correction_num);
                // bindView with the activity runs before bindItem fills the row, and the row is
                // added to the layout only after both.
                itemVH.bindView(mActivity);
                itemVH.bindItem(item, start);
                workContentLayout.addView(itemVH.getItemView());
                start++;
            }
        }
    }
}
