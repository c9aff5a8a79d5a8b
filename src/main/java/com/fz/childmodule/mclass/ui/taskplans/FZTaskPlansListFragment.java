/*
 * Shows a three-level filter bar (category, grade, volume) above a child plan-list fragment, and
 * reloads that child whenever an option is picked. showCategories stores the category tree and
 * installs FZTaskPlanListFragment into frame_plan. Tapping a tab builds a flat option list from
 * the stored tree, puts a "全部" entry with an empty id in front, shows the overlay and passes the
 * list to the adapter with the current index for that level. Picking an option hides the overlay,
 * resets tab styling, reloads the child with the chosen id and updates the indices, clearing the
 * deeper levels.
 */
package com.fz.childmodule.mclass.ui.taskplans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanCategory;
import com.fz.childmodule.mclass.data.bean.FZWorkPlanCategory;
import com.fz.childmodule.mclass.ui.taskplan.FZTaskPlanListFragment;
import com.fz.childmodule.mclass.ui.taskplan.FZTaskPlanListPresenter;
import com.fz.childmodule.mclass.ui.taskplans.adapter.TaskPlanFilterAdapter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;

import java.util.ArrayList;
import java.util.List;

public class FZTaskPlansListFragment extends FZBaseFragment<FZTaskPlansListContract.Presenter> implements FZTaskPlansListContract.View {

    /**
     * No arguments are set on the new instance, and mPresenter, which the retry handler calls, is
     * not assigned anywhere in this class.
     */
    public static FZTaskPlansListFragment getInstance() {
        return new FZTaskPlansListFragment();
    }


    /**
     * ButterKnife fills these view fields during onCreateView, so they are null before that and
     * every init method must run after bind.
     */
    @BindView(4239)
    public LinearLayout rootLayout;
    // filter view
    @BindView(4717)
    public RelativeLayout mWrapRecycler;
    /**
     * Tabs 1, 2 and 3 stand for the category, grade and volume levels, and those same numbers
     * reach selectTab, adapter.setData and the listener's cursor argument.
     */
    @BindView(3630)
    public RelativeLayout mLayoutItem_1;
    @BindView(3631)
    public RelativeLayout mLayoutItem_2;
    @BindView(3632)
    public RelativeLayout mLayoutItem_3;
    @BindView(4524)
    public TextView mTvItem_1;
    @BindView(4525)
    public TextView mTvItem_2;
    @BindView(4526)
    public TextView mTvItem_3;
    //筛选项的三角
    @BindView(3478)
    public ImageView mImgItemPointe_1;
    @BindView(3479)
    public ImageView mImgItemPointe_2;
    @BindView(3480)
    public ImageView mImgItemPointe_3;
    /**
     * Underline cursors: selectTab shows only the one under the active tab, and resetTabs hides
     * all three.
     */
    @BindView(3464)
    public ImageView mImgCursor_1;
    @BindView(3465)
    public ImageView mImgCursor_2;
    @BindView(3466)
    public ImageView mImgCursor_3;
    /**
     * Created in initSourceFilter; initView then sets its listener, so initSourceFilter has to run
     * first or initView would dereference null.
     */
    public TaskPlanFilterAdapter filterAdapter;
    @BindView(4216)
    public RecyclerView mRecyclerViewFilter;

    public ChildPlaceHolderView placeHolderView;
    /**
     * Stays null until showCategories runs; until then a pick only closes the overlay, because
     * onClickPosition returns before reloading.
     */
    public FZTaskPlanListFragment planListFragment;
    //分类数据
    public List<FZWorkPlanCategory> workPlanCategories;
    //分类选中状态
    public int categoryIndex = 0;
    /**
     * Each index is an adapter position where 0 is the prepended "全部" entry, so a tree element is
     * read at index minus one, e.g. categoryIndex 2 reads workPlanCategories.get(1).
     */
    public int gradeIndex = 0;
    public int volumeIndex = 0;

    @Override
    public void onCategoriesRefreshed(List<FZWorkPlanCategory> subjectCategories) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.child_class_activity_fztask_plan_list, container, false);
        ButterKnife.bind(this, rootView);

        // Order matters: initSourceFilter creates the adapter that initView wires up, and both
        // rely on the views bound just above.
        initSourceFilter();
        initPlaceHolderView();
        initView();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initSourceFilter() {
        // Hidden at start so no empty option list covers the content before a tab is tapped.
        mWrapRecycler.setVisibility(View.GONE);
        filterAdapter = new TaskPlanFilterAdapter(mActivity);
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerViewFilter.setAdapter(filterAdapter);
    }

    @Override
    public void showCategories(List<FZWorkPlanCategory> categories) {
        // Kept in a field because the tab handlers read the tree each time they are clicked, not
        // once here.
        workPlanCategories = categories;
        planListFragment = FZTaskPlanListFragment.newInstance();
        FZTaskPlanListPresenter presenter = new FZTaskPlanListPresenter(planListFragment, "", "");
        // replace, rather than add, puts a fresh child in place of any fragment already in
        // frame_plan when categories arrive again.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_plan, planListFragment).commit();

    }


    /**
     * The placeholder is attached to rootLayout; its retry shows the loading state and asks the
     * presenter to load the data again.
     */
    private void initPlaceHolderView() {
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addChildIfAbsent(rootLayout);
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeHolderView.showLoading();
                mPresenter.loadData();
            }
        };
    }

    private void initView() {
        // Category tab: with categories [A, B] the list becomes [全部, A, B]; picking B gives
        // position 2, which becomes categoryIndex 2. A null or empty tree shows a toast and leaves
        // the overlay hidden.
        mLayoutItem_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);

                List<FZTaskPlanCategory> sourceList = new ArrayList<>();

                if (workPlanCategories != null && workPlanCategories.size() > 0) {
                    for (int i = 0; i < workPlanCategories.size(); i++) {
                        FZTaskPlanCategory category = new FZTaskPlanCategory();
                        category.id = workPlanCategories.get(i).id;
                        category.title = workPlanCategories.get(i).title;
                        sourceList.add(category);
                    }
                    FZTaskPlanCategory category = new FZTaskPlanCategory();
                    category.id = "";
                    category.title = "全部";
                    sourceList.add(0, category);

                    mWrapRecycler.setVisibility(View.VISIBLE);
                    filterAdapter.setData(sourceList, 1, categoryIndex);
                } else {
                    FZToast.showShortToast(mActivity, "没有相应教材版本");
                }

            }
        });

        mLayoutItem_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);

                List<FZTaskPlanCategory> sourceList = new ArrayList<>();
                // Category index 0 means all categories are chosen, so no grade list can be
                // derived and only the single "全部" option is offered.
                if (categoryIndex == 0) {
                    FZTaskPlanCategory category = new FZTaskPlanCategory();
                    category.id = "";
                    category.title = "全部";
                    sourceList.add(category);
                } else {
                    // Grades come from the chosen category at categoryIndex - 1, and each numeric
                    // grade id is turned into a string by appending "".
                    List<FZWorkPlanCategory.GradeVolumeBean> gradeVolume = workPlanCategories.get(categoryIndex - 1).grade_volume;

                    if (gradeVolume != null && gradeVolume.size() > 0) {
                        for (int i = 0; i < gradeVolume.size(); i++) {
                            FZTaskPlanCategory category = new FZTaskPlanCategory();
                            category.id = gradeVolume.get(i).grade.id + "";
                            category.title = gradeVolume.get(i).grade.title;
                            sourceList.add(category);
                        }

                    }
                    FZTaskPlanCategory category = new FZTaskPlanCategory();
                    category.id = "";
                    category.title = "全部";
                    // The "全部" entry is inserted even when the grade list is null or empty, so the
                    // adapter always receives at least one option.
                    sourceList.add(0, category);
                }
                mWrapRecycler.setVisibility(View.VISIBLE);
                filterAdapter.setData(sourceList, 2, gradeIndex);

            }
        });

        mLayoutItem_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);

                List<FZTaskPlanCategory> sourceList = new ArrayList<>();
                // The volume list depends on both the category and the grade choice; with
                // gradeIndex 0 only "全部" is offered.
                if (gradeIndex == 0) {
                    FZTaskPlanCategory category = new FZTaskPlanCategory();
                    category.id = "";
                    category.title = "全部";
                    sourceList.add(category);
                } else {
                    // Reads grade_volume at gradeIndex - 1 of category categoryIndex - 1; a
                    // category pick resets gradeIndex to 0, so a grade index left over from
                    // another category is never used here.
                    List<FZWorkPlanCategory.GradeVolumeBean.VolumeBean> volumnList = workPlanCategories.get(categoryIndex - 1).grade_volume.get(gradeIndex - 1).volume;

                    if (volumnList != null && volumnList.size() > 0) {
                        for (int i = 0; i < volumnList.size(); i++) {
                            FZTaskPlanCategory category = new FZTaskPlanCategory();
                            category.id = volumnList.get(i).id + "";
                            category.title = volumnList.get(i).title;
                            sourceList.add(category);
                        }

                    }
                    FZTaskPlanCategory category = new FZTaskPlanCategory();
                    category.id = "";
                    category.title = "全部";
                    sourceList.add(0, category);
                }
                mWrapRecycler.setVisibility(View.VISIBLE);
                filterAdapter.setData(sourceList, 3, volumeIndex);


            }
        });

        // cursor is the level (1 to 3), position is the adapter position and id is the picked
        // entry's id, which is empty for "全部". Each branch passes the child's own categoryId back
        // unchanged, with the new id as the second argument.
        filterAdapter.listener = new TaskPlanFilterAdapter.OnClickTypeListener() {
            @Override
            public void onClickPosition(int cursor, int position, String id, int type) {
                // The overlay closes and the tabs reset before the null check, so the bar returns
                // to its idle look even when no child list exists yet.
                mWrapRecycler.setVisibility(View.GONE);
                resetTabs(FZTaskPlansListFragment.this);
                if (planListFragment == null) {
                    return;
                }
                if (cursor == 1) {
                    planListFragment.restoreOffset(position);
                    planListFragment.reloadData(planListFragment.categoryId, id);
                    categoryIndex = position;
                    // A new category makes the old grade and volume positions meaningless, so both
                    // return to 0 ("全部").
                    gradeIndex = 0;
                    volumeIndex = 0;
                } else if (cursor == 3) {
                    planListFragment.restoreOffset(position);
                    planListFragment.reloadData(planListFragment.categoryId, id);
                    // Only a volume pick also scrolls the child list back to its top.
                    planListFragment.scrollToTop();
                    volumeIndex = position;
                } else if (cursor == 2) {
                    planListFragment.restoreOffset(position);
                    planListFragment.reloadData(planListFragment.categoryId, id);
                    gradeIndex = position;
                    // A new grade clears the volume choice but keeps the category choice.
                    volumeIndex = 0;
                }

            }

        };

        // A tap on the wrapper itself dismisses the overlay and clears tab styling without
        // changing any selection index.
        mWrapRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWrapRecycler.getVisibility() == View.VISIBLE) {
                    resetTabs(FZTaskPlansListFragment.this);
                    mWrapRecycler.setVisibility(View.GONE);
                }
            }
        });

    }

    //筛选项的选中状态
    public final void selectTab(int position) {
        // The chosen tab gets color c1, the select triangle and a visible cursor; the other two
        // get c4, the unselect triangle and an INVISIBLE cursor, which keeps its layout space. A
        // value outside 1 to 3 changes nothing.
        if (position == 1) {
            mTvItem_1.setTextColor(getResources().getColor(R.color.c1));
            mTvItem_2.setTextColor(getResources().getColor(R.color.c4));
            mTvItem_3.setTextColor(getResources().getColor(R.color.c4));
            mImgItemPointe_1.setImageResource(R.drawable.child_class_sanjiao_select);
            mImgItemPointe_2.setImageResource(R.drawable.child_class_sanjiao_unselect);
            mImgItemPointe_3.setImageResource(R.drawable.child_class_sanjiao_unselect);
            mImgCursor_1.setVisibility(View.VISIBLE);
            mImgCursor_2.setVisibility(View.INVISIBLE);
            mImgCursor_3.setVisibility(View.INVISIBLE);

        } else if (position == 2) {
            mTvItem_2.setTextColor(getResources().getColor(R.color.c1));
            mTvItem_1.setTextColor(getResources().getColor(R.color.c4));
            mTvItem_3.setTextColor(getResources().getColor(R.color.c4));
            mImgItemPointe_2.setImageResource(R.drawable.child_class_sanjiao_select);
            mImgItemPointe_1.setImageResource(R.drawable.child_class_sanjiao_unselect);
            mImgItemPointe_3.setImageResource(R.drawable.child_class_sanjiao_unselect);
            mImgCursor_2.setVisibility(View.VISIBLE);
            mImgCursor_1.setVisibility(View.INVISIBLE);
            mImgCursor_3.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
            mTvItem_3.setTextColor(getResources().getColor(R.color.c1));
            mTvItem_2.setTextColor(getResources().getColor(R.color.c4));
            mTvItem_1.setTextColor(getResources().getColor(R.color.c4));
            mImgItemPointe_3.setImageResource(R.drawable.child_class_sanjiao_select);
            mImgItemPointe_2.setImageResource(R.drawable.child_class_sanjiao_unselect);
            mImgItemPointe_1.setImageResource(R.drawable.child_class_sanjiao_unselect);
            mImgCursor_3.setVisibility(View.VISIBLE);
            mImgCursor_2.setVisibility(View.INVISIBLE);
            mImgCursor_1.setVisibility(View.INVISIBLE);
        }
    }

    //全部筛选项复位
    public static void resetTabs(FZTaskPlansListFragment view) {
        // Static, taking the fragment explicitly; it puts all three tabs in the unselected look.
        // It calls getResources, so the fragment must still be attached when a pick or dismiss
        // triggers it.
        view.mTvItem_1.setTextColor(view.getResources().getColor(R.color.c4));
        view.mTvItem_2.setTextColor(view.getResources().getColor(R.color.c4));
        view.mTvItem_3.setTextColor(view.getResources().getColor(R.color.c4));

        view.mImgItemPointe_1.setImageResource(R.drawable.child_class_sanjiao_unselect);
        view.mImgItemPointe_2.setImageResource(R.drawable.child_class_sanjiao_unselect);
        view.mImgItemPointe_3.setImageResource(R.drawable.child_class_sanjiao_unselect);

        view.mImgCursor_1.setVisibility(View.INVISIBLE);
        view.mImgCursor_2.setVisibility(View.INVISIBLE);
        view.mImgCursor_3.setVisibility(View.INVISIBLE);
    }

}
