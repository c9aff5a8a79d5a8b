/*
 * Lists contest rankings as FZContestRankVH rows on top of FZListDateFragment, with the
 * FZContestRankContract presenter supplying the data. It disables pull-to-refresh and reduces the
 * empty view to a 60dp top strip showing the no-rank text. It keeps the swipe layout visible when
 * empty and opens HotRankInfoActivity for a tapped row's id. setRankType hands the chosen rank
 * type to the presenter, and refreshData redraws the current rows without loading anything.
 */
package refactor.business.contest.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;

import refactor.business.contest.contract.FZContestRankContract;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.business.contest.view.viewHolder.FZContestRankVH;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestRankFragment extends FZListDateFragment<FZContestRankContract.IPresenter, FZContestRank>
        implements FZContestRankContract.IRankView {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same order as the news list: super first, since refreshView exists only afterwards. The
        // cast needs RelativeLayout params on the empty view, and the transparent images leave
        // just the text.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshView.setRefreshEnable(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshView.getEmptyView().getView().getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(context, 60);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        refreshView.getEmptyView().getView().setLayoutParams(layoutParams);
        refreshView.getEmptyView().setIconRes(R.drawable.drawable_transparent);
        refreshView.getEmptyView().setText(ResUtil.getString(R.string.no_rank_text));
        refreshView.getEmptyView().setButtonIconRes(R.drawable.drawable_transparent);
        return view;
    }

    @Override
    protected void onItemClick2(View view, int position) {
        // A null item from getItem is ignored.
        FZContestRank contestRank = adapter.getItem(position);
        if (contestRank != null) {
            context.startActivity(HotRankInfoActivity.createIntentForDubbing(context, contestRank.id, 0));
        }
    }

    @Override
    protected BaseViewHolder<FZContestRank> createViewHolderFactory() {
        return new FZContestRankVH();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasMoreData(boolean hasMore) {
        super.setHasMoreData(hasMore);
    }

    @Override
    public void refreshData() {
        // Rebinds every row from the items the adapter already holds; no new request is made here.
        adapter.notifyDataSetChanged();
    }

    public void setRankType(int rankType) {
        // The presenter keeps the rank type; this fragment stores nothing itself.
        presenter.setRankType(rankType);
    }
}
