/*
 * Shows the ranking for one task as a pull-to-refresh list. The list rows come from the
 * presenter's data list, a header holds the top ranks, and a panel pinned below the list shows the
 * current user's own row. The presenter drives the screen through the view callbacks: showRankList
 * fills the header, updateMyRank shows the list and builds the panel, and showTaskId swaps in a
 * custom empty view. Scrolling slides the panel by its own height depending on whether the user's
 * rank lies in the visible range, and tapping a row or the panel opens that person's task detail.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.List;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.school.contract.FZTaskRankContract;
import refactor.business.school.model.bean.FZTaskRank;
import refactor.business.school.view.viewholder.FZTaskRankTopVH;
import refactor.business.school.view.viewholder.FZTaskRankVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;

public class FZTaskRankFragment extends FZBaseFragment<FZTaskRankContract.Presenter> implements FZTaskRankContract.TaskRankView {

    @BindView(R.id.rv_rank)
    FZSwipeRefreshRecyclerView mRvRank;
    BaseRecyclerAdapter<FZTaskRank> adapter;
    @BindView(R.id.layout_my_rank)
    LinearLayout mLayoutMyRank;
    private FZTaskRankTopVH topRankHolder;
    private FZViewNoTaskClass noTaskView;
    /**
     * Starts true to match updateMyRank, which first places the panel at a translation equal to
     * its height. setMyRankVisible only animates when the requested state differs from this flag,
     * so repeated scroll events start no new animation.
     */
    private boolean myRankVisible = true;
    private FZTaskRankVH myRankHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fz_fragment_task_rank, container, false);
        ButterKnife.bind(this, content);
        // The adapter is built over the list returned by mPresenter.getDataList(), and each item
        // row uses FZTaskRankVH.
        adapter = new BaseRecyclerAdapter<FZTaskRank>(mPresenter.getDataList()) {
            @Override
            public AdapterViewHolder<FZTaskRank> createItemHolder(int viewType) {
                return new FZTaskRankVH();
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // If the adapter yields no item for the tapped position, nothing is opened.
                FZTaskRank rank = adapter.getItem(position);
                if (rank != null) {
                    startActivity(IntentRouter.create(FZIntentCreator.class).personTaskDetailActivity(mActivity, rank.uid, mPresenter.getTaskId(), rank.nickname));
                }
            }
        });
        mRvRank.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvRank.setAdapter(adapter);
        mRvRank.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.c9));
        mRvRank.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mRvRank.getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });
        mRvRank.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A rank of zero or less means the user has no rank, so the panel is left as it
                // is.
                if (mPresenter.getMyRank() <= 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // shift list positions past the header rows so they can be compared with rank numbers
                int firstPos = layoutManager.findFirstVisibleItemPosition() + 1 + 1 + 1 + 1;
                int lastPos = layoutManager.findLastVisibleItemPosition() + 1 + 1 + 1 + 1;
                // Ranks above three use the shifted positions. With first and last visible
                // positions 2 and 9, firstPos is 6 and lastPos is 13, so a rank of 10 falls inside
                // [6, 13) and setMyRankVisible(true) is called, while a rank of 13 does not.
                if (mPresenter.getMyRank() > 3) {
                    if (mPresenter.getMyRank() >= firstPos && mPresenter.getMyRank() < lastPos) {
                        setMyRankVisible(true);
                    } else {
                        setMyRankVisible(false);
                    }
                } else {
                    // For ranks one to three the state is true only while the list shows its very
                    // first position.
                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                        setMyRankVisible(false);
                    } else {
                        setMyRankVisible(true);
                    }
                }
            }
        });
        return content;
    }

    /**
     * true animates the panel's translationY to its own height over 300 ms, and false animates it
     * back to 0. The flag records which of the two was last requested.
     */
    private void setMyRankVisible(boolean visible) {
        if (visible) {
            if (!myRankVisible) {
                myRankVisible = true;
                mLayoutMyRank.animate().translationY(mLayoutMyRank.getHeight()).setDuration(300).start();
            }
        } else {
            if (myRankVisible) {
                myRankVisible = false;
                mLayoutMyRank.animate().translationY(0).setDuration(300).start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (noTaskView != null) {
            noTaskView.destroy();
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRefreshing() {
        mRvRank.showRefreshing();
    }

    @Override
    public void hideRefreshing() {
        mRvRank.hideRefreshing();
    }

    @Override
    public void showRankList(List<FZTaskRank> list) {
        // The first call adds the top-ranks header built from this list, even if the list is empty
        // or null. Later calls pass the list to the existing header only when it has entries, and
        // always notify the adapter.
        if (topRankHolder == null) {
            topRankHolder = new FZTaskRankTopVH(list, mPresenter.getTaskId());
            adapter.addHeader(topRankHolder);
        } else {
            if (list != null && !list.isEmpty()) {
                topRankHolder.setRanks(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTaskId(String taskId) {
        // The custom empty view is built once inside the refresh view's empty container and reused
        // afterwards. Each call sets its title to taskId and shows the empty state.
        if (noTaskView == null) {
            noTaskView = new FZViewNoTaskClass(mActivity, (ViewGroup) mRvRank.getEmptyView().getView());
            mRvRank.getEmptyView().setCustomView(noTaskView.getView());
        }
        noTaskView.setOverrideTitle(taskId);
        noTaskView.updateState(3, 2);
        mRvRank.showEmptyState();
    }

    @Override
    public void updateMyRank(boolean refresh) {
        mRvRank.showList(refresh);
        // Only ranks above three get the pinned panel; any other rank hides it with GONE.
        if (mPresenter.getMyRank() > 3) {
            // The holder is inflated into mLayoutMyRank once, and later calls only rebind it with
            // the presenter's current rank entry.
            if (myRankHolder == null) {
                myRankHolder = new FZTaskRankVH();
                myRankHolder.setMyRank(true);
                myRankHolder.initView(LayoutInflater.from(mActivity).inflate(myRankHolder.getLayoutResId(), mLayoutMyRank, true));
            }
            myRankHolder.updateView(mPresenter.getMyTaskRank(), 0);
            // This one-shot layout listener waits until the panel has a measured height. It then
            // offsets the panel by that height before making it visible, which matches the initial
            // true value of myRankVisible.
            mLayoutMyRank.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mLayoutMyRank.setTranslationY(mLayoutMyRank.getHeight());
                    mLayoutMyRank.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    mLayoutMyRank.setVisibility(View.VISIBLE);
                }
            });
            mLayoutMyRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FZTaskRank rank = mPresenter.getMyTaskRank();
                    startActivity(IntentRouter.create(FZIntentCreator.class).personTaskDetailActivity(mActivity, rank.uid, mPresenter.getTaskId(), rank.nickname));
                }
            });
        } else {
            mLayoutMyRank.setVisibility(View.GONE);
        }
    }
}
