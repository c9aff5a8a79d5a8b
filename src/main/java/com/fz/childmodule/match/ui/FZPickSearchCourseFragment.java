/*
 * Lets the user search for course videos and tick some of them for a pick, holding the picks in
 * the shared FZPickVideoHelper list. The presenter owns the result list, keyword, paging and
 * search history; the fragment renders them and reports taps, scrolls and refreshes back to it,
 * and the presenter calls showList, showEmpty, showError and showLoading in return. On open, saved
 * history, if any, is shown in place of the empty result grid, and tapping an entry runs that
 * search. Album entries open a picking screen for the album, and other entries open a preview.
 * Finishing with RESULT_OK, from the next bar or from the album screen, hands the picks back to
 * the caller.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.CommonHelper;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.database.PickSearchHistory;
import com.fz.childmodule.match.ui.contract.FZPickSearchCourseContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.childmodule.match.vh.FZCourseVideoVH;
import com.fz.childmodule.match.vh.FZSearchHistoryItemVH;
import com.fz.childmodule.match.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZPickSearchCourseFragment extends FZBaseFragment<FZPickSearchCourseContract.IPresenter> implements FZPickSearchCourseContract.IView, View.OnClickListener {
    /**
     * Robust hot-patch hook: each method below first asks PatchProxy whether a patch handles the
     * call, and if so returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Two-column grid of search results, backed by the presenter's data list, with pull-to-refresh
     * and load-more.
     */
    public SwipeRefreshRecyclerView refreshRecyclerView;
    public EditText searchEditText;
    public ImageView searchButton;
    /**
     * Bottom bar that leads on with the current picks; it is refreshed whenever the shared pick
     * list changes.
     */
    public FZGroupTaskNextView nextView;

    /**
     * Container for the search history list and its clear button; it is shown in place of the
     * result grid while history is on screen.
     */
    public ViewGroup historyLayout;
    public ListView historyList;
    public TextView clearHistoryView;

    public ChildPlaceHolderView placeHolderView;
    /**
     * Its data is the presenter's own list object, so each presenter change is drawn once
     * notifyDataSetChanged or notifyItemChanged is called.
     */
    public CommonRecyclerAdapter adapter;

    @Override
    public View getFocusView() {
        // Gives the search box as the view to focus.
        return searchEditText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 8931, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // findView must run first, because every later step uses the views it looks up.
        View contentView = inflater.inflate(R.layout.module_match_fragment_pick_search, container, false);
        findView(contentView);

        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The tip text has to be set before showEmpty, because the placeholder shows whatever
        // tips holds at that moment.
        placeHolderView.tips = "先搜一个看看呗";
        refreshRecyclerView.setPlaceHolderView(placeHolderView);
        refreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.lib_childbase_c1));
        refreshRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing between grid cells is 3dp converted to pixels for the current screen density.
        refreshRecyclerView.getRecyclerView().addItemDecoration(new GridDecoration(FZUtils.dpToPx(mActivity, 3), 1));

        adapter = new CommonRecyclerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                        false, 8941, new Class[]{int.class}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // Each cell is a course video holder whose tick box reports back through this
                // listener with the cell's position in the presenter list.
                return new FZCourseVideoVH(new FZBaseCourseVideoVH.OnSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemSelected(int position, boolean isSelected) {
                        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this,
                                changeQuickRedirect, false, 8942, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                            return;
                        }
                        // Ticks on album entries are ignored here; albums are picked on their own
                        // screen, reached by a tap on the cell.
                        if (!mPresenter.getDataList().get(position).isAlbum()) {
                            nextView.setVisibility(View.VISIBLE);
                            FZICourseVideo video = mPresenter.getDataList().get(position);
                            if (isSelected) {
                                // Enforces the presenter's maximum. With a maximum of 3 and 3
                                // videos already held, a 4th tick is cleared again and a toast
                                // names the limit.
                                if (FZPickVideoHelper.getInstance().videos.size() >= mPresenter.getMaxSize()) {
                                    video.setIsSelected(false);
                                    FZToast.showShortToast(mActivity, CommonHelper.newBuilderOf("最多只能选择").append(mPresenter.getMaxSize()).append("个视频!").toString());
                                } else {
                                    FZPickVideoHelper.getInstance().videos.add(video);
                                    nextView.refreshButton();
                                }
                                // Redraws the cell so its tick box matches the stored flag, which
                                // matters above all when a tick was just reverted.
                                adapter.notifyItemChanged(position);
                            } else {
                                // Unticking drops the video from the shared list, and the bar is
                                // refreshed so its state follows the new count.
                                FZPickVideoHelper.getInstance().removeVideo(video);
                                nextView.refreshButton();
                            }
                        }
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 8943,
                        new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                FZICourseVideo video = mPresenter.getDataList().get(position);

                if (video.isAlbum()) {
                    // Opens the album's own picking screen with request code 100 and the same
                    // maximum size.
                    FZPickAlbumCourseActivity.createJump(mActivity, video.getId(), mPresenter.getMaxSize()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                                    changeQuickRedirect, false, 8944,
                                    new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
                                return;
                            }
                            // If the album screen ended with a confirmed pick, this activity
                            // passes RESULT_OK on to its caller and closes. Any other result
                            // leaves the search screen open.
                            if (resultCode == Activity.RESULT_OK) {
                                mActivity.setResult(Activity.RESULT_OK);
                                mActivity.finish();
                                nextView.refreshButton();
                            }
                        }
                    });
                } else {
                    // Non-album entries open a preview of the course by id through the dub
                    // provider.
                    MatchProviderManager.getInstance().mDubProvider.startCourseSrtPreviewActivity(video.getId(), null);
                }
            }
        });

        adapter.setDatas(mPresenter.getDataList());
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 8945,
                        new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = getLastVisiblePosition(FZPickSearchCourseFragment.this, recyclerView);
                // Loads the next page once the list settles with the last item in view. For
                // example, with 20 items and the last visible position at 19, 20 equals 19 + 1, so
                // loadMore runs if no load is in flight and the presenter reports more pages.
                if (!mPresenter.isLoading() && mPresenter.hasMore() && adapter.getItemCount() == lastVisibleItemPosition + 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mPresenter.loadMore();
                    }
                }
            }
        });
        refreshRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8947, new Class[0], void.class).isSupported) {
                    return;
                }
                // Load-more from the refresh view's own trigger goes to the same presenter call as
                // the scroll check above.
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8946, new Class[0], void.class).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }
        });

        // Shows the initial tip before anything has been searched. The history check below may
        // hide it at once.
        placeHolderView.showEmpty();

        List<PickSearchHistory> historyList = mPresenter.getSearchHistory();
        // If saved history exists, the grid and placeholder are hidden and the history list is
        // shown instead. With no history the empty placeholder stays.
        if (!Utils.isListEmpty(historyList)) {
            placeHolderView.hide();
            historyLayout.setVisibility(View.VISIBLE);
            refreshRecyclerView.setVisibility(View.GONE);

            this.historyList.setAdapter(new CommonAdapter<PickSearchHistory>(historyList) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<PickSearchHistory> createViewHolder(int viewType) {
                    PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                            false, 8948, new Class[]{int.class}, BaseViewHolder.class);
                    if (holderResult.isSupported) {
                        return (BaseViewHolder) holderResult.result;
                    }
                    return new FZSearchHistoryItemVH();
                }
            });
            this.historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                            changeQuickRedirect, false, 8949,
                            new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    // Reuses the tapped entry's keyword as the search term and reloads from page
                    // one. showList later hides the history.
                    mPresenter.setKeyword(historyList.get(position).keyword);
                    mPresenter.refresh();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }

        return contentView;
    }

    private void findView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 8938, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        refreshRecyclerView = contentView.findViewById(R.id.mSwipeRefreshView);
        searchEditText = contentView.findViewById(R.id.mEtContent);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{view, new Integer(keyCode), keyEvent}, this, changeQuickRedirect,
                        false, 8950, new Class[]{View.class, int.class, KeyEvent.class}, boolean.class);
                if (keyResult.isSupported) {
                    return (Boolean) keyResult.result;
                }
                // Enter in the search box acts as a tap on the search button, so both routes go
                // through onClick.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchButton.performClick();
                    return true;
                }
                return false;
            }
        });
        searchButton = contentView.findViewById(R.id.mImageSearch);
        searchButton.setOnClickListener(this);

        nextView = contentView.findViewById(R.id.mNextView);
        nextView.setOnClickListener(this);

        historyLayout = contentView.findViewById(R.id.mLayoutHistory);
        historyList = contentView.findViewById(R.id.mListHistory);
        clearHistoryView = contentView.findViewById(R.id.mTvClearHistory);
        clearHistoryView.setOnClickListener(this);
    }

    /**
     * Static entry point the scroll listener calls to reach the private helper on the given
     * fragment.
     */
    public static int getLastVisiblePosition(FZPickSearchCourseFragment fragment, RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, recyclerView}, null, changeQuickRedirect, true, 8940,
                new Class[]{FZPickSearchCourseFragment.class, RecyclerView.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fragment.findLastVisiblePosition(recyclerView);
    }

    // Supports linear and grid layouts as well as staggered grids, where the largest span position wins.
    private int findLastVisiblePosition(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 8939,
                new Class[]{RecyclerView.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Stays 0 for any layout manager that is neither linear nor staggered. A GridLayoutManager
        // is a LinearLayoutManager, so this grid takes the first branch.
        int lastPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = manager.getSpanCount();
            int[] positions = new int[spanCount];
            manager.findLastVisibleItemPositions(positions);
            // Each span reports its own last visible position; the largest wins. For example,
            // spans reporting [7, 9] give 9.
            int max = positions[0];
            for (int index = 0; index < spanCount; index++) {
                int position = positions[index];
                if (max < position) {
                    max = position;
                }
            }
            lastPosition = max;
        }
        return lastPosition;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8932, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Refreshes the bar on return to the screen, since the shared pick list may have changed
        // on another screen, such as the album screen.
        nextView.refreshButton();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8937, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The keyword is taken from the box as typed and the search restarts from page one, with
        // the loading state shown until the presenter answers.
        if (view == searchButton) {
            mPresenter.setKeyword(searchEditText.getText().toString());
            mPresenter.refresh();
            showLoading();
        } else if (view == clearHistoryView) {
            // Clearing history swaps the history panel for the grid and resets the placeholder to
            // its initial tip.
            mPresenter.clearHistory();
            historyLayout.setVisibility(View.GONE);
            refreshRecyclerView.setVisibility(View.VISIBLE);
            placeHolderView.tips = "先搜一个看看呗";
            placeHolderView.showEmpty();
        } else if (view == nextView) {
            // Confirms the current picks: the caller receives RESULT_OK, and the picked videos
            // stay in FZPickVideoHelper.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showList(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8933,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Shows a page of results: history is hidden, the refresh spinner stops and the grid is
        // redrawn from the presenter list.
        historyLayout.setVisibility(View.GONE);

        refreshRecyclerView.setRefreshing(false);

        adapter.notifyDataSetChanged();
        placeHolderView.hide();
        refreshRecyclerView.setVisibility(View.VISIBLE);

        // The next bar is only shown when at least one video is already picked.
        if (!Utils.isListEmpty(FZPickVideoHelper.getInstance().videos)) {
            nextView.refreshButton();
            nextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8934, new Class[0], void.class).isSupported) {
            return;
        }
        // Sets the no-results tip and a feedback button on the placeholder; the button's listener
        // only records the click for analytics.
        placeHolderView.tips = "没有您要搜索的视频哦~";
        placeHolderView.setEmptyButton(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }, "点我反馈");
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8935, new Class[0], void.class).isSupported) {
            return;
        }
        // Error and loading states are both drawn by the placeholder view.
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8936, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

}
