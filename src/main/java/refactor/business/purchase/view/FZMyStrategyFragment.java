/*
 * Shows the user's strategies in a list inside the base list fragment's refresh view, and opens a
 * strategy's page when a row is tapped. Pull-to-refresh is switched off, so the only loading
 * trigger is load-more, which asks the presenter for more strategies. The adapter reads the
 * presenter's strategy list, and each time more-data state is reported the list is redrawn. The
 * presenter must already exist when onCreateView runs, since the adapter and the load-more
 * listener both use it.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.prilavex.child.peiyin.R;

import refactor.business.strategy.activity.FZStrategyActivity;
import refactor.business.strategy.contract.FZMyStrategyContract;
import refactor.business.strategy.model.bean.FZStrategyInfo;
import refactor.business.strategy.view.viewHolder.FZMyStrategyVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView;

public class FZMyStrategyFragment extends FZBaseListFragment<FZMyStrategyContract.Presenter> implements FZMyStrategyContract.MyStrategyView {
    private ViewGroup contentView;
    BaseListAdapter2<FZStrategyInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent builds the layout and the refreshView used below, so this call has to come
        // first.
        contentView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        refreshView.setRefreshEnable(false);
        refreshView.showList();
        // onRefresh stays empty because refresh is disabled just above; only onLoadMore does any
        // work.
        refreshView.setRefreshListener(new RefreshView.RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                presenter.getMoreStrategys();
            }
        });
        // The adapter is built over the list the presenter returns, so items the presenter adds
        // appear once notifyDataSetChanged runs.
        adapter = new BaseListAdapter2<FZStrategyInfo>(presenter.getStrategyList()) {
            @Override
            public AdapterViewHolder<FZStrategyInfo> createViewHolder(int viewType) {
                return new FZMyStrategyVH();
            }
        };
        ListView listView = refreshView.getListView();
        listView.setBackgroundResource(R.color.c9);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter, and the item's id picks which strategy
                // page opens.
                FZStrategyInfo item = adapter.getItem(position);
                startActivity(FZStrategyActivity.createIntent(context, item.id));
            }
        });
        listView.setAdapter(adapter);

        return contentView;
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        // The parent handles the more-data flag first; the redraw then shows any newly loaded
        // items.
        super.setHasMoreData(hasMoreData);
        adapter.notifyDataSetChanged();
    }

}
