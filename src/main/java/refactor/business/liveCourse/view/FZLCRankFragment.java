/*
 * Lists ranking entries, with a header above the list that shows the top ranks and offers rule and
 * close actions. The header is created and added to the adapter in onLayoutReady, so showRankTops
 * only works after that has run. Both retry controls on the empty view show the loading state
 * before asking the presenter to refresh. The empty and error states keep the swipe refresh layout
 * visible after the base class handles them.
 */
package refactor.business.liveCourse.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.liveCourse.contract.FZLCRankContract;
import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.business.liveCourse.view.viewHolder.FZLCRankHeaderVH;
import refactor.business.liveCourse.view.viewHolder.FZLCRankItemVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZLCRankFragment extends FZListDateFragment<FZLCRankContract.IPresenter,FZLCRank> implements FZLCRankContract.RankView {


    private FZLCRankHeaderVH headerVH;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Both the retry listener and the action view's listener do the same thing, so either
        // control on the empty view restarts loading.
        refreshView.getEmptyView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.refresh();
            }
        });
        refreshView.getEmptyView().getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.refresh();
            }
        });
        refreshView.getEmptyView().setEmptyImage(R.drawable.study_img_irelease_bg);
        // Text shown when the ranking has no entries.
        refreshView.getEmptyView().setEmptyText("暂无人上榜，快去抢占排行榜资格吧！");
        return fragmentView;
    }

    @Override
    protected BaseViewHolder createViewHolderFactory() {
        return new FZLCRankItemVH();
    }

    @Override
    public void showRankTops(List<FZLCRank> list) {
        // Fails if called before onLayoutReady, because headerVH is still null until then.
        headerVH.bindRanks(list);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // The header's rule callback opens the rules dialog, and its close callback finishes the
        // hosting activity.
        headerVH = new FZLCRankHeaderVH(new FZLCRankHeaderVH.OnRankHeaderListener() {
            @Override
            public void onRule() {
                onPlayClick();
            }

            @Override
            public void onClose() {
                activity.finish();
            }
        });
        adapter.addHeader(headerVH);
    }

    public void onPlayClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The layout is inflated with no parent because the dialog builder takes ownership of it
        // through setView.
        View viewLCHouse = getLayoutInflater().inflate(R.layout.fz_view_lcrankrule, null);
        builder.setView(viewLCHouse);
        TextView tvOk = (TextView) viewLCHouse.findViewById(R.id.tv_ok);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The OK button is wired after show(); the listener captures the dialog so that it can
        // dismiss it.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The swipe refresh layout is set visible again after the base empty handling, whatever
        // that handling did to it.
        refreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        super.showError();
        refreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }
}
