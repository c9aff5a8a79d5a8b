/*
 * Shows a horizontal row of category tabs above a container that holds two child fragments, and
 * switches between those fragments when a tab is tapped. The tabs come from an activity-scoped
 * view model. The fragment asks it to load them once, when its view is ready and the page is
 * visible, and observes its loading-state and category LiveData. The first category list creates
 * and adds both child fragments, with the audio fragment visible for tab 0. Later taps hide one
 * child and show the other, and selectedPosition remembers the current tab so that becoming
 * visible again refreshes whichever child is showing.
 */
package com.fz.module.main.homepages.newFm.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.databinding.FragmentHomeFmCourseBinding;
import com.fz.module.main.homepages.newFm.presenter.FZNewFmMoreListPresenter;
import com.fz.module.main.net.HomeModel;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeFmCourseFragment extends FZBaseFragment {
    public HomeFmCourseViewModel viewModel;
    public CommonRecyclerAdapter<HomeCategoryVH.HomeCategory> categoryAdapter;
    public FragmentHomeFmCourseBinding binding;
    /**
     * Set only after the observers are registered in onActivityCreated and cleared in
     * onDestroyView; it gates loading so viewModel is already assigned when loadCategories runs.
     */
    public boolean isViewReady;
    /**
     * Limits loading to one request per view lifetime; onDestroyView resets it so a recreated view
     * loads again.
     */
    public boolean isLoadRequested;
    public PlaceHolderView placeHolderView;
    public FZNewFmAudioFragment audioFragment;
    public FZNewFmSingleAudioFragment singleAudioFragment;
    /**
     * Stops the child fragments from being created and added a second time when the categories
     * LiveData delivers another list.
     */
    public boolean areFragmentsAdded;
    /**
     * Index of the last tapped tab: 0 means the audio fragment is showing, any other index means
     * the single-audio fragment is showing.
     */
    public int selectedPosition;
    public String pageTag;

    public HomeFmCourseFragment() {
        super();
    }

    public HomeFmCourseFragment(String pageTag) {
        super();
        this.pageTag = pageTag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeFmCourseBinding.inflate(inflater, container, false);
        // The placeholder sits in the root layout and covers the loading, empty and error states
        // until content arrives.
        placeHolderView = new PlaceHolderView(mActivity);
        binding.layoutRoot.addView(placeHolderView.rootView);
        categoryAdapter = new CommonRecyclerAdapter<HomeCategoryVH.HomeCategory>() {
            @Override
            public BaseViewHolder<HomeCategoryVH.HomeCategory> createViewHolder(int viewType) {
                return new HomeCategoryVH();
            }
        };
        categoryAdapter.setOnItemClickListener((view, position) -> {
            // Taps that come too quickly after the previous one are ignored.
            if (Utils.isFastClick()) {
                return;
            }
            // Walks every item and marks only the tapped one selected. For the tapped item, tab 0
            // shows and refreshes the audio fragment, and any other tab shows the single-audio
            // fragment and hands it that item's subtitle and title. For example, a tap on position
            // 2 leaves items 0 and 1 unselected, selects item 2 and sets selectedPosition to 2.
            for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
                HomeCategoryVH.HomeCategory c = categoryAdapter.getItem(i);
                if (c != null) {
                    c.selected = position == i;
                    if (c.selected) {
                        selectedPosition = i;
                        if (position != 0) {
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .hide(audioFragment)
                                    .show(singleAudioFragment)
                                    .commitAllowingStateLoss();
                            singleAudioFragment.setCategory(c.subtitle, c.title);
                        } else {
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .hide(singleAudioFragment)
                                    .show(audioFragment)
                                    .commitAllowingStateLoss();
                            audioFragment.refreshData();
                        }
                    }
                }
            }
            // Rebinds every row so the old and new selection highlights both update.
            categoryAdapter.notifyDataSetChanged();
        });
        binding.rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts an 8 dp left gap before each tab except the one at adapter position 0, so
                // spacing appears only between tabs.
                outRect.set(parent.getChildAdapterPosition(view) > 0 ? FZUtils.dpToPx(mActivity, 8) : 0, 0, 0, 0);
            }
        });
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setAdapter(categoryAdapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope lets the view model and its loaded categories outlive this fragment's
        // view.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeFmCourseViewModel.class);
        // Category id that loadCategories sends with the request.
        viewModel.categoryId = "1";
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case EMPTY:
                    placeHolderView.showEmpty();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                // Content hides the placeholder and reveals both the tab row and the course
                // container.
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.rvCategory.setVisibility(View.VISIBLE);
                    binding.layoutCourse.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
        viewModel.categories.observe(getViewLifecycleOwner(), homeCategories -> {
            categoryAdapter.setDatas(homeCategories);
            if (!areFragmentsAdded) {
                audioFragment = new FZNewFmAudioFragment();
                // The single-audio fragment is built only when there are at least two items, using
                // the item at index 1 for its title and its presenter's subtitle argument.
                if (homeCategories.size() >= 2) {
                    singleAudioFragment = new FZNewFmSingleAudioFragment(homeCategories.get(1).title);
                    // The presenter is created for the single-audio fragment, and no reference to
                    // it is kept here.
                    new FZNewFmMoreListPresenter(singleAudioFragment, new HomeModel(), homeCategories.get(1).subtitle, 1);
                }
                // Both children are added in one transaction. A second transaction then hides the
                // single-audio fragment, so the audio fragment starts visible, which matches the
                // preselected first tab.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.layout_course, audioFragment)
                        .add(R.id.layout_course, singleAudioFragment)
                        .commit();
                getChildFragmentManager().beginTransaction()
                        .hide(singleAudioFragment)
                        .show(audioFragment)
                        .commitAllowingStateLoss();
                areFragmentsAdded = true;
            }
        });
        // The view is marked ready only after the observers exist, and the load is then attempted
        // in case the page is already visible.
        isViewReady = true;
        loadCategoriesIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewReady = false;
        isLoadRequested = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the first load is triggered if still pending and the
        // child behind the current tab is refreshed.
        if (isVisibleToUser) {
            loadCategoriesIfVisible();
            refreshIfAlreadyLoaded();
        }
    }

    // Requests the categories once, after the view is ready and the page is visible.
    public final void loadCategoriesIfVisible() {
        if (getUserVisibleHint() && !isLoadRequested && isViewReady) {
            isLoadRequested = true;
            viewModel.loadCategories();
        }
    }

    /**
     * The null checks cover visibility changes that happen before the category list has created
     * the children.
     */
    private void refreshIfAlreadyLoaded() {
        if (selectedPosition == 0) {
            if (audioFragment != null) {
                audioFragment.refreshData();
            }
        } else {
            if (singleAudioFragment != null) {
                singleAudioFragment.fetchIfVisible();
            }
        }
    }
}
