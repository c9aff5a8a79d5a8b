/*
 * Runs the search screen for picking course videos or albums, as the view side of
 * FZPickSearchCourseContract, whose presenter holds the keyword, the result list, the paging
 * state, the search history and the hot words. onCreateView binds the views and builds three
 * adapters: results in a two-column grid, past searches, and hot words. Before the first search,
 * the default layout with history and hot words is shown. A search from the button, the Enter key,
 * a history row or a hot word sets the presenter keyword and calls refresh, and results come back
 * through the IView callbacks showList, showEmpty, showError and showLoading. Ticked items go to
 * FZFunAlbumHelper when the presenter mode is -1 and to ModuleClassGlobalData otherwise; the next
 * button finishes the host activity with RESULT_OK.
 */
package com.fz.childmodule.mclass.ui.search_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.fz.childmodule.mclass.ui.pickcourse.FZPickAlbumCourseActivity;
import com.fz.childmodule.mclass.ui_institution.helper.FZFunAlbumHelper;
import com.fz.childmodule.mclass.vh.FZSearchHistoryItemVH;
import com.fz.childmodule.mclass.vh.FZSearchWordVH;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Description：选择视频搜索Fragment
 */

public class FZPickSearchCourseFragment extends FZBaseFragment<FZPickSearchCourseContract.IPresenter> implements FZPickSearchCourseContract.IView, View.OnClickListener {


    /**
     * Patch redirect handle passed to every PatchProxy check in this class, including those in its
     * anonymous listeners. When PatchProxy reports isSupported, the method returns the patched
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZPickSearchCourseFragment newInstance() {
        return new FZPickSearchCourseFragment();
    }
    public SwipeRefreshRecyclerView refreshRecyclerView;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Grid adapter over the presenter's data list; item positions index straight into
     * mPresenter.getDataList().
     */
    public CommonRecyclerAdapter courseAdapter;
    public EditText searchInput;
    public ImageView searchButton;
    /**
     * Container for history and hot words, shown before any search and hidden once showList
     * displays results.
     */
    public ViewGroup defaultLayout;
    public RecyclerView historyRecycler;
    public ViewGroup clearLayout;
    /**
     * Stays null when there was no search history at view creation, because it is only built in
     * that case.
     */
    public CommonRecyclerAdapter historyAdapter;
    public ViewGroup hotLayout;
    public RecyclerView hotRecycler;
    public CommonRecyclerAdapter hotAdapter;
    /**
     * Bottom add/next button; its text comes from updateAddButton and a click finishes the
     * activity with RESULT_OK.
     */
    public FZGroupTaskNextView nextView;

    @Override
    public View getSearchInput() {
        // Exposes the EditText as a plain View so the contract can reach the input box without
        // knowing its type.
        return searchInput;
    }

    @Override
    public void showHotWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reveals the hot-word block and redraws it from hotAdapter, so this must run after
        // onCreateView has built hotLayout and hotAdapter.
        hotLayout.setVisibility(View.VISIBLE);
        hotAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12612, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(R.layout.child_class_fragment_pick_search, container, false);
        // View binding sits in its own patch check; if a patch takes it over, the fields below
        // must still be set before the setup that follows uses them.
        if (!PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 12620, new Class[]{View.class}, Void.TYPE).isSupported) {
            refreshRecyclerView = rootView.findViewById(R.id.mSwipeRefreshView);
            searchInput = rootView.findViewById(R.id.mEtContent);
            // The listener reads the searchButton field only when a key arrives, so binding
            // searchButton a few lines later still works.
            searchInput.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{v, Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 12630, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                    if (keyResult.isSupported) {
                        return (Boolean) keyResult.result;
                    }
                    // Enter is consumed on both down and up so the EditText does not insert a
                    // newline, but the search fires only on ACTION_DOWN, giving one search per key
                    // press.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            searchButton.performClick();
                        }
                        return true;
                    }
                    return false;
                }
            });
            searchButton = rootView.findViewById(R.id.mImageSearch);
            searchButton.setOnClickListener(this);
            nextView = rootView.findViewById(R.id.mNextView);
            nextView.setOnClickListener(this);
            defaultLayout = rootView.findViewById(R.id.mLayoutDefault);
            historyRecycler = rootView.findViewById(R.id.mRecyclerHistory);
            clearLayout = rootView.findViewById(R.id.mLayoutClear);
            clearLayout.setOnClickListener(this);
            hotLayout = rootView.findViewById(R.id.mLayoutHot);
            hotRecycler = rootView.findViewById(R.id.mRecyclerHot);
            // In album mode the tip on the next button is hidden.
            if (mPresenter.isAlbumMode()) {
                nextView.hideTip();
            }
        }
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.subTopTip = "先搜一个看看呗";
        refreshRecyclerView.setPlaceHolderView(placeHolderView);
        // Pull-to-refresh is off; new results only come from an explicit search, which calls
        // mPresenter.refresh.
        refreshRecyclerView.setRefreshEnable(false);
        refreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.lib_childbase_c1));
        refreshRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Puts a 3dp gap between cells of the two-column result grid.
        refreshRecyclerView.getRecyclerView().addItemDecoration(new GridDecoration(FZUtils.dpToPx(mActivity, 3), 1));
        courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public BaseViewHolder createViewHolder(final int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 12627, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                return new FZBaseCourseVideoVH(new FZBaseCourseVideoVH.OnSelectListener() {
                    @Override
                    public void onItemSelected(final int position, final boolean isChecked) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12628, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The checkbox callback reports a list position, so the video is looked up
                        // in the presenter list rather than taken from the holder.
                        final FZICourseVideo video = (FZICourseVideo) mPresenter.getDataList().get(position);
                        // Mode -1 keeps its selection in FZFunAlbumHelper with no maximum check,
                        // then refreshes the button text and skips the limit and album rules
                        // below.
                        if (mPresenter.getMode() == -1) {
                            if (isChecked) {
                                FZFunAlbumHelper.getInstance().addElementByFZICourseVideo(video);
                            } else {
                                FZFunAlbumHelper.getInstance().removeElementByFZICourseVideo(video);
                            }
                            updateAddButton();
                            return;
                        }
                        // Albums can only be selected when the presenter is picking albums.
                        // Otherwise the check is reverted and the row redrawn.
                        if (video.isAlbum() && !mPresenter.isAlbumMode()) {
                            //不可以选专辑
                            video.setIsSelected(false);
                            courseAdapter.notifyItemChanged(position);
                            return;
                        }
                        // Any accepted tick or untick outside mode -1 makes the next button
                        // visible.
                        nextView.setVisibility(View.VISIBLE);
                        FZICourseVideo video2 = (FZICourseVideo) mPresenter.getDataList().get(position);
                        if (isChecked) {
                            // A new tick is refused once the shared count reaches the presenter
                            // maximum. For example, with maxSize 3 and three items already chosen,
                            // the item is unticked and the toast reads 最多只能选择3个视频 (专辑 in album
                            // mode). Otherwise the video is added and the button text updated.
                            if (ModuleClassGlobalData.getInstance().count() >= mPresenter.getMaxSize()) {
                                video2.setIsSelected(false);
                                FZToast.showShortToast(mActivity, new StringBuilder("最多只能选择").append(mPresenter.getMaxSize()).append("个").append(mPresenter.isAlbumMode() ? "专辑" : "视频").toString());
                            } else {
                                ModuleClassGlobalData.getInstance().add(video2);
                                updateAddButton();
                            }
                            // Redraws the row after a tick, whether it was kept or reverted, so
                            // the checkbox matches isSelected.
                            courseAdapter.notifyItemChanged(position);
                        } else {
                            // Unticking removes the video from the shared selection; the row is
                            // not redrawn because the checkbox already shows the unticked state.
                            ModuleClassGlobalData.getInstance().remove(video2);
                            updateAddButton();
                        }
                    }
                });
            }
        };
        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12631, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                FZICourseVideo video = (FZICourseVideo) mPresenter.getDataList().get(position);
                // Row taps are routed on whether an institution id is set, then on album versus
                // single video. Albums open FZPickAlbumCourseActivity, and single videos open a
                // course page from the dub provider.
                if (TextUtils.isEmpty(mPresenter.getInstitutionId())) {
                    if (video.isAlbum()) {
                        // Mode -1 opens the album page with an empty institution id and fixed
                        // arguments, and waits for no result.
                        if (mPresenter.getMode() == -1) {
                            FZPickAlbumCourseActivity.buildJump(mActivity, video.getId(), "", 3000, 0, false).jump();
                        } else {
                            // The album page is opened for a result with request code 100. It is
                            // passed a limit of 0 in album mode and the presenter maximum
                            // otherwise.
                            FZPickAlbumCourseActivity.buildJump(
                                mActivity,
                                video.getId(),
                                mPresenter.getInstitutionId(),
                                mPresenter.isAlbumMode() ? 0 : mPresenter.getMaxSize()).jumpForResult(getHoldingActivity(), 100,
                                new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 12632, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // When picking inside the album page succeeds, this
                                        // activity also ends with RESULT_OK, so the success passes
                                        // up to whoever opened the search.
                                        if (resultCode == Activity.RESULT_OK) {
                                            mActivity.setResult(Activity.RESULT_OK);
                                            mActivity.finish();
                                            updateAddButton();
                                        }
                                    }
                                }
                            );
                        }
                    } else {
                        // Without an institution, a plain video opens the normal course page
                        // through OriginJump.
                        Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourse(mActivity, video.getId());
                        new OriginJump(mActivity, intent).jump();
                    }
                } else {
                    if (video.isAlbum()) {
                        if (mPresenter.getMode() == -1) {
                            FZPickAlbumCourseActivity.buildJump(mActivity, video.getId(), "", 3000, 0, false).jump();
                        } else {
                            // With an institution, the album page gets that id,
                            // ModuleClassGlobalData.maxCount as its limit and true as the last
                            // flag, and is opened without waiting for a result.
                            FZPickAlbumCourseActivity.buildJump(
                                mActivity,
                                video.getId(),
                                mPresenter.getInstitutionId(),
                                ModuleClassGlobalData.maxCount,
                                true
                            ).jump();
                        }
                    } else {
                        // With an institution, a plain video opens the subtitle preview page
                        // instead of the course page.
                        mActivity.startActivity(
                            ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(
                                mActivity,
                                video.getId(),
                                null,
                                null
                            )
                        );
                    }
                }
            }
        });
        // The adapter is given the presenter's list, and later redraws use notifyDataSetChanged,
        // so the presenter fills that list for new pages to show.
        courseAdapter.setDatas(mPresenter.getDataList());
        refreshRecyclerView.setAdapter(courseAdapter);
        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 12633, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                super.onScrollStateChanged(recyclerView, newState);

                // Triggers paging when scrolling stops at the end. For example, with 20 items and
                // the last visible position 19, 19 + 1 == 20, so loadMore runs once the state
                // becomes SCROLL_STATE_IDLE, as long as the presenter is not finished and has
                // more.
                int lastVisibleItem = getLastVisibleIndex(recyclerView);
                if ((!mPresenter.isFinished()
                    && mPresenter.hasMore())
                    && courseAdapter.getItemCount() == lastVisibleItem + 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mPresenter.loadMore();
                    }
                }
            }
        });

        refreshRecyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12634, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Both refresh and load-more from the refresh view go straight to the presenter;
                // refresh is disabled above, so only the load-more path can fire from here.
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12635, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                mPresenter.loadMore();
            }
        });
        // Until results arrive, the next button is hidden and the default layout is shown.
        nextView.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);
        final List<PickSearchHistory> histories = mPresenter.getSearchHistory();
        // With saved history, the placeholder and the result list are hidden so that only the
        // default layout with history is visible. With no history, no history adapter is attached.
        if (!Utils.isListEmpty(histories)) {
            placeHolderView.hide();
            defaultLayout.setVisibility(View.VISIBLE);
            refreshRecyclerView.setVisibility(View.GONE);
            historyAdapter = new CommonRecyclerAdapter<PickSearchHistory>(histories) {
                @Override
                public BaseViewHolder<PickSearchHistory> createViewHolder(int viewType) {
                    PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 12636, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (holderResult.isSupported) {
                        return (BaseViewHolder) holderResult.result;
                    }
                    return new FZSearchHistoryItemVH();
                }
            };
            historyAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12637, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Picking a history row fills the input with its keyword and searches it,
                    // without the tracking call the hot words and search button make.
                    searchInput.setText(histories.get(position).keyword);
                    mPresenter.setKeyword(histories.get(position).keyword);
                    mPresenter.refresh();
                }
            });
            historyRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
            historyRecycler.setAdapter(historyAdapter);
        }

        // Hot words are bound to the presenter's current list; showHotWords redraws them later.
        hotAdapter = new CommonRecyclerAdapter<FZHotSearch.Word>(mPresenter.getHotWords()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 12638, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                return new FZSearchWordVH(true, true);
            }
        };
        hotAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12639, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // A hot word is searched the same way as a history row, and is also reported
                // through trackSearch using the text just placed in the input.
                searchInput.setText(mPresenter.getHotWords().get(position).keyword);
                mPresenter.setKeyword(mPresenter.getHotWords().get(position).keyword);
                mPresenter.refresh();
                trackSearch();
            }
        });
        hotRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        hotRecycler.setAdapter(hotAdapter);
        return rootView;
    }

    /**
     * Largest visible adapter position for linear or staggered layouts, 0 otherwise.
     */
    private int getLastVisibleIndex(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 12621, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int lastPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the two-column grid used here takes
        // this branch. findLastVisibleItemPosition returns -1 when nothing is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid reports one last position per span, and the largest is kept. For
            // example, spans giving {7, 9} result in 9.
            int spanCount = manager.getSpanCount();
            int[] positions = new int[spanCount];
            manager.findLastVisibleItemPositions(positions);
            lastPosition = positions[0];
            for (int position : positions) {
                if (lastPosition < position) {
                    lastPosition = position;
                }
            }
        }
        return lastPosition;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12613, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        // Coming back to this screen, for example from the album page, updates the button text to
        // match the shared selection.
        updateAddButton();
    }

    public final void updateAddButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12622, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Mode -1 shows the add text with a count placeholder; other modes let the button build
        // its own text.
        if (mPresenter.getMode() == -1) {
            nextView.setTextWhenAdd("添加(%s)");
        } else {
            nextView.refreshText();
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12616, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The empty state changes the placeholder tip and adds a feedback button whose click is
        // only reported to click tracking.
        placeHolderView.subTopTip = "没有您要搜索的视频哦~";
        placeHolderView.setEmptyButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, "点我反馈");
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12617, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        placeHolderView.showError();
    }

    @Override
    public void showList(boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12615, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Switches from the default layout to results. It stops any refresh spinner, redraws the
        // grid from the presenter list and shows the next button, whether this is a first page or
        // more.
        defaultLayout.setVisibility(View.GONE);
        refreshRecyclerView.setRefreshing(false);
        courseAdapter.notifyDataSetChanged();
        placeHolderView.hide();
        refreshRecyclerView.setVisibility(View.VISIBLE);
        updateAddButton();
        nextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12618, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        placeHolderView.showLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // A patched onClick still reports the click to tracking before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12619, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == searchButton) {
            // Tracking reads the input text before the keyword is stored, and showLoading runs
            // right after refresh is requested.
            trackSearch();
            mPresenter.setKeyword(searchInput.getText().toString());
            mPresenter.refresh();
            showLoading();
        } else if (v == clearLayout) {
            // Clearing history needs confirmation; cancel does nothing.
            final SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定要清空历史吗？");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View v) {
                }

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12629, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // After the presenter clears the stored history, the clear button and history
                    // list are hidden, while the hot words stay visible.
                    mPresenter.clearHistory();
                    clearLayout.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                }
            };
            dialog.show();
        } else if (v == nextView) {
            // No data Intent is set; the chosen items stay in the shared selection stores.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void trackSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12623, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            HashMap<String, Object> properties = new HashMap<>();
            // Sends the current input text and the jump source as event properties. An exception
            // while tracking is caught and ignored, so the search goes on.
            properties.put("search_key_word", searchInput.getText().toString());
            properties.put("page_from", getJumpFrom());
            ClassProviderManager.getInstance().mTrackProvider.track("org_set_homework_search_click", properties);
        } catch (Exception e) {
        }
    }
}
