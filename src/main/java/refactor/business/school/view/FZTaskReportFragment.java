/*
 * Lists task reports using FZTaskReportVH rows on top of the shared list fragment base. Once the
 * layout is ready, it sets the refresh area's background colour, turns off load-more and sets the
 * empty-state text to the no-report string.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.business.school.contract.FZTaskReportContract;
import refactor.business.school.model.bean.FZTaskReport;
import refactor.business.school.view.viewholder.FZTaskReportVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZTaskReportFragment extends FZListDateFragment<FZTaskReportContract.Presenter, FZTaskReport> implements FZTaskReportContract.TaskReportView {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected BaseViewHolder<FZTaskReport> createViewHolderFactory() {
        return new FZTaskReportVH();
    }

    @Override
    protected void onLayoutReady() {
        refreshView.getSwipeRefreshLayout().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.c9));
        refreshView.setLoadMoreEnable(false);
        refreshView.getEmptyView().setEmptyText(mActivity.getString(R.string.no_task_report));
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        super.setHasMoreData(hasMoreData);
        // After the base class handles the flag, the whole adapter is notified so every row is
        // redrawn.
        adapter.notifyDataSetChanged();
    }
}
