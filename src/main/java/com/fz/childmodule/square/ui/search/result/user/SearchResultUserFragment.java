/*
 * Shows user search results in a list and passes clicks and scrolling on to the presenter.
 * newInstance builds the fragment together with a presenter, which registers itself through
 * setPresenter. initView then injects the routed providers, builds an adapter over the presenter's
 * own data list and adds a scroll listener. A new search goes through searchUser, which resets the
 * presenter's start index before asking for the first page. Reaching the last item at the bottom
 * asks for the next page with the same keyword, and the presenter reports back through showList,
 * showEmpty, showError, updateList and hasNoMore.
 */
package com.fz.childmodule.square.ui.search.result.user;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.Injection;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.fz.childmodule.square.ui.search.result.user.vh.SearchResultUserVH;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SearchResultUserFragment extends MvpFragment<SearchResultUserConstract.Presenter> implements SearchResultUserConstract.View{

    /**
     * Null until initView runs, so the show methods check it before use.
     */
    public SwipeRefreshRecyclerView mRecycler;
    public CommonRecyclerAdapter<SearchUser> mAdapter;

    /**
     * Keyword of the latest searchUser call, which the load-more scroll listener reuses; it is
     * null before the first search.
     */
    public String mKeyword;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mIModuleMineProvider;
    public Map<String, Object> map = new HashMap<>();

    public static SearchResultUserFragment newInstance() {
        SearchResultUserFragment fragment = new SearchResultUserFragment();
        // The presenter constructor calls setPresenter on the fragment, so mPresenter is already
        // set when newInstance returns.
        new SearchResultUserPresenter(fragment);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search_result_user;
    }

    @Override
    public void initView() {
        // Must run before the adapter's click handlers use mITrackProvider or
        // mIModuleMineProvider.
        ARouter.getInstance().inject(this);
        hideToolbar();
        mRecycler = (SwipeRefreshRecyclerView) mRootView.findViewById(R.id.recycler);
        initAdapter();

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setPlaceHolderView(Injection.createEmptyPlaceHolder(mActivity, mPresenter));
        mRecycler.setAdapter(mAdapter);
        // With pull-to-refresh off, new data comes only from searchUser or from the bottom check
        // in the scroll listener.
        mRecycler.setRefreshEnable(false);
        initListener();
    }

    private void initAdapter() {
        // The adapter wraps the presenter's list object itself, so rows the presenter adds or
        // clears appear once the adapter is notified.
        mAdapter = new CommonRecyclerAdapter<SearchUser>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<SearchUser> createViewHolder(int viewType) {
                return new SearchResultUserVH(new SearchResultUserVH.FollowListener() {
                    @Override
                    public void onFollowClick(SearchUser user) {
                        // The presenter flips is_following only after the server call succeeds and
                        // then calls updateList, which redraws the button.
                        if (user.isFollowing()) {
                            mPresenter.unFollow(user.uid + "");
                        } else {
                            mPresenter.follow(user.uid + "");
                        }
                    }

                    @Override
                    public void onHeadClick(SearchUser data) {
                        mITrackProvider.track("search_user_click");
                        mIModuleMineProvider.startSpace(data.uid + "");
                    }
                });
            }
        };
    }

    @Override
    public void showList(boolean enableLoadMore) {
        if (mRecycler != null) {
            mRecycler.showList(enableLoadMore);
        }
    }

    @Override
    public void showEmpty() {
        if (mRecycler != null) {
            mRecycler.showEmpty();
        }
    }

    public void showLoading() {
        if (mRecycler != null) {
            mRecycler.showLoading();
        }
    }

    @Override
    public void showError() {
        if (mRecycler != null) {
            mRecycler.showError();
        }
    }

    @Override
    public void updateList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        mRecycler.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With no laid-out children there is no last child to measure.
                if (recyclerView.getLayoutManager().getChildCount() <= 0) return;
                View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastPosY = lastChild.getBottom();
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                // Loads more only when the bottom of the last visible child exactly meets the
                // list's inner bottom edge and that child is the last adapter item. For example,
                // with 20 items the position must be 19.
                int position = recyclerView.getLayoutManager().getPosition(lastChild);
                // 底部加载更多
                if (lastPosY == recyclerBottom &&
                        position == recyclerView.getLayoutManager().getItemCount() - 1) {
                    // 到了底部了
                    mPresenter.searchUser(mKeyword);
                }
            }
        });
    }
    /**
     * Resetting the start index makes the presenter clear the old results before it fetches page
     * one.
     */
    public void searchUser(String keyword) {
        mKeyword = keyword;
        mPresenter.initStartIndex();
        mPresenter.searchUser(keyword);
    }

    @Override
    public void hasNoMore() {
        // The presenter calls this when a later page comes back empty while results are already
        // shown.
        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.child_square_no_more), Toast.LENGTH_SHORT).show();
    }
}
