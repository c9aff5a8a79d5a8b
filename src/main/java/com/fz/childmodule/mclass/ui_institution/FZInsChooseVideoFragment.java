/*
 * Shows an institution's selectable course videos in a two-column refreshable grid, with a search
 * entry and four filter drop-downs: type, grade, difficulty and sort. newInstance pairs the
 * fragment with its presenter. onCreateView binds the views and wires the adapter, item-click and
 * refresh listeners, then onViewCreated asks the presenter to refresh, and the presenter answers
 * through showList or showEmpty. Each filter popup is built on its first tap, writes the chosen
 * value into the presenter, and resets its label color and arrow when dismissed. Tapping the
 * next-step view sets RESULT_OK and finishes.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.childmodule.mclass.ui.search_course.FZPickSearchCourseActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsChooseVideoContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZInsChooseVideoPresenter;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.childmodule.mclass.widget.popwin.VideoFilterPopWin;
import com.fz.childmodule.mclass.widget.popwin.VideoTypeFilterPopWin;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Describe: 机构选择微课视频
 */

public class FZInsChooseVideoFragment extends FZBaseFragment<FZInsChooseVideoContract.Presenter> implements FZInsChooseVideoContract.View, View.OnClickListener {
    /**
     * When a patch is registered here, each method's PatchProxy guard hands the call to it and
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout mLayoutSearch;
    public LinearLayout mLayoutFilter;
    public LinearLayout mLayoutType;
    public TextView mTvType;
    public ImageView mImgType;
    public LinearLayout mLayoutGrade;
    public TextView mTvGrade;
    public ImageView mImgGrade;
    public LinearLayout mLayoutDiff;
    public TextView mTvDiff;
    public ImageView mImgDiff;
    public LinearLayout mLayoutSort;
    public TextView mTvSort;
    public ImageView mImgSort;
    /**
     * Hosts the RecyclerView and switches between the loading, list and empty states through
     * showLoading, showList and showEmpty.
     */
    public SwipeRefreshRecyclerView mSwipeRefreshView;
    /**
     * Next-step view. Its text is refreshed after each pick change and on every resume, and
     * tapping it ends the screen with RESULT_OK.
     */
    public FZGroupTaskNextView mNextView;
    /**
     * Each popup stays null until its filter is first tapped and is then reused. It shows the list
     * passed at that moment, while its click handler re-reads the list from the presenter by
     * position.
     */
    public VideoTypeFilterPopWin mTypePopWin;
    public VideoFilterPopWin mGradePopWin;
    public VideoFilterPopWin mDiffPopWin;
    public VideoFilterPopWin mSortPopWin;
    /**
     * Grid adapter built in initView; the selection callbacks call notifyDataSetChanged on it.
     */
    public CommonRecyclerAdapter mAdapter;

    /**
     * create fragment instance
     */
    public static FZInsChooseVideoFragment newInstance(String instId, boolean isUse, boolean isPreSubject) {
        // The two booleans are boxed as Byte values 1 or 0 for the patch guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instId, new Byte(isUse ? (byte) 1 : (byte) 0), new Byte(isPreSubject ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14235, new Class[]{String.class, boolean.class, boolean.class}, FZInsChooseVideoFragment.class);
        if (result.isSupported) {
            return (FZInsChooseVideoFragment) result.result;
        }
        FZInsChooseVideoFragment fragment = new FZInsChooseVideoFragment();
        // The presenter object is not stored here. initView and the lifecycle methods read
        // mPresenter, so it must be set by the time the view is created.
        new FZInsChooseVideoPresenter(fragment, instId, isUse, isPreSubject);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14236, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Views must be bound before onViewCreated runs, because refresh() there may call back
        // into showList or showEmpty, which use mSwipeRefreshView.
        View view = inflater.inflate(R.layout.child_class_fragment_ins_choose_video, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14238, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // refreshText runs on every resume, after super.onResume, so the text is recomputed
        // whenever the fragment returns to the foreground.
        mNextView.refreshText();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14237, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only after onCreateView has bound the views and put the list into
        // its loading state.
        mPresenter.refresh();
    }

    /**
     * Binds every view and makes this fragment the click listener of the search view, the four
     * filter views and the next-step view, then wires the grid. It needs mPresenter and mActivity
     * to be set already.
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14242, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        mLayoutSearch = (LinearLayout) view.findViewById(R.id.mLayoutSearch);
        mLayoutSearch.setOnClickListener(this);
        mLayoutFilter = (LinearLayout) view.findViewById(R.id.mLayoutFilter);
        mLayoutType = (LinearLayout) view.findViewById(R.id.mLayoutType);
        mLayoutType.setOnClickListener(this);
        mTvType = (TextView) view.findViewById(R.id.mTvType);
        mImgType = (ImageView) view.findViewById(R.id.mImgType);
        mLayoutGrade = (LinearLayout) view.findViewById(R.id.mLayoutGrade);
        mLayoutGrade.setOnClickListener(this);
        mTvGrade = (TextView) view.findViewById(R.id.mTvGrade);
        mImgGrade = (ImageView) view.findViewById(R.id.mImgGrade);
        mLayoutDiff = (LinearLayout) view.findViewById(R.id.mLayoutDiff);
        mLayoutDiff.setOnClickListener(this);
        mTvDiff = (TextView) view.findViewById(R.id.mTvDiff);
        mImgDiff = (ImageView) view.findViewById(R.id.mImgDiff);
        mLayoutSort = (LinearLayout) view.findViewById(R.id.mLayoutSort);
        mLayoutSort.setOnClickListener(this);
        mTvSort = (TextView) view.findViewById(R.id.mTvSort);
        mImgSort = (ImageView) view.findViewById(R.id.mImgSort);
        mSwipeRefreshView = (SwipeRefreshRecyclerView) view.findViewById(R.id.mSwipeRefreshView);
        mSwipeRefreshView.setPlaceHolderView(new ChildPlaceHolderView(mActivity));
        CommonHelper.setMoreViewHolder(mSwipeRefreshView);
        mNextView = view.findViewById(R.id.mNextView);
        mNextView.setOnClickListener(this);

        // The adapter and the item-click listener receive this fragment and reach mPresenter
        // through its static accessors.
        mAdapter = new FZInsChooseVideoFragment$9(this, mPresenter.getDataList());
        mAdapter.setOnItemClickListener(new FZInsChooseVideoFragment$10(this));
        // Span count 2 gives a two-column grid; the decoration adds a 9dp gap, which dpToPx scales
        // to about 27px at 3x density.
        GridLayoutManager iLayoutManager = new GridLayoutManager(mActivity, 2);
        mSwipeRefreshView.setLayoutManager(iLayoutManager);
        GridItemDecoration mItemDecoration = new GridItemDecoration(FZUtils.dpToPx(mActivity, 9));
        mSwipeRefreshView.getRecyclerView().addItemDecoration(mItemDecoration);
        mSwipeRefreshView.setRefreshListener(new FZInsChooseVideoFragment$11(this));
        mSwipeRefreshView.setAdapter(mAdapter);
        // The list shows loading until the presenter's first result calls showList or showEmpty.
        mSwipeRefreshView.showLoading();

        // When the presenter is active, the next-step view's tip is hidden; otherwise it keeps its
        // default state.
        if (mPresenter.isActive()) {
            mNextView.hideTip();
        }
    }

    @Override
    public void showList(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14240, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mSwipeRefreshView.showList(refresh);
    }

    @Override
    public void showEmpty(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14241, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        mSwipeRefreshView.showEmpty();
    }

    /**
     * Sends the filter-click event with the tapped filter's label, and with getJumpFrom as
     * page_from. Any exception while building or sending the event is caught, so it does not stop
     * the filter from opening.
     */
    public final void trackFilterClick(String clickLocation){
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 14246, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("click_location",clickLocation);
            eventMap.put("page_from",getJumpFrom());
            ClassProviderManager.getInstance().mTrackProvider.track("org_set_homework_search_filter_click",eventMap);
        }catch (Exception e){
        }
    }

    /**
     * Dispatches by identity on the tapped view. The patch path and the four failed-load paths
     * each call trackViewOnClick before returning, matching the call at the end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14239, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == mNextView) {
            // RESULT_OK is set before finish so the caller receives it; the picks themselves stay
            // in ModuleClassGlobalData.
            mActivity.setResult(Activity.RESULT_OK);
            finish();
        } else if (v == mLayoutSearch) {
            // The search screen gets the pick limit, the current search key, 1 or 0 for the
            // presenter's isLoading state, and the page source.
            FZPickSearchCourseActivity.buildJump(mActivity,ModuleClassGlobalData.maxCount,
                    mPresenter.getSearchKey(), mPresenter.isLoading()?1:0,
                    getJumpFrom())
                    .start();
        } else if (v == mLayoutType) {
            trackFilterClick("类型");
            // The type filter needs nature items; when that list is empty, the tap only shows a
            // load-failure toast.
            if (Utils.isListEmpty(mPresenter.getNatureItems())) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The popup is built with the nature items and the getPopupHeight value of this first
            // tap, and is not rebuilt if either changes later.
            if (mTypePopWin == null) {
                mTypePopWin = new VideoTypeFilterPopWin(mActivity, mPresenter.getNatureItems(), getPopupHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View v, int position) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 14248, new Class[]{View.class, int.class}, void.class).isSupported) {
                            return;
                        }
                        List<NatureItem> fatherItems = mPresenter.getNatureItems();
                        NatureItem needShowSubItem = null;
                        // Selection loop. Clicking the item that is already selected and has no
                        // sub-list closes the popup with nothing changed. Otherwise the clicked
                        // item becomes needShowSubItem and is the only one left selected. Example:
                        // with three items and position 1, items 0 and 2 end unselected and item 1
                        // selected.
                        for (int i = 0; i < fatherItems.size(); i++) {
                            NatureItem fatherItem = fatherItems.get(i);
                            if (position == i && fatherItem.mIsSelected && !fatherItem.mHasSubList) {
                                mTypePopWin.hideSubItems();
                                mTypePopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                needShowSubItem = fatherItem;
                            }
                            fatherItem.mIsSelected = position == i;
                        }
                        // needShowSubItem stays null only when position falls outside the list,
                        // and then nothing else happens.
                        if (needShowSubItem != null) {
                            if (!needShowSubItem.mHasSubList) {
                                // A leaf item labels the filter, sets the type to its id and
                                // clears the search key before closing the popup.
                                mTvType.setText(needShowSubItem.nature_title);
                                mPresenter.setType(needShowSubItem.id);
                                mPresenter.setSearchKey(null);
                                mTypePopWin.hideSubItems();
                                mTypePopWin.refreshLeftList();
                                mTypePopWin.dismiss();
                            } else {
                                // An item with its own sub-list shows those sub items. Picking one
                                // labels the filter with the parent title, clears the search key
                                // and sets the type to the sub item's id.
                                if (needShowSubItem.getSubList() != null) {
                                    mTypePopWin.refreshLeftList();
                                    mTypePopWin.showSubItems(needShowSubItem, needShowSubItem.getSubList(), new VideoTypeFilterPopWin.OnVideoFilterSubVHClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onSubItemClick(int position, NatureItem natureItem, VideoFilterSubInfo subInfo) {
                                            if (PatchProxy.proxy(new Object[]{new Integer(position), natureItem, subInfo}, this, changeQuickRedirect, false, 14249, new Class[]{int.class, NatureItem.class, VideoFilterSubInfo.class}, void.class).isSupported) {
                                                return;
                                            }
                                            mTvType.setText(natureItem.nature_title);
                                            mPresenter.setSearchKey(null);
                                            mPresenter.setType(subInfo.getId());
                                            mTypePopWin.dismiss();
                                        }
                                    });
                                } else if ("-100".equals(needShowSubItem.id)) {
                                    mTypePopWin.refreshLeftList();
                                    mTypePopWin.showSubItems(needShowSubItem, mPresenter.getSubInfoList(), new VideoTypeFilterPopWin.OnVideoFilterSubVHClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onSubItemClick(int position, NatureItem natureItem, VideoFilterSubInfo subInfo) {
                                            if (PatchProxy.proxy(new Object[]{new Integer(position), natureItem, subInfo}, this, changeQuickRedirect, false, 14250, new Class[]{int.class, NatureItem.class, VideoFilterSubInfo.class}, void.class).isSupported) {
                                                return;
                                            }
                                            mTvType.setText(natureItem.nature_title);
                                            mPresenter.setType(null);
                                            mPresenter.setSearchKey(subInfo.getId());
                                            mTypePopWin.dismiss();
                                        }
                                    });
                                } else {
                                    // Any other parent with mHasSubList set but no sub-list only
                                    // shows a toast; it still stays marked selected from the loop.
                                    FZToast.showShortToast(mActivity, "无此操作处理逻辑");
                                }
                            }
                        }
                    }
                });
                // On any dismiss, the label goes back to color c4 and the arrow points down,
                // undoing what opening the popup sets.
                mTypePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14254, new Class[0], void.class).isSupported) {
                            return;
                        }
                        mTvType.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(FZInsChooseVideoFragment.this, mImgType);
                    }
                });
            }
            mTvType.setTextColor(mActivity.getResources().getColor(R.color.c1));
            setArrowUp(mImgType);
            // All four popups anchor below mLayoutFilter.
            mTypePopWin.showAsDropDown(mLayoutFilter);
        } else if (v == mLayoutGrade) {
            trackFilterClick("年级");
            // Grade, difficulty and sort all read from getSearchCate, so a null result blocks each
            // of them with the same toast.
            if (mPresenter.getSearchCate() == null) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mGradePopWin == null) {
                mGradePopWin = new VideoFilterPopWin(mActivity, mPresenter.getSearchCate().grade, getPopupHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View v, int position) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 14255, new Class[]{View.class, int.class}, void.class).isSupported) {
                            return;
                        }
                        // Grade click. Re-tapping the selected item just closes the popup. Any
                        // other item updates the label, hands item.value to the presenter and
                        // becomes the only selected item before refresh redraws the list. Example:
                        // with grades A, B and C, and B selected, tapping C labels the filter C
                        // and leaves only C selected.
                        List<SearchCate.SearchCateItem> items = mPresenter.getSearchCate().grade;
                        for (int i = 0; i < items.size(); i++) {
                            SearchCate.SearchCateItem item = items.get(i);
                            if (position == i && item.mIsSelected) {
                                mGradePopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                mTvGrade.setText(item.name);
                                mPresenter.setSort(item.value);
                            }
                            item.mIsSelected = position == i;
                        }
                        mGradePopWin.refresh();
                        mGradePopWin.dismiss();
                    }
                });
                mGradePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14256, new Class[0], void.class).isSupported) {
                            return;
                        }
                        mTvGrade.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(FZInsChooseVideoFragment.this, mImgGrade);
                    }
                });
            }
            mTvGrade.setTextColor(mActivity.getResources().getColor(R.color.c1));
            setArrowUp(mImgGrade);
            mGradePopWin.showAsDropDown(mLayoutFilter);
        } else if (v == mLayoutDiff) {
            trackFilterClick("难度");
            if (mPresenter.getSearchCate() == null) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mDiffPopWin == null) {
                mDiffPopWin = new VideoFilterPopWin(mActivity, mPresenter.getSearchCate().dif_level, getPopupHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View v, int position) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 14257, new Class[]{View.class, int.class}, void.class).isSupported) {
                            return;
                        }
                        // Same selection rule as the grade list, applied to dif_level and the
                        // difficulty label.
                        List<SearchCate.SearchCateItem> items = mPresenter.getSearchCate().dif_level;
                        for (int i = 0; i < items.size(); i++) {
                            SearchCate.SearchCateItem item = items.get(i);
                            if (position == i && item.mIsSelected) {
                                mDiffPopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                mTvDiff.setText(item.name);
                                mPresenter.setYear(item.value);
                            }
                            item.mIsSelected = position == i;
                        }
                        mDiffPopWin.refresh();
                        mDiffPopWin.dismiss();
                    }
                });
                mDiffPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14258, new Class[0], void.class).isSupported) {
                            return;
                        }
                        mTvDiff.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(FZInsChooseVideoFragment.this, mImgDiff);
                    }
                });
            }
            mTvDiff.setTextColor(mActivity.getResources().getColor(R.color.c1));
            setArrowUp(mImgDiff);
            mDiffPopWin.showAsDropDown(mLayoutFilter);
        } else if (v == mLayoutSort) {
            trackFilterClick("排序");
            if (mPresenter.getSearchCate() == null) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mSortPopWin == null) {
                mSortPopWin = new VideoFilterPopWin(mActivity, mPresenter.getSearchCate().sort, getPopupHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View v, int position) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 14259, new Class[]{View.class, int.class}, void.class).isSupported) {
                            return;
                        }
                        // Same rule again, applied to the sort list and its label.
                        List<SearchCate.SearchCateItem> items = mPresenter.getSearchCate().sort;
                        for (int i = 0; i < items.size(); i++) {
                            SearchCate.SearchCateItem item = items.get(i);
                            if (position == i && item.mIsSelected) {
                                mSortPopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                mTvSort.setText(item.name);
                                mPresenter.setArea(item.value);
                            }
                            item.mIsSelected = position == i;
                        }
                        mSortPopWin.refresh();
                        mSortPopWin.dismiss();
                    }
                });
                mSortPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14260, new Class[0], void.class).isSupported) {
                            return;
                        }
                        mTvSort.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(FZInsChooseVideoFragment.this, mImgSort);
                    }
                });
            }
            // Here the arrow is set before the color, the reverse of the other three filters; the
            // end result is the same.
            setArrowUp(mImgSort);
            mTvSort.setTextColor(mActivity.getResources().getColor(R.color.c1));
            mSortPopWin.showAsDropDown(mLayoutFilter);
        }
        // Reached after every branch that does not return early, including taps that match none of
        // the branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void setArrowUp(ImageView iv) {
        if (PatchProxy.proxy(new Object[]{iv}, this, changeQuickRedirect, false, 14245, new Class[]{ImageView.class}, void.class).isSupported) {
            return;
        }
        iv.setImageResource(R.drawable.child_class_ic_arrow_drop_up);
    }

    /**
     * Static; called from the dismiss listeners with the fragment passed in. After its own patch
     * guard, it runs a second guard on the fragment instance before setting the down-arrow
     * drawable, so a patch at either guard can replace the work.
     */
    public static void setArrowDown(FZInsChooseVideoFragment fragment, ImageView iv) {
        if (PatchProxy.proxy(new Object[]{fragment, iv}, null, changeQuickRedirect, true, 14247, new Class[]{FZInsChooseVideoFragment.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{iv}, fragment, changeQuickRedirect, false, 14244, new Class[]{ImageView.class}, void.class).isSupported) {
            iv.setImageResource(R.drawable.child_class_ic_arrow_drop_down);
        }
    }

    /**
     * 获得弹窗高度 (不包含header部分)
     */
    public final int getPopupHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14243, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The height runs from the list's top on screen to the bottom of the full display;
        // getRealMetrics includes the system bars. For example, a 2340 px display with the list
        // top at y 420 gives 1920. It reads the list's current position, so the view must already
        // be laid out.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenH = dm.heightPixels;
        int[] location = new int[2];
        mSwipeRefreshView.getLocationOnScreen(location);
        int locationY = location[1];
        int popupHeight = screenH - locationY;
        return popupHeight;
    }

    /**
     * Each static accessor returns the same mPresenter. The adapter, its selection callback, and
     * the item-click and refresh listeners reach the presenter through the ones named for them.
     */
    public static IBasePresenter getTypePresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getGradePresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getDiffPresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getSortPresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getAdapterPresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getCallbackPresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getItemClickPresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getRefreshPresenter(FZInsChooseVideoFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Supplies the fragment's TAG for the refresh listener's load-more log line.
     */
    public static String getLogTag(FZInsChooseVideoFragment fragment) {
        return fragment.TAG;
    }
}
