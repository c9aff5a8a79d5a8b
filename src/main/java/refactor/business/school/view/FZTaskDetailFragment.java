/*
 * Shows one task's items in a refreshable list without paging, and sends a tapped item either to a
 * show's detail page or to the task detail for that item's course. The presenter supplies the
 * person-or-group mode and the group and task ids, which are used both when the row holder is
 * built and when a tap is routed. A title header goes in through showTaskTitle.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.b.Navigator;

import refactor.business.school.contract.FZTaskDetailContract;
import refactor.business.school.model.bean.FZTaskDetail;
import refactor.business.school.view.viewholder.FZTaskDetailVH;
import refactor.business.school.view.viewholder.FZTaskIntroduceVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZTaskDetailFragment extends FZListDateFragment<FZTaskDetailContract.Presenter, FZTaskDetail> implements FZTaskDetailContract.TaskDetailView {

    private FZTaskIntroduceVH introduceVH;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView.getSwipeRefreshLayout().setBackgroundColor(ContextCompat.getColor(mContext, R.color.c9));
        refreshView.setLoadMoreEnable(false);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZTaskDetail item = adapter.getItem(position);
                if (item != null) {
                    // In person mode every tapped item opens its show detail. Otherwise any
                    // completed item opens its show detail, whether or not it is also finished,
                    // and an item not yet completed opens the task detail for its course.
                    if (mPresenter.isPerson()) {
                        Navigator.getInstance().openShowDetail(mContext, item.show_id, true);
                    } else {
                        if (item.isFinish() && item.isCompleted()) {
                            Navigator.getInstance().openShowDetail(mContext, item.show_id, true);
                        } else {
                            if (item.isCompleted()) {
                                Navigator.getInstance().openShowDetail(mContext, item.show_id, true);
                            } else {
                                // course_id is a string, so parseLong throws if it is null or not
                                // a whole decimal number; the group and task ids come from the
                                // presenter at tap time.
                                Navigator.getInstance().openTaskDetail(mContext,
                                        Long.parseLong(item.course_id), mPresenter.getGroupId(), mPresenter.getTaskId());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected BaseViewHolder<FZTaskDetail> createViewHolderFactory() {
        // The presenter's mode and ids are read once, when the holder is created, so they are
        // fixed in that holder.
        FZTaskDetailVH vh = new FZTaskDetailVH(mPresenter.isPerson());
        vh.setSource(mPresenter.getGroupId(), mPresenter.getTaskId());
        return vh;
    }

    @Override
    public void showTaskTitle(String name) {
        // The header is added only for a non-empty name and only once, so later calls with another
        // name leave the first title in place.
        if (!TextUtils.isEmpty(name) && introduceVH == null) {
            introduceVH = new FZTaskIntroduceVH(name);
            // The layout is inflated against the list view but not attached, so it gets that
            // parent's layout params, and the adapter places it as a header.
            introduceVH.initView(LayoutInflater.from(mContext).inflate(introduceVH.getLayoutId(), (ViewGroup) refreshView.getView(), false));
            adapter.addHeader(introduceVH);
        }
    }
}
