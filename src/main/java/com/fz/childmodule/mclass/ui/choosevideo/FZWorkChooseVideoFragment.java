/*
 * Lets the user pick up to ten course videos from a set of category pages. showCategories builds
 * one FZWorkChooseVideoItemFragment page per category, or a single page when there are none, and
 * gives each page its own presenter to load it. onPageSelected stores the visible page in
 * currentFragment, and the sort tabs, sort popup and category panel send their filter choices to
 * that page. Picks go into ModuleClassGlobalData's selectedVideos, which all pages share; onResume
 * and onItemSelected redraw the next button from it. onCreateView must run first, since it binds
 * the views and builds the popup and the tabViews array.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.childmodule.mclass.ui.choosevideo.contract.FZWorkChooseVideoContract;
import com.fz.childmodule.mclass.ui.choosevideo.presenter.FZWorkChooseVideoItemPresenter;
import com.fz.childmodule.mclass.ui.choosevideo.vh.FZTaskPlanItemVH;
import com.fz.childmodule.mclass.ui.search_course.FZPickSearchCourseActivity;
import com.fz.childmodule.mclass.widget.FZCourseCategroyView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as view for the contract presenter and as the listener for item taps, page changes and the
 * category panel, so every page reports back here.
 */
public class FZWorkChooseVideoFragment extends FZBaseFragment<FZWorkChooseVideoContract.Presenter> implements
        FZWorkChooseVideoContract.View, FZTaskPlanItemVH.OnItemSelectedListener, ViewPager.OnPageChangeListener,
        FZCourseCategroyView.OnCategoryCallBack {

    public static FZWorkChooseVideoFragment newInstance() {
        return new FZWorkChooseVideoFragment();
    }
    @BindView(R2.id.tv_newxt) public TextView tvNewxt;
    @BindView(R2.id.mLayoutRoot) public ViewGroup mLayoutRoot;
    @BindView(R2.id.viewPage) public ViewPager viewPage;
    @BindView(R2.id.sort) public TextView sort;
    @BindView(R2.id.times) public TextView times;
    @BindView(R2.id.time) public TextView time;
    @BindView(R2.id.filter) public TextView filter;
    @BindView(R2.id.sort_content) public TextView sortContent;
    @BindView(R2.id.tabLayout) public TabLayout tabLayout;
    @BindView(R2.id.layout_sort) public LinearLayout layoutSort;
    @BindView(R2.id.layout_sort_content) public LinearLayout layoutSortContent;
    @BindView(R2.id.imgRightArrow) public ImageView imgRightArrow;
    /**
     * These four views live in the popup layout inflated by initSortViews, not in the fragment
     * layout, so they are found by hand rather than bound.
     */
    public TextView newSortText;
    public TextView hotSortText;
    public ImageView hotSortIcon;
    public ImageView newSortIcon;
    /**
     * Shows a loading state over mLayoutRoot from onCreateView until showCategories hides it.
     */
    public ChildPlaceHolderView placeHolderView;
    public PopupWindow sortPopup;
    /**
     * Set by onPageSelected from the category of the visible page; they stay null while categories
     * is empty.
     */
    public String categoryType, categoryId;
    public FZBaseFragmentAdapter pagerAdapter;
    /**
     * Replaced as a whole by showCategories. onPageSelected indexes it by page position, so its
     * order must match the adapter's pages.
     */
    public List<FZGroupCategory.CategoryBean> categories = new ArrayList<>();
    /**
     * Source data for the category panel, which is only built on the first filter click.
     */
    public List<FZGroupCategory.ChooseBean> chooseList = new ArrayList<>();
    public FZCourseCategroyView courseCategoryView;
    /**
     * Page that sort and filter requests go to. It is null until the first onPageSelected, which
     * is why each use checks it.
     */
    public FZWorkChooseVideoItemFragment currentFragment;
    /**
     * Fixed order: 0 times, 1 time, 2 filter, 3 sortContent. selectTab and the onClick branches
     * rely on these indexes.
     */
    public TextView[] tabViews;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_activity_fzwork_choose_video, container, false);
        ButterKnife.bind(this, view);
        // Registered before any adapter exists, so every later swipe updates currentFragment and
        // the sort bar.
        viewPage.setOnPageChangeListener(this);
        initSortViews();

        // selectTab loops over exactly four slots, so all four must be filled here before any tab
        // is selected.
        tabViews = new TextView[4];
        tabViews[0] = times;
        tabViews[1] = time;
        tabViews[2] = filter;
        tabViews[3] = sortContent;

        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addChildIfAbsent(mLayoutRoot);
        placeHolderView.showLoading();
        return view;
    }

    @Override
    public void showCategory(FZGroupCategory category) {
        showCategories(category);
    }

    /**
     * Rebuilds the adapter on every call, so old pages are dropped. Each page's presenter is not
     * kept here; it is made with the page and this presenter's group id, then told to load the
     * page's type and id with a third argument of "0".
     */
    @Override
    public void showCategories(FZGroupCategory strings) {
        placeHolderView.hide();
        categories = strings.category;
        chooseList = strings.choose;
        pagerAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        if (strings.category != null && strings.category.size() > 0) {
            for (FZGroupCategory.CategoryBean s : strings.category) {
                FZWorkChooseVideoItemFragment workChooseVideoItemFragment = new FZWorkChooseVideoItemFragment(FZWorkChooseVideoFragment.this);
                new FZWorkChooseVideoItemPresenter(workChooseVideoItemFragment, mPresenter.getGroupId())
                        .loadByCategory(s.type, s.id, "0");
                pagerAdapter.addFragmentWithTitle(workChooseVideoItemFragment, s.title);
            }
            viewPage.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPage);
            // On a fresh adapter the pager is already at item 0, so selecting 0 fires no
            // page-change callback. onPageSelected(0) is called directly so currentFragment and
            // the sort bar get set. layoutSort is hidden first, and the call may show it again
            // depending on the category type.
            viewPage.setCurrentItem(0);
            layoutSort.setVisibility(View.GONE);
            onPageSelected(0);
        } else {
            // Fallback when the list is null or empty: one untitled page loading type "" and id
            // "0". Unlike the branch above, this branch makes no onPageSelected call.
            FZWorkChooseVideoItemFragment workChooseVideoItemFragment = new FZWorkChooseVideoItemFragment
                    (FZWorkChooseVideoFragment.this);
            new FZWorkChooseVideoItemPresenter(workChooseVideoItemFragment, mPresenter.getGroupId()).loadByCategory("", "0", "0");
            pagerAdapter.addFragmentWithTitle(workChooseVideoItemFragment, "");
            viewPage.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPage);
        }
        // The offscreen limit equals the page count, so every page stays alive and keeps its
        // loaded list and filters while the user swipes.
        viewPage.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    /**
     * Builds the new/hot sort popup once. The fourth constructor argument makes it focusable. The
     * background drawable, together with setOutsideTouchable, lets a tap outside close it.
     */
    private void initSortViews() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_view_layout_pop_sort, null, false);
        RelativeLayout newLayout = (RelativeLayout) view.findViewById(R.id.layout_new);
        RelativeLayout hotLayout = (RelativeLayout) view.findViewById(R.id.layout_hot);
        hotSortIcon = (ImageView) view.findViewById(R.id.imgFileterHot);
        newSortIcon = (ImageView) view.findViewById(R.id.imgFileterNew);
        newSortText = (TextView) view.findViewById(R.id.tv_new);
        hotSortText = (TextView) view.findViewById(R.id.tv_hot);
        sortPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setBackgroundDrawable(new ColorDrawable());

        // Each choice redraws the popup and bar through selectSort, then asks the current page to
        // sort by "new" or "hot" and closes the popup.
        newLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort(false);
                if(currentFragment!=null)
                    currentFragment.applyFilter("sort", "new");
                sortPopup.dismiss();
            }
        });

        hotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort(true);
                if(currentFragment!=null)
                    currentFragment.applyFilter("sort", "hot");
                sortPopup.dismiss();
            }
        });

        // Clears the arrow on every dismissal, whether by a choice or an outside tap, undoing the
        // setSelected(true) made when the popup opened.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgRightArrow.setSelected(false);
            }
        });
        sortPopup.setOutsideTouchable(true);
    }


    /**
     * RESULT_OK is set before the branch, so it is set even when the call only closes an open
     * category panel rather than finishing.
     */
    public void onBackPressed() {
        mActivity.setResult(Activity.RESULT_OK);
        if (courseCategoryView != null && courseCategoryView.getVisibility() == View.VISIBLE) {
            hideCourseCategory();
        } else {
            finish();
        }
    }

    /**
     * Filter creates the category panel lazily from chooseList on its first click, then shows it.
     * Times sorts by "assign_times" on tab 0, and time sorts by "duration" on tab 1. Sort resets
     * the popup to its "new" look through initViews before showing it; sort_content shows it as
     * left, keeping the last choice. Search opens the course search with the global maxCount and
     * this group id.
     */
    @OnClick({R2.id.tv_newxt, R2.id.img_back, R2.id.topSearch, R2.id.filter, R2.id.times, R2.id.time, R2.id.sort, R2.id.sort_content})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_newxt) {
            finish();
        } else if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (view.getId() == R.id.filter) {
            setSortVisible(true);
            selectTab(2);
            if (courseCategoryView == null && chooseList != null) {
                showCourseCategory(chooseList);
            }
            if (courseCategoryView != null) {
                courseCategoryView.show();
            }
            if (categoryId != null && !"".equals(categoryId.trim())) {
            }
        } else if (view.getId() == R.id.topSearch) {
            FZPickSearchCourseActivity.buildJump(mActivity, ModuleClassGlobalData.maxCount, mPresenter.getGroupId(), 0, getTrackName()).start();
        } else if (view.getId() == R.id.times) {
            setSortVisible(true);
            times.setSelected(false);
            selectTab(0);
            if(currentFragment!=null)
                currentFragment.applyFilter("sort", "assign_times");
        } else if (view.getId() == R.id.time) {
            setSortVisible(true);
            selectTab(1);
            if(currentFragment!=null)
                currentFragment.applyFilter("sort", "duration");
        } else if (view.getId() == R.id.sort) {
            initViews();
            sortPopup.showAsDropDown(layoutSort, 0, 0);
        } else if (view.getId() == R.id.sort_content) {
            imgRightArrow.setSelected(true);
            sortPopup.showAsDropDown(layoutSort, 0, 0);
        }
    }
    @Override
    public void setCategoryData(List<FZGroupCategory.ChooseBean> data) {
        // Before showCourseCategory has built the panel (onPageSelected(0) in showCategories)
        // there is nothing to fill yet.
        if (courseCategoryView != null) {
            courseCategoryView.setData(data, FZWorkChooseVideoFragment.this);
        }
    }

    /**
     * Builds the panel only once; later calls are ignored, and setCategoryData refreshes its data
     * instead. It is added hidden and full height on top of mLayoutRoot, and the filter click
     * shows it.
     */
    @Override
    public void showCourseCategory(List<FZGroupCategory.ChooseBean> data) {
        if (courseCategoryView == null) {
            courseCategoryView = (FZCourseCategroyView) LayoutInflater.from(mActivity).inflate(R.layout
                    .child_class_view_course_category, null);
            courseCategoryView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            courseCategoryView.setLayoutParams(params);
            mLayoutRoot.addView(courseCategoryView);
            courseCategoryView.setData(data, FZWorkChooseVideoFragment.this);
        }
    }

    private void hideCourseCategory() {
        if (courseCategoryView != null) {
            courseCategoryView.hide();
        }
    }

    /**
     * Only restyles the popup to show "new" as chosen and sets the label; it does not send a sort
     * to the current page.
     */
    private void initViews() {
        imgRightArrow.setSelected(true);
        newSortIcon.setVisibility(View.VISIBLE);
        hotSortIcon.setVisibility(View.GONE);
        newSortText.setTextColor(getResources().getColor(R.color.c1));
        hotSortText.setTextColor(getResources().getColor(R.color.c4));
        sortContent.setText("最新");
    }

    @Override
    public void onPageSelected(int position) {
        // The page at position pairs with categories.get(position) because showCategories adds one fragment per
        // category in list order. When categories is empty there is a single fallback page with no
        // category, so only the current page is set.
        currentFragment = (FZWorkChooseVideoItemFragment) pagerAdapter.getItem(position);
        // 计算排序tab显示与隐藏逻辑
        if (!categories.isEmpty()) {
            // Worked cases: a page of type "album" shows the sort bar without the duration tab and
            // calls filterChooseList(true); "publish", "collect" and "collectAlbum" hide the whole
            // bar; any other type shows the bar with both tabs and calls filterChooseList(false).
            categoryId = categories.get(position).id;
            categoryType = categories.get(position).type;
            if (categories.get(position).type.equals("album")) {
                layoutSort.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                mPresenter.filterChooseList(true);
            } else if (categories.get(position).type.equals("publish") || categories.get(position).type.equals("collect")
                    || categories.get(position).type.equals("collectAlbum")) {
                layoutSort.setVisibility(View.GONE);
            } else {
                mPresenter.filterChooseList(false);
                layoutSort.setVisibility(View.VISIBLE);
                times.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
            }
        }
        // Each page switch returns the bar to its unsorted state: the sort label is shown and the
        // chosen-sort label hidden.
        sort.setVisibility(View.VISIBLE);
        layoutSortContent.setVisibility(View.GONE);
        // an index past the last tab clears every selection
        selectTab(5);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * selectedVideos is shared, so it can change while this fragment is not resumed. The button is
     * redrawn from its size: disabled and grey at zero, enabled otherwise, with the text showing
     * the count out of 10.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ModuleClassGlobalData.getInstance().selectedVideos.size() <= 0) {
            tvNewxt.setTextColor(getResources().getColor(R.color.c4));
            tvNewxt.setEnabled(false);
        } else {
            tvNewxt.setTextColor(getResources().getColor(R.color.c1));
            tvNewxt.setEnabled(true);
        }
        tvNewxt.setText(getString(R.string.child_class_choose_count, ModuleClassGlobalData.getInstance().selectedVideos.size(),
                10));
    }

    /**
     * The two branches differ only in which icon and text are highlighted and in the label. Both
     * switch the bar to the chosen-sort label and select tab 3.
     */
    public void selectSort(boolean hot) {
        if (hot) {
            setSortVisible(false);
            imgRightArrow.setSelected(true);
            newSortIcon.setVisibility(View.GONE);
            hotSortIcon.setVisibility(View.VISIBLE);
            hotSortText.setTextColor(getResources().getColor(R.color.c1));
            newSortText.setTextColor(getResources().getColor(R.color.c4));
            sortContent.setText("最热");
            sortContent.setTextColor(getResources().getColor(R.color.c1));
            selectTab(3);
        } else {
            setSortVisible(false);
            imgRightArrow.setSelected(true);
            newSortIcon.setVisibility(View.VISIBLE);
            hotSortIcon.setVisibility(View.GONE);
            newSortText.setTextColor(getResources().getColor(R.color.c1));
            hotSortText.setTextColor(getResources().getColor(R.color.c4));
            sortContent.setText("最新");
            sortContent.setTextColor(getResources().getColor(R.color.c1));
            selectTab(3);
        }
    }

    /**
     * Exactly one of the sort label and the chosen-sort layout is visible after each call: true
     * shows the label, false shows the layout.
     */
    public void setSortVisible(boolean filterOrSortContent) {
        if (filterOrSortContent) {
            sort.setVisibility(View.VISIBLE);
            layoutSortContent.setVisibility(View.GONE);
        } else {
            sort.setVisibility(View.GONE);
            layoutSortContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any index outside 0..3 leaves no tab selected, as with the 5 passed by onPageSelected.
     */
    public void selectTab(int index) {
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                tabViews[i].setSelected(true);
            } else {
                tabViews[i].setSelected(false);
            }
        }
    }

    /**
     * Whether to add or remove is decided by the tapped view's selected state, not by the bean's
     * flag. Adding is refused once size is above 9: with 9 picked, a tap makes 10; with 10 picked,
     * the next tap only shows the toast. Removing is never refused. The bean flag is flipped and
     * the page refreshed before the shared list is updated.
     */
    @Override
    public void onItemSelected(View view, FZICourseVideo quesCount, int position) {
        if (!view.isSelected()) {
            if (ModuleClassGlobalData.getInstance().selectedVideos.size() > 9) {
                FZToast.showShortToast(mActivity, "最多选择10个视频");
            } else {
                quesCount.setIsSelected(!quesCount.isSelected());
                if(currentFragment!=null)
                    currentFragment.refresh();
                ModuleClassGlobalData.getInstance().add(quesCount);
            }
        } else {
            quesCount.setIsSelected(!quesCount.isSelected());
            if(currentFragment!=null)
                currentFragment.refresh();
            ModuleClassGlobalData.getInstance().remove(quesCount);
        }
        // Same button rule as onResume, applied after every tap so the count and enabled state
        // follow the shared list.
        if (ModuleClassGlobalData.getInstance().selectedVideos.size() <= 0) {
            tvNewxt.setTextColor(getResources().getColor(R.color.c4));
            tvNewxt.setEnabled(false);
        } else {
            tvNewxt.setTextColor(getResources().getColor(R.color.c1));
            tvNewxt.setEnabled(true);
        }

        tvNewxt.setText(getString(R.string.child_class_choose_count, ModuleClassGlobalData.getInstance().selectedVideos.size(),
                10));
    }

    @Override
    public void onReset() {

    }

    /**
     * Confirm from the category panel passes the chosen request params to the visible page only;
     * null params or no current page does nothing.
     */
    @Override
    public void onConfirm(HashMap<String, String> reqParams, ArrayList<String> data) {
        if (reqParams != null && currentFragment != null)
            currentFragment.addParams(reqParams);
    }
}
