/*
 * Turns the recycler fragment into a paged list bound to a FZListDataContract presenter. After the
 * base view is built, onCreateView creates an adapter over the presenter's data list, sets the
 * layout manager and calls the onLayoutReady hook. It then attaches the adapter and routes
 * pull-to-refresh and load-more to the presenter's refresh and loadMore. mPresenter must be set
 * before onCreateView, since both the adapter and the listeners read it.
 */
package refactor.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;

import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.BaseViewHolder;

/**
 * description:用于加载列表数据
 */

public abstract class FZListDateFragment<P extends FZListDataContract.Presenter<D>, D> extends FZBaseRecyclerFragment<P> implements FZListDataContract.FZListDataView<P> {
    public BaseRecyclerAdapter<D> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = initJoinPoints();
        refreshView.setLayoutManager(createLayoutManager());
        // Runs after the layout manager is set and before the adapter is attached, so subclasses
        // can adjust the recycler before items are bound.
        onLayoutReady();
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        setupItemClickListener();
        return view;
    }

    protected BaseRecyclerAdapter<D> initJoinPoints() {
        // Every view type gets its holder from createViewHolderFactory, because typeId is never
        // read.
        return new BaseRecyclerAdapter<D>(mPresenter.getDataList()) {
            @Override
            public AdapterViewHolder<D> createViewHolder(int typeId) {
                return createViewHolderFactory();
            }
        };
    }

    protected void setupItemClickListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZListDateFragment.this.onItemClick(view, position);
            }
        });
    }

    /**
     * Empty by default; subclasses override it to react to a tap on the row at that position.
     */
    protected void onItemClick(View view, int position) {

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    protected void onLayoutReady() {
    }

    protected abstract BaseViewHolder<D> createViewHolderFactory();
}
