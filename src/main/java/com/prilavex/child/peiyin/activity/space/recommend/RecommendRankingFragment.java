/*
 * Shows the recommendation ranking in a pull-to-refresh list. onViewCreated wires up the list and
 * the empty view, then starts the first GetRecommendRankTask. A pull-to-refresh or a call to
 * loadRank from the hosting activity sends a new request with a range index. Each result returns
 * through onLoadFinished, which stops the refresh indicator. An empty result shows the empty view;
 * otherwise the single adapter is refilled with the new rows.
 */
package com.prilavex.child.peiyin.activity.space.recommend;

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
import com.prilavex.child.peiyin.activity.view.adapter.RecommendRankAdapter;
import com.prilavex.child.peiyin.model.task.GetRecommendRankTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;

import java.util.List;

public class RecommendRankingFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>, OnLoadFinishListener {
    private PullToRefreshListView rankList;
    private RecommendRankAdapter adapter;
    private View emptyView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.recommend_rank_list, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rankList = (PullToRefreshListView) view.findViewById(R.id.recommendRankList);
		rankList.setOnItemClickListener(this);
		// A value of 0 is fully transparent, so list scrolling shows the layout background.
		rankList.getRefreshableView().setCacheColorHint(0);
		rankList.getRefreshableView().setDrawingCacheBackgroundColor(0);
		rankList.setOnRefreshListener(this);
		emptyView = view.findViewById(R.id.has_no_rank_data);
		((TextView)emptyView.findViewById(R.id.text)).setText(getResources().getString(R.string.intl_no_rangkingdata));
    	// The first request passes range 1, the same value the activity's sortMode starts at.
    	new GetRecommendRankTask(getActivity(),this, 1, 0, 100).execute();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
    }

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	    // Refresh reloads only when the host is RecommendRankActivity, because that is where the
	    // current range is kept.
	    if (getActivity() instanceof RecommendRankActivity) {
	        // The modulo is needed because getSortMode returns a counter that keeps growing.
	        loadRank(((RecommendRankActivity)getActivity()).getSortMode() % 3);
	    }
	}
	public void loadRank(int index) {
        new GetRecommendRankTask(getActivity(),this, index, 0, 100).execute();
	}
	
	@Override
	public void onLoadFinished(String key, Object data) {
		// The refresh indicator is stopped for every result, null and empty included.
		rankList.onRefreshComplete();
		if (data == null) {
			return;
		}
		// A raw List is used because rows pass straight to the adapter; any non-List data throws
		// ClassCastException.
		List result = (List) data;

		if (result.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			// The list stays hidden until a later result is non-empty and makes it visible again.
			rankList.setVisibility(View.INVISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			// One adapter is created and reused. Clearing before adding replaces the old rows
			// rather than appending to them.
			if (adapter == null) {
				adapter = new RecommendRankAdapter(getActivity());
			}
			adapter.clearItems();
			adapter.addItems(result);
			rankList.setAdapter(adapter);
			rankList.setVisibility(View.VISIBLE);
		}
	}
}
