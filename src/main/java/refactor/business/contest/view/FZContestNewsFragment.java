/*
 * Shows contest news entries as a two-column grid of cards built by FZContestNewsVH.
 * FZListDateFragment handles the list and adapter, and the FZContestNewsContract presenter
 * supplies the data. onCreateView turns off pull-to-refresh and restyles the shared empty view.
 * showEmpty keeps the swipe layout visible, and a tap opens HotRankInfoActivity for the tapped
 * entry's id.
 */
package refactor.business.contest.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;

import refactor.business.contest.contract.FZContestNewsContract;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.business.contest.view.viewHolder.FZContestNewsVH;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestNewsFragment extends FZListDateFragment<FZContestNewsContract.IPresenter, FZContestNew> implements FZContestNewsContract.INewsView {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class must build the view first, because refreshView and its empty view only
        // exist after super.onCreateView returns. The empty view is cut to a 60dp strip pinned to
        // the top, with transparent icon and button images so only the no-join text remains. The
        // cast requires its layout params to be RelativeLayout params.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshView.setRefreshEnable(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshView.getEmptyView().getView().getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(context, 60);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        refreshView.getEmptyView().getView().setLayoutParams(layoutParams);
        refreshView.getEmptyView().setIconRes(R.drawable.drawable_transparent);
        refreshView.getEmptyView().setText(ResUtil.getString(R.string.no_join_text));
        refreshView.getEmptyView().setButtonIconRes(R.drawable.drawable_transparent);
        return view;
    }

    @Override
    protected void onItemClick2(View view, int position) {
        // getItem can return null, and then the tap does nothing.
        FZContestNew contestNew = adapter.getItem(position);
        if (contestNew != null) {
            context.startActivity(HotRankInfoActivity.createIntentForDubbing(context, contestNew.id, 0));
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns; FZContestNewsVH pads even and odd positions differently to fit this split.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Forces the swipe refresh layout visible after the base empty handling, whatever
        // visibility that left.
        refreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseViewHolder<FZContestNew> createViewHolderFactory() {
        return new FZContestNewsVH();
    }
}
