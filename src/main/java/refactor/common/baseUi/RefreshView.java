package refactor.common.baseUi;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh list of the refactor line: {@link FZRefreshView} is what pages talk to,
 * {@link FZSwipeRefreshRecyclerView} the swipe-refresh RecyclerView that implements it, and
 * {@link RefreshListener} receives refresh and load-more requests.
 */
public class RefreshView {

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface FZRefreshView {

        void setRefreshListener(RefreshListener listener);

        void setAdapter(RecyclerView.Adapter adapter);

        void setLayoutManager(RecyclerView.LayoutManager layoutManager);

        RecyclerView getRecyclerView();

        SwipeRefreshLayout getSwipeRefreshLayout();

        EmptyStateView getEmptyView();

        void setRefreshEnable(boolean enable);

        void setLoadMoreEnable(boolean enable);

        void setRefreshing(boolean refreshing);

        void setHasMoreData(boolean hasMoreData);

        void showList();

        void showLoading();

        void showEmpty();

        void showError();
    }

    /**
     * A SwipeRefreshLayout around a RecyclerView, with the empty/error/loading views over it.
     * Scrolling to the last item asks the listener for the next page while more data is expected.
     */
    public static class FZSwipeRefreshRecyclerView extends FrameLayout implements FZRefreshView {

        private final SwipeRefreshLayout mSwipeRefreshLayout;
        private final RecyclerView mRecyclerView;
        private final FZEmptyView mEmptyView;
        private RefreshListener mRefreshListener;
        private boolean mLoadMoreEnable = true;
        private boolean mHasMoreData = true;
        private boolean mLoading;

        public FZSwipeRefreshRecyclerView(Context context) {
            super(context);
            mSwipeRefreshLayout = new SwipeRefreshLayout(context);
            mRecyclerView = new RecyclerView(context);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mEmptyView = new FZEmptyView(context);
            mEmptyView.attachTo(this);
            mEmptyView.hide();
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mRefreshListener != null) {
                        mLoading = true;
                        mRefreshListener.onRefresh();
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        requestMore();
                    }
                }
            });
        }

        private void requestMore() {
            if (mLoadMoreEnable && mHasMoreData && !mLoading && mRefreshListener != null) {
                mLoading = true;
                mRefreshListener.onLoadMore();
            }
        }

        @Override
        public void setRefreshListener(RefreshListener listener) {
            mRefreshListener = listener;
        }

        @Override
        public void setAdapter(RecyclerView.Adapter adapter) {
            mRecyclerView.setAdapter(adapter);
        }

        @Override
        public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            mRecyclerView.setLayoutManager(layoutManager);
        }

        @Override
        public RecyclerView getRecyclerView() {
            return mRecyclerView;
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return mSwipeRefreshLayout;
        }

        @Override
        public EmptyStateView getEmptyView() {
            return mEmptyView;
        }

        @Override
        public void setRefreshEnable(boolean enable) {
            mSwipeRefreshLayout.setEnabled(enable);
        }

        @Override
        public void setLoadMoreEnable(boolean enable) {
            mLoadMoreEnable = enable;
        }

        @Override
        public void setRefreshing(boolean refreshing) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }

        /**
         * A page arrived: the list is shown and refreshed, and paging goes on while more is expected.
         */
        @Override
        public void setHasMoreData(boolean hasMoreData) {
            mHasMoreData = hasMoreData;
            showList();
        }

        @Override
        public void showList() {
            mLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mEmptyView.hide();
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void showLoading() {
            mEmptyView.showLoading();
        }

        @Override
        public void showEmpty() {
            mLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mEmptyView.showEmpty();
        }

        @Override
        public void showError() {
            mLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mEmptyView.showError();
        }
    }
}
