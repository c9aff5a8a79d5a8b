/*
 * Builds a pull-to-refresh list screen from an inflated layout and pages data from the network
 * into a caller's adapter. The constructor inflates the views and wires a footer, a scroll
 * listener and a pull listener. loadFirstPage starts the first request, a pull calls reload, and
 * reaching the bottom calls loadPage while the footer shows loading. Each response goes through
 * addList, which fills the adapter, advances pageIndex, sets the footer to loading or end, and
 * shows or hides the no-data view. canLoadMore, footerAtEnd and hasNoPendingLoad are the shared
 * flags that onScroll and the refresh paths read to decide whether another page is requested.
 */
package com.fz.childmodule.mine.personInfo;

import io.reactivex.Observable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class PullToRefreshListViewLayoutHelper<T> implements AbsListView.OnScrollListener {
    /**
     * Static, so the value from the most recently constructed helper applies to every instance; it
     * is both the request size and the full-page threshold in addList.
     */
    public static int pageSize = 20;
    public List<PullToRefreshBase.OnRefreshListener> refreshListeners;//对外刷新方法
    public PullToRefreshListView pullToRefreshListView;
    public ListView listView;
    public BaseListAdapter<T> adapter;
    public ProgressBar footerProgress;
    public TextView footerText;
    public View footerView;
    public View emptyView;
    public Context context;
    public View noArtView;
    public GifView loadingGif;
    public View rootView;
    /**
     * Starts false and is set true by each request callback, success or failure; reload, onScroll
     * and the pull listener start a request only when it is true.
     */
    public boolean canLoadMore;
    /**
     * Count of pages already added: the request offset is pageIndex * pageSize, and 0 means the
     * next result replaces the adapter contents.
     */
    public int pageIndex;
    public int filterType;
    public boolean useLocalData;
    /**
     * Cleared by addList on every response and set back by onScroll when the end is reached with
     * the footer at end; it starts no request itself.
     */
    public boolean hasNoPendingLoad = true;
    public boolean firstLoad = true;

    public PullToRefreshListViewLayoutHelper(Context context, BaseListAdapter<T> adapter, IHepler<T> hepler, int pageSize, boolean useLocalData) {
        this.context = context;
        this.adapter = adapter;
        PullToRefreshListViewLayoutHelper.pageSize = pageSize;
        this.useLocalData = useLocalData;
        initUI();
    }

    /**
     * True while the footer shows the end text, and onScroll then requests nothing; it starts
     * true, so scrolling loads nothing until a response sets the footer to loading.
     */
    public boolean footerAtEnd = true;

    /**
     * 初始化UI
     */
    private void initUI() {
        // Inflated with no parent; callers place rootView themselves, and the tag lets the helper
        // be found again from the view.
        rootView = LayoutInflater.from(context).inflate(R.layout.module_mine_listview_pulltorefresh_2, null);
        rootView.setTag(this);
        //底部加载中UI
        footerView = LayoutInflater.from(context).inflate(R.layout.module_mine_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.progressbar);
        loadingGif=(GifView)rootView.findViewById(R.id.gifview);
        noArtView = rootView.findViewById(R.id.ll_no_art);
        pullToRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        // Added before setAdapter, as older ListView versions accept footers only before the
        // adapter is set.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // A pull reloads only when no request is running; otherwise the refresh indicator
                // closes at once, and the registered listeners run in both cases.
                if (canLoadMore) {
                    reload(filterType);
                } else {
                    pullToRefreshListView.onRefreshComplete();
                }
                if (refreshListeners != null) {//添加内部刷新回调
                    for (PullToRefreshBase.OnRefreshListener listener : refreshListeners) {
                        listener.onRefresh(pullToRefreshListView);
                    }
                }
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    /** Turns pull-to-refresh on (pull from the top) or off. */
    public void setCanRefreshEnable(boolean enable) {
        pullToRefreshListView.setMode(enable ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED);
    }

    /** Adds a listener run on every pull; null is ignored. */
    public void addOnRefreshListener(PullToRefreshBase.OnRefreshListener listener) {
        if (listener == null) {
            return;
        }
        if (refreshListeners == null) {
            refreshListeners = new java.util.ArrayList<>();
        }
        refreshListeners.add(listener);
    }

    /** The text and icon of the no-data view, when that view is a TextView. */
    public void setNoDataInfo(String text, int iconResId) {
        if (noArtView instanceof TextView) {
            ((TextView) noArtView).setText(text);
            ((TextView) noArtView).setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        }
    }

    /**
     * Extra gate in addList: when false, even a full page sets the footer to end.
     */
    public boolean hasMorePages = true;

    /**
     * 根据滚动状态改变页码请求数据,当滚动到最后一个Item时请求数据
     *
     * @param view
     * @param firstVisibleItem 第一个可见Item
     * @param visibleItemCount 总共可见的条目数目
     * @param totalItemCount   总共条目数目
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last item, footer included, is on screen: 18 first visible plus 3 visible
        // equals 21 total.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {//最后一屏
            if (footerAtEnd) {
                if (!hasNoPendingLoad)
                    hasNoPendingLoad = true;
                else {
                    return;
                }
            } else if (canLoadMore) {//未全部加载
                loadPage();
            }
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    /**
     * 第一次加载
     */
    public void loadFirstPage(int filter) {
        // Runs once per helper; later calls do nothing while firstLoad stays false.
        if (firstLoad) {
            filterType = filter;
            loadPage();
            firstLoad = false;
        }
    }

    /**
     * 重新刷新
     */
    public void reload(int filter) {
        // Ignored while a request is running, so a pull during a load keeps the current pageIndex
        // and filter.
        if (canLoadMore) {
            resetPage();
            filterType = filter;
            loadPage();
        }
    }

    /**
     * 重置页数
     */
    private void resetPage() {
        pageIndex = 0;
        // In reload, filterType is overwritten with the caller's filter right after this.
        filterType = 0;
    }

    public final void loadPage() {
        if (!useLocalData) {
            canLoadMore = false;
            // With pageIndex 2 and pageSize 20 the request asks for 20 items from offset 40;
            // canLoadMore is cleared first, so scrolls and pulls during the request start nothing.
            FZNetBaseSubscription.subscription(new MineModel().getSchoolAndAreas(filterType+"", "",
                    pageIndex * pageSize, pageSize
            ), new FZNetBaseSubscriber<FZResponse<List<T>>>() {
                @Override
                public void onFail(String errMsg) {
                    // Failure leaves pageIndex unchanged, so the next loadPage asks for the same
                    // page again.
                    super.onFail(errMsg);
                    pullToRefreshListView.onRefreshComplete();
                    loadingGif.setVisibility(View.GONE);
                    canLoadMore = true;
                }

                @Override
                public void onSuccess(FZResponse<List<T>> response) {
                    super.onSuccess(response);
                    addList(response.data);
                    canLoadMore = true;
                }
            });
        } else {
            // When useLocalData is true, pages come from getDubWorks instead, with the same offset
            // and size.
            FZNetBaseSubscription.subscription(new MineModel().getDubWorks("0", pageIndex * pageSize, pageSize, ""),
                    new FZNetBaseSubscriber<FZResponse<List<T>>>() {
                        @Override
                        public void onFail(String errMsg) {
                            super.onFail(errMsg);
                            pullToRefreshListView.onRefreshComplete();
                            loadingGif.setVisibility(View.GONE);
                            canLoadMore = true;
                        }

                        @Override
                        public void onSuccess(FZResponse<List<T>> response) {
                            super.onSuccess(response);
                            addList(response.data);
                            canLoadMore = true;
                        }
                    });
        }
    }

    /**
     * 隐藏和显示加载footer
     *
     * @param loadMore true 加载, false footer隐藏
     */
    public void updateFooter(boolean loadMore) {
        if (!loadMore) {
            footerText.setText(R.string.module_mine_footer_end);
            footerProgress.setVisibility(View.GONE);
            footerAtEnd = true;
        } else {
            footerText.setText(R.string.module_mine_footer_loading);
            footerProgress.setVisibility(View.VISIBLE);
            footerAtEnd = false;
        }
        // An empty list shows no footer; otherwise a missing footer is re-added and setAdapter is
        // called again so the list shows it.
        if (adapter.getCount() == 0) {
            listView.removeFooterView(footerView);
        } else if (listView.getFooterViewsCount() < 1) {//部分机型适配
            listView.addFooterView(footerView);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 添加到列表
     *
     * @param TList 列表
     */
    private void addList(List<T> TList) {
        // Runs on every response, including null data, so the refresh indicator and loading gif
        // stop here.
        pullToRefreshListView.onRefreshComplete();
        loadingGif.setVisibility(View.GONE);
        if (adapter != null) {
            hasNoPendingLoad = false;
            if (TList != null) {//确保数据不为空
                // Page 0 replaces the old rows, which is how the first load and reload start from
                // a clean list.
                if (pageIndex == 0) {//第一页 新增 清空数据
                    adapter.clear();
                }
                adapter.addList(TList);//添加
                pageIndex++;
                // With pageSize 20, a page of 20 items may have a successor and the footer shows
                // loading, while 7 items shows the end; a null list also shows the end without
                // advancing pageIndex.
                if (TList.size() >= pageSize && hasMorePages) {//有下一页
                    updateFooter(true);
                } else {
                    updateFooter(false);
                }
            } else {
                updateFooter(false);
            }
            if (adapter.getCount() == 0) {

                showNoArtLayout();

            } else {
                hideNoArtLayout();
            }
        }
    }

    /**
     * 没有作品UI
     */
    private void showNoArtLayout() {
        if (loadingGif != null) {
            loadingGif.setVisibility(View.GONE);
        }
        // noArtView is shown unless emptyView has been set, in which case noArtView is hidden and
        // emptyView shown instead; both casts require the view to sit in a FrameLayout, and the
        // margins are zeroed before showing.
        if (emptyView == null) {
            FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) noArtView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            noArtView.setLayoutParams(lp);
            noArtView.setVisibility(View.VISIBLE);
        } else {
            noArtView.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) emptyView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            emptyView.setLayoutParams(lp);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏没有作品UI
     */
    private void hideNoArtLayout() {
        if (emptyView == null) {
            noArtView.setVisibility(View.GONE);
        } else {
            noArtView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /** What the screen gives the list: its adapter and the pages, from the network or stored. */
    public interface IHepler<T> {
        BaseListAdapter initAdapter();

        Observable<FZResponse<List<T>>> loadNet(Object param, int currentPage);

        List<T> loadLocal(Object param);
    }
}
