/*
 * Shows a pull-to-refresh ranking list. It loads once when its view is created, and again when the
 * host calls refresh or the user pulls down. Every load ends in onSuccess, which either swaps the
 * list for an empty-state view or fills a single reused adapter. On a pull it reads the sort value
 * from RecommendRankActivity, so the reload keeps the order the user chose.
 */
package com.prilavex.child.peiyin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.model.RecommendRankInfo;
import com.prilavex.child.peiyin.task.GetRecommendRankTask;
import com.prilavex.child.peiyin.view.adapter.RecommendRankListAdapter;

import java.util.List;

public class RecommendRankingFragment extends BaseFragment implements GetRecommendRankTask.ITaskResult, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView mRecommendRankList;
    private RecommendRankListAdapter rankAdapter;
    private View vHasNoData;

    public static RecommendRankingFragment newInstance() {
        RecommendRankingFragment showFragment = new RecommendRankingFragment();
        return showFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recommend_rank_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecommendRankList = (PullToRefreshListView) view.findViewById(R.id.recommendRankList);
        mRecommendRankList.setOnItemClickListener(this);
        // A zero colour hint and drawing-cache colour keep the list background transparent while
        // scrolling.
        mRecommendRankList.getRefreshableView().setCacheColorHint(0);
        mRecommendRankList.getRefreshableView().setDrawingCacheBackgroundColor(0);

        mRecommendRankList.setOnRefreshListener(this);
        vHasNoData = view.findViewById(R.id.has_no_rank_data);
        ((TextView)vHasNoData.findViewById(R.id.text)).setText(getResources().getString(R.string.intl_no_rangkingdata));
        // The first load uses sort 1, the host's starting index; the 0 and 100 are the same values
        // that refresh passes.
        new GetRecommendRankTask(getActivity(), this, 1, 0, 100).execute();
    }

    @Override
    public void onSuccess(List<RecommendRankInfo> recommendRankInfoList) {
        // Called before the empty check so the refresh indicator also clears when nothing comes
        // back.
        mRecommendRankList.onRefreshComplete();
        // Null and empty results are treated alike; the adapter keeps its old rows but the list
        // stays hidden.
        if (recommendRankInfoList == null || recommendRankInfoList.size() == 0) {
            vHasNoData.setVisibility(View.VISIBLE);
            mRecommendRankList.setVisibility(View.INVISIBLE);
            return;
        } else {
            vHasNoData.setVisibility(View.GONE);
        }
        // Created on the first non-empty result and reused, so clear followed by addList replaces
        // the rows rather than appending to them.
        if (rankAdapter == null) {
            rankAdapter = new RecommendRankListAdapter(getActivity());
        }
        rankAdapter.clear();
        rankAdapter.addList(recommendRankInfoList);
        mRecommendRankList.setAdapter(rankAdapter);
        mRecommendRankList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only this host supplies the sort index; with any other host no request is made.
        if (getActivity() instanceof RecommendRankActivity) {
            RecommendRankActivity activity = (RecommendRankActivity) getActivity();
            refresh(activity.getIndex() % 3);
        }

    }

    public void refresh(int sort) {
        new GetRecommendRankTask(getActivity(), this, sort, 0, 100).execute();
    }
}
