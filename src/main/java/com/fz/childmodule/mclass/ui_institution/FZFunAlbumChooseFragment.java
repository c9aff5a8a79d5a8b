/*
 * Provides the screen for picking videos and albums. Items come from the presenter, and four
 * filter bars narrow them. onCreateView builds the views through initViews. That step creates the
 * adapter over the presenter's data list and attaches the click and refresh listeners.
 * onViewCreated then starts the first refresh. Each filter bar opens a popup the first time it is
 * tapped and reuses it after that. A choice in a popup writes to the presenter's filters, and the
 * bar stays highlighted until the popup is dismissed. Tapping the count view calls the presenter's
 * reset. When the presenter reports onAddSuccess, the fragment returns RESULT_OK and closes.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherFragment;
import com.fz.childmodule.mclass.ui.search_course.FZPickSearchCourseActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumChooseContract;
import com.fz.childmodule.mclass.widget.FZFunAlbumListElementsNumView;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.childmodule.mclass.widget.popwin.VideoFilterPopWin;
import com.fz.childmodule.mclass.widget.popwin.VideoTypeFilterPopWin;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.ChildBase;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the single click listener for the search bar, the four filter bars and the count view.
 * onClick tells them apart by comparing identities.
 */
public class FZFunAlbumChooseFragment extends FZBaseFragment<FZFunAlbumChooseContract.Presenter> implements FZFunAlbumChooseContract.View, View.OnClickListener {
    /**
     * Creates the fragment with no arguments bundle.
     */
    public static FZFunAlbumChooseFragment newInstance() {
        return new FZFunAlbumChooseFragment();
    }


    /**
     * Public so the adapter's selection callback can call notifyDataSetChanged on it.
     */
    public CommonRecyclerAdapter adapter;
    public LinearLayout searchLayout;
    public LinearLayout filterLayout;
    public LinearLayout typeLayout;
    public TextView typeText;
    public ImageView typeArrow;
    public LinearLayout gradeLayout;
    public TextView gradeText;
    public ImageView gradeArrow;
    public LinearLayout difficultyLayout;
    public TextView difficultyText;
    public ImageView difficultyArrow;
    public LinearLayout sortLayout;
    public TextView sortText;
    public ImageView sortArrow;
    public SwipeRefreshRecyclerView recyclerView;
    /**
     * Shows the selection count and acts as the add button. It is refreshed on resume and after
     * each select or deselect.
     */
    public FZFunAlbumListElementsNumView elementsNumView;
    /**
     * Each popup is null until its bar is first tapped. After that it is kept, so later taps show
     * the same window.
     */
    public VideoTypeFilterPopWin typePopWin;
    public VideoFilterPopWin gradePopWin;
    public VideoFilterPopWin difficultyPopWin;
    public VideoFilterPopWin sortPopWin;
    /**
     * Holds the type item last chosen in the type popup and stays null until then. The item-click
     * listener checks its id to decide where a tap goes.
     */
    public NatureItem selectedNature = null;

    // Accessors used by the list adapter callbacks
    public static IBasePresenter albumPresenter(FZFunAlbumChooseFragment fragment) {
        // The listener classes read mPresenter through these static accessors.
        return fragment.mPresenter;
    }

    /**
     * Returns the same presenter as albumPresenter. The refresh listener uses it for onRefresh.
     */
    public static IBasePresenter refreshPresenter(FZFunAlbumChooseFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Supplies the fragment's log tag to the refresh listener.
     */
    public static String tagOf(FZFunAlbumChooseFragment fragment) {
        return fragment.TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, then runs initViews before returning. This way every view
        // field is set before onViewCreated or onResume uses it.
        View rootView = inflater.inflate(R.layout.child_class_fragment_fun_album_choose, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Re-reads the selected count on every resume, not only when the selection callbacks fire.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新数量
        elementsNumView.refreshNumber();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load starts here, after initViews has attached the adapter and shown the
        // loading state.
        mPresenter.refresh();
    }

    @Override
    public void showList(boolean append) {
        recyclerView.showList(append);
    }

    /**
     * The message is ignored; only the list's empty placeholder appears.
     */
    @Override
    public void showEmptyView(String msg) {
        recyclerView.showEmpty();
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading();
    }

    /**
     * A failed or empty load shows the list's error placeholder; the message is not shown.
     */
    @Override
    public void showError(String msg) {
        recyclerView.showError();
    }

    @Override
    public void onAddSuccess() {
        // Shows a success toast, hands RESULT_OK to the host activity, then closes the screen.
        FZToast.showShortToast(ChildBase.appContext, "添加成功");
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Requires mPresenter to be set already, because the adapter is built over
     * mPresenter.getDataList(). Binding the views and listeners must happen before setAdapter and
     * showLoading at the end.
     */
    private void initViews(View view) {
        searchLayout = view.findViewById(R.id.mLayoutSearch);
        filterLayout = view.findViewById(R.id.mLayoutFilter);
        typeLayout = view.findViewById(R.id.mLayoutType);
        searchLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        typeText = view.findViewById(R.id.mTvType);
        typeArrow = view.findViewById(R.id.mImgType);
        gradeLayout = view.findViewById(R.id.mLayoutGrade);
        gradeLayout.setOnClickListener(this);
        gradeText = view.findViewById(R.id.mTvGrade);
        gradeArrow = view.findViewById(R.id.mImgGrade);
        difficultyLayout = view.findViewById(R.id.mLayoutDiff);
        difficultyLayout.setOnClickListener(this);
        difficultyText = view.findViewById(R.id.mTvDiff);
        difficultyArrow = view.findViewById(R.id.mImgDiff);
        sortLayout = view.findViewById(R.id.mLayoutSort);
        sortLayout.setOnClickListener(this);
        sortText = view.findViewById(R.id.mTvSort);
        sortArrow = view.findViewById(R.id.mImgSort);
        recyclerView = view.findViewById(R.id.mSwipeRefreshView);
        recyclerView.setPlaceHolderView(new ChildPlaceHolderView(mActivity));
        // Applies the shared load-more footer setup to this list.
        CommonHelper.setMoreViewHolder(recyclerView);
        elementsNumView = view.findViewById(R.id.mNextView);
        elementsNumView.setOnClickListener(this);

        // Adapter and presenter share one list object. The presenter's loads change what the grid
        // shows, and the item-click listener indexes the same data.
        adapter = new FZFunAlbumChooseFragment$9(this, mPresenter.getDataList());
        adapter.setOnItemClickListener(new FZFunAlbumChooseFragment$10(this));
        // Lays the items out in two columns, with a 9 dp gap converted to pixels for the item
        // decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        GridItemDecoration lineItemDecoration = new GridItemDecoration(FZUtils.dpToPx(mActivity, 9));
        recyclerView.getRecyclerView().addItemDecoration(lineItemDecoration);
        // Pull-to-refresh and load-more are forwarded to the presenter.
        recyclerView.setRefreshListener(new FZFunAlbumChooseFragment$11(this));

        recyclerView.setAdapter(adapter);
        recyclerView.showLoading();
    }

    /**
     * Sends a filter-click event carrying the tapped bar's title and getJumpFrom as page_from. Any
     * exception from tracking is dropped, so the click handling goes on.
     */
    public final void trackFilterClick(String title) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("click_location", title);
            properties.put("page_from", getJumpFrom());
            ClassProviderManager.getInstance().mTrackProvider.track("org_set_homework_search_filter_click", properties);
        } catch (Exception e) {
        }
    }

    public final void setArrowUp(ImageView arrowView) {
        arrowView.setImageResource(R.drawable.child_class_ic_arrow_drop_up);
    }

    private void setArrowDown(ImageView arrowView) {
        arrowView.setImageResource(R.drawable.child_class_ic_arrow_drop_down);
    }

    @Override
    public void onClick(View v) {
        // The count view calls reset on the presenter, then logs the add click.
        if (v == elementsNumView) {
            mPresenter.reset();
            trackAddElementsToFunAlbum();
        } else if (v == searchLayout) {
            // Opens course search with the global maxCount limit and the current search key.
            FZPickSearchCourseActivity.buildJump(mActivity, ModuleClassGlobalData.maxCount,
                    mPresenter.getSearchKey(),
                    -1, "FZFunAlbumChooseActivity").start();
        } else if (v == typeLayout) {
            trackFilterClick("类型");
            // The type popup needs the nature items loaded. If the list is empty, a toast appears
            // and nothing opens.
            if (Utils.isListEmpty(mPresenter.getNatureItems())) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                return;
            }
            // The popup height is measured once, here, from where the list sits on screen when the
            // popup is created.
            if (typePopWin == null) {
                typePopWin = new VideoTypeFilterPopWin(mActivity, mPresenter.getNatureItems(),
                        getAvailableHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // This loop is a single-choice pass: the tapped index becomes selected and
                        // all others are cleared. For example, with items [A, B, C], A selected,
                        // and a tap on B, A is cleared, B becomes selectedNature and selected, and
                        // C is cleared. Tapping A again while it is selected and has no sub list
                        // closes the popup before any flag changes. A selected item that has a sub
                        // list still continues and shows its sub items again.
                        List<NatureItem> itemList = mPresenter.getNatureItems();
                        for (int i = 0; i < itemList.size(); i++) {
                            NatureItem item = itemList.get(i);
                            if (position == i && item.mIsSelected && !item.mHasSubList) {
                                typePopWin.hideSubItems();
                                typePopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                selectedNature = item;
                            }
                            item.mIsSelected = position == i;
                        }
                        trackTypeSelect(selectedNature.nature_title);
                        if (selectedNature != null) {
                            // There are three cases. An item with no sub list sets its id as the
                            // type, clears the search key and closes. An item with a sub list
                            // shows those sub items. Id "-100" shows the presenter's
                            // getSubInfoList instead.
                            if (!selectedNature.mHasSubList) {
                                typeText.setText(selectedNature.nature_title);
                                mPresenter.setType(selectedNature.id);
                                mPresenter.setSearchKey(null);
                                typePopWin.hideSubItems();
                                typePopWin.refreshLeftList();
                                typePopWin.dismiss();
                            } else if (selectedNature.getSubList() != null) {
                                //显示
                                typePopWin.refreshLeftList();
                                typePopWin.showSubItems(selectedNature, selectedNature.getSubList(), new VideoTypeFilterPopWin.OnVideoFilterSubVHClickListener() {
                                    @Override
                                    public void onSubItemClick(int position, NatureItem item, VideoFilterSubInfo info) {
                                        // Here the bar shows the parent item's title, and the
                                        // chosen sub item's id becomes the type.
                                        typeText.setText(item.nature_title);
                                        mPresenter.setSearchKey(null);
                                        mPresenter.setType(info.getId());
                                        typePopWin.dismiss();
                                    }
                                });
                            } else if ("-100".equals(selectedNature.id)) {
                                //更新左边，然后加载右边列表
                                typePopWin.refreshLeftList();
                                typePopWin.showSubItems(selectedNature, mPresenter.getSubInfoList(), new VideoTypeFilterPopWin.OnVideoFilterSubVHClickListener() {
                                    @Override
                                    public void onSubItemClick(int position, NatureItem item, VideoFilterSubInfo info) {
                                        // For this item the sub choice goes into the search key
                                        // and the type is cleared, so the search key alone drives
                                        // the query.
                                        typeText.setText(item.nature_title);
                                        mPresenter.setType(null);  //特殊处理，不设置type id
                                        mPresenter.setSearchKey(info.getId());
                                        typePopWin.dismiss();
                                    }
                                });
                            } else {
                                FZToast.showShortToast(mActivity, "无此操作处理逻辑");
                            }
                        }
                    }
                });
                // Every dismissal path restores the c4 text color and the down arrow, including
                // taps outside and the dismiss calls in the item handlers.
                typePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        typeText.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(typeArrow);
                    }
                });
            }
            // Highlights the bar with c1 and an up arrow while the popup shows below filterLayout.
            typeText.setTextColor(mActivity.getResources().getColor(R.color.c1));
            setArrowUp(typeArrow);
            typePopWin.showAsDropDown(filterLayout);
        } else if (v == gradeLayout) {
            trackFilterClick("年级");
            // The grade, difficulty and sort bars all need getSearchCate loaded. Without it they
            // show a toast and open nothing.
            if (mPresenter.getSearchCate() == null) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                return;
            }
            if (gradePopWin == null) {
                gradePopWin = new VideoFilterPopWin(mActivity, mPresenter.getSearchCate().grade,
                        getAvailableHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same single-choice pass as the type list, over the grade items.
                        // Re-tapping the selected item only closes the popup. Any other tap
                        // updates the label and sends the item's value to the presenter.
                        List<SearchCate.SearchCateItem> itemList = mPresenter.getSearchCate().grade;
                        for (int i = 0; i < itemList.size(); i++) {
                            SearchCate.SearchCateItem item = itemList.get(i);
                            if (position == i && item.mIsSelected) {
                                gradePopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                gradeText.setText(item.name);
                                mPresenter.setSort(item.value);
                            }
                            item.mIsSelected = position == i;
                        }
                        // Redraws the selection marks before closing.
                        gradePopWin.refresh();
                        gradePopWin.dismiss();
                    }
                });
                gradePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        gradeText.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(gradeArrow);
                    }
                });
            }
            gradeText.setTextColor(mActivity.getResources().getColor(R.color.c1));
            setArrowUp(gradeArrow);
            gradePopWin.showAsDropDown(filterLayout);
        } else if (v == difficultyLayout) {
            trackFilterClick("难度");
            if (mPresenter.getSearchCate() == null) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                return;
            }
            if (difficultyPopWin == null) {
                difficultyPopWin = new VideoFilterPopWin(mActivity, mPresenter.getSearchCate().dif_level,
                        getAvailableHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Difficulty follows the same pattern over dif_level. Its value goes to a
                        // different presenter setter.
                        List<SearchCate.SearchCateItem> itemList = mPresenter.getSearchCate().dif_level;
                        for (int i = 0; i < itemList.size(); i++) {
                            SearchCate.SearchCateItem item = itemList.get(i);
                            if (position == i && item.mIsSelected) {
                                difficultyPopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                difficultyText.setText(item.name);
                                mPresenter.setYear(item.value);
                            }
                            item.mIsSelected = position == i;
                        }
                        // Redraws the difficulty marks before closing, as the grade popup does.
                        difficultyPopWin.refresh();
                        difficultyPopWin.dismiss();
                    }
                });
                difficultyPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        difficultyText.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(difficultyArrow);
                    }
                });
            }
            difficultyText.setTextColor(mActivity.getResources().getColor(R.color.c1));
            setArrowUp(difficultyArrow);
            difficultyPopWin.showAsDropDown(filterLayout);
        } else if (v == sortLayout) {
            trackFilterClick("排序");
            if (mPresenter.getSearchCate() == null) {
                FZToast.showShortToast(mActivity, "筛选条件加载失败,请稍后重试");
                return;
            }
            if (sortPopWin == null) {
                sortPopWin = new VideoFilterPopWin(mActivity, mPresenter.getSearchCate().sort,
                        getAvailableHeight(), new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Sort follows the same pattern over the sort items.
                        List<SearchCate.SearchCateItem> itemList = mPresenter.getSearchCate().sort;
                        for (int i = 0; i < itemList.size(); i++) {
                            SearchCate.SearchCateItem item = itemList.get(i);
                            if (position == i && item.mIsSelected) {
                                sortPopWin.dismiss();
                                return;
                            }
                            if (position == i) {
                                sortText.setText(item.name);
                                mPresenter.setArea(item.value);
                            }
                            item.mIsSelected = position == i;
                        }
                        // Redraws the sort marks before closing.
                        sortPopWin.refresh();
                        sortPopWin.dismiss();
                    }
                });
                sortPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sortText.setTextColor(mActivity.getResources().getColor(R.color.c4));
                        setArrowDown(sortArrow);
                    }
                });
            }
            setArrowUp(sortArrow);
            sortText.setTextColor(mActivity.getResources().getColor(R.color.c1));
            sortPopWin.showAsDropDown(filterLayout);
        }
    }

    /**
     * Returns the screen height below the list's top edge, which the popups get as their available
     * height. getRealMetrics gives the full display height, system bars included. For example, on
     * a 2340 px display with the list top at y = 600, the result is 1740.
     */
    public final int getAvailableHeight() {
        // 先获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);

        // 获取View的top
        int[] location = new int[2];
        // location[1] receives the list's top y-coordinate in screen pixels.
        recyclerView.getLocationOnScreen(location);

        // 计算view以下的空间高度
        int availableHeight = dm.heightPixels - location[1];

        return availableHeight;
    }

    /////////////////////////////////  SensorData  ////////////////////////////////////
    private void trackTypeSelect(String typeTitle) {
        // page_from gets one label when getJumpFrom matches InstituteTeacherFragment's simple name
        // and the other label otherwise. The event carries the chosen type's title, and tracking
        // exceptions are dropped.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("event_type", "点击");
            properties.put("page", "趣备课选择视频");
            properties.put("page_from", InstituteTeacherFragment.class.getSimpleName().equals(getJumpFrom()) ?
                    "机构趣备课" : "班级趣备课");
            properties.put("elements_type", "按钮");
            properties.put("elements_relational_content", typeTitle);
            ClassProviderManager.getInstance().mTrackProvider.track("app_page_click", properties);
        } catch (Exception e) {

        }
    }

    private void trackAddElementsToFunAlbum() {
        // Sends the same kind of page-click event as trackTypeSelect, with fixed content for the
        // add button in place of a type title.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", "趣备课选择视频");
            map.put("page_from", InstituteTeacherFragment.class.getSimpleName().equals(getJumpFrom()) ?
                    "机构趣备课" : "班级趣备课");
            map.put("elements_type", "按钮");
            map.put("elements_content", "添加到桌面");
            ClassProviderManager.getInstance().mTrackProvider.track("app_page_click", map);
        } catch (Exception e) {

        }
    }
}
