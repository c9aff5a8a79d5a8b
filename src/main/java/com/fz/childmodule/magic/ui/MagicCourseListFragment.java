/*
 * Shows one course level: its title, its goal and two tabs over a two-page ViewPager, with the
 * level's videos on one page and its knowledge points on the other. The presenter owns the loaded
 * data and drives the screen through showLoading, showError and showContent. showContent reads the
 * level wrapper and the knowledge list from the presenter and builds the tabs and the pager
 * adapter from them. Tab and pager selections mirror each other, and tracking events are built
 * from the presenter's stage id, course id and checkpoint title. The shared audio helper is
 * stopped on pause and released on destroy.
 */
package com.fz.childmodule.magic.ui;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.CourseLevelItem;
import com.fz.childmodule.magic.data.javabean.CourseLevelWrapper;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.childmodule.magic.data.javaimpl.IKnowledgeBean;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.childmodule.magic.ui.contract.CourseLevelListContract;
import com.fz.childmodule.magic.vh.CourseLevelVH;
import com.fz.childmodule.magic.vh.KnowledgeVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.FZAudioHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of the course-level contract; every data read goes through the inherited mPresenter,
 * so a call that reads the level wrapper assumes the presenter has already loaded it.
 */
public class MagicCourseListFragment extends FZBaseFragment<CourseLevelListContract.Presenter> implements CourseLevelListContract.View {

    private ImageView backImage;
    private TextView titleText;
    private TextView introduceText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ChildPlaceHolderView placeHolderView;
    private AppBarLayout appBarLayout;

    /**
     * Takes no arguments and sets no Bundle, so every input this screen needs comes from the
     * presenter.
     */
    public static MagicCourseListFragment newInstance() {
        return new MagicCourseListFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews runs before the placeholder is created, so the listeners it installs must not
        // touch placeholderView.
        View rootView = inflater.inflate(R.layout.module_magic_fragment_courselevel_list, container, false);
        initViews(rootView);
        // The placeholder covers the inflated layout and switches between loading, error and
        // hidden states for the presenter's view callbacks.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only asks the presenter to load again; any state change on screen comes
                // back through the view callbacks.
                mPresenter.loadCourseLevel();
            }
        });
        // The placeholder is attached to the root view before the root is returned, so it is in
        // place when the presenter first calls showLoading.
        placeHolderView.attachTo(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.mAppBarLayout);

        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        backImage = (ImageView) rootView.findViewById(R.id.img_title_left);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                mActivity.finish();
            }
        });
        // This browse event is sent while the views are being built, so the level wrapper may not
        // be loaded yet; the catch swallows any exception (for example a null checkpoint) so
        // tracking cannot stop view setup.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("magic_theme_level", mPresenter.getStageId());
            map.put("magic_chapter_id", mPresenter.getCourseId());
            map.put("magic_chapter_title", mPresenter.getLevelWrapper().checkpoint.title);
            // The initial browse is always reported as coming from the video tab, because page 0
            // is the video list.
            map.put("click_location", "视频tab");
            MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
        } catch (Exception e) {}

        tabLayout = (TabLayout) rootView.findViewById(R.id.mTabLayout);
        // Setting the indicator height to 0 hides the underline, so only the tab text marks the
        // selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The guard breaks the loop with the pager listener: selecting a tab moves the
                // pager, the pager then reports the page as selected, and since the positions now
                // match no second move or tracking call is made.
                if (tab.getPosition() != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(tab.getPosition());
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("magic_theme_level", mPresenter.getStageId());
                        map.put("magic_chapter_id", mPresenter.getCourseId());
                        map.put("magic_chapter_title", mPresenter.getLevelWrapper().checkpoint.title);
                        // Position 0 is labelled as the video tab and any other position as the
                        // knowledge tab, matching the fixed two-page adapter.
                        map.put("click_location", tab.getPosition() == 0 ? "视频tab" : "知识点tab");
                        MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
                        // A tab switch sends both a browse and a click event with the same map.
                        MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_click", map);
                    } catch (Exception e) {}
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        introduceText = (TextView) rootView.findViewById(R.id.mTvIntroduce);

        viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Copies a swipe back to the tab strip; the null check covers a page selected
                // before the tabs exist, such as before showContent has added them.
                if (position != tabLayout.getSelectedTabPosition() && tabLayout.getTabAt(position) != null) {
                    tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onPause() {
        // Stops any playback started from the list pages when the screen leaves the foreground.
        FZAudioHelper.getInstance().stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the shared audio helper only when the fragment is destroyed, not on each pause.
        FZAudioHelper.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
        // INVISIBLE rather than GONE keeps the app bar's space in the layout while loading.
        appBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        // Leaves the app bar as it was, so after a loading state it stays invisible behind the
        // error view.
        placeHolderView.showError();
    }

    @Override
    public void showContent() {
        // The header is shown only after the presenter has loaded data, because the lines below
        // read the checkpoint's title and goal.
        placeHolderView.hide();
        appBarLayout.setVisibility(View.VISIBLE);
        CourseLevelWrapper levelWrapper = mPresenter.getLevelWrapper();
        titleText.setText(levelWrapper.checkpoint.title);
        introduceText.setText(levelWrapper.checkpoint.goal);
        // Clearing the tabs first lets showContent run again, for example after a retry, without
        // piling up duplicate tabs.
        tabLayout.removeAllTabs();

        TabLayout.Tab tab1 = tabLayout.newTab();
        tabLayout.addTab(tab1);
        // The tab labels carry counts, so a checkpoint with course_nums 5 gives the label "视频(5)".
        tab1.setText("视频(" + levelWrapper.checkpoint.course_nums + ")");

        TabLayout.Tab tab2 = tabLayout.newTab();
        tabLayout.addTab(tab2);
        tab2.setText("知识点(" + levelWrapper.checkpoint.getKnowledgeNum() + ")");

        // A new adapter is built on each call, so the pages always show the presenter's current
        // trains and knowledge lists.
        viewPager.setAdapter(new LevelAdapter(levelWrapper.trains, mPresenter.getKnowledgeList()));

        // Reports a browse event with no click_location once the content is shown.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("magic_theme_level", mPresenter.getStageId());
            map.put("magic_chapter_id", mPresenter.getCourseId());
            map.put("magic_chapter_title", levelWrapper.checkpoint.title);
            MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
        } catch (Exception e) {}
    }

    /**
     * Fixed two-page adapter: page 0 holds the level's video items and page 1 holds the knowledge
     * items, each in its own RecyclerView.
     */
    class LevelAdapter extends PagerAdapter {
        private List<CourseLevelItem> levelItems;
        private List<IKnowledgeBean> knowledgeItems;
        /**
         * Holds each page view in the order it was created, so destroyItem can remove it from the
         * container.
         */
        private List<View> views = new ArrayList<>();

        public LevelAdapter(List<CourseLevelItem> levelItems, List<IKnowledgeBean> knowledgeItems) {
            this.levelItems = levelItems;
            this.knowledgeItems = knowledgeItems;
        }

        @Override
        public int getCount() {
            // Always two pages, one per tab added in showContent.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FZLogger.debug(TAG, "instantiateItem .. ");
            View rootView;
            // Both branches inflate the same RecyclerView-only layout and differ only in their
            // adapter and view holder.
            if (position == 0) {
                rootView = LayoutInflater.from(mActivity).inflate(R.layout.module_magic_recyclerview_only, container, false);
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                // The divider spacing is given in dp and converted to pixels for the current
                // screen density.
                DividerDecoration dividerDecoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1);
                // Also draws a divider after the last row.
                dividerDecoration.setShowLastDivider(true);
                recyclerView.addItemDecoration(dividerDecoration);

                recyclerView.setAdapter(new CommonRecyclerAdapter<CourseLevelItem>(levelItems) {
                    @Override
                    public BaseViewHolder createViewHolder(int viewType) {
                        return new CourseLevelVH(new CourseLevelVH.Callback() {
                            @Override
                            public void onReport(View v, CourseLevelItem item, int p) {
                                MagicReport report = new MagicReport();
                                // The share fields are read from the presenter's trains list at
                                // adapter position p rather than from the item passed in.
                                report.share_title = mPresenter.getLevelWrapper().trains.get(p).share_title;
                                report.share_desc = mPresenter.getLevelWrapper().trains.get(p).share_desc;
                                report.share_html = mPresenter.getLevelWrapper().trains.get(p).share_html;
                                report.share_pic = mPresenter.getLevelWrapper().trains.get(p).share_pic;

                                MagicSensorData data = buildSensorData(item, false);
                                // The course id and item id are converted to strings by
                                // concatenation, so an item id of 15 becomes "15".
                                MagicExtra extra = new MagicExtra("" + item.course_id, "" + item.id);
                                extra.sensorData = data;
                                MagicReportActivity.createIntent(mActivity, extra, report, item.star,
                                        getTrackName()).start();
                                // Tracking reuses the map built from the sensor data and adds the
                                // click location, so these events carry the same chapter and
                                // course fields as the screen being opened.
                                try {
                                    Map<String, Object> map = data.getTrackMap();
                                    map.put("click_location", "闯关报告");
                                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
                                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_click", map);
                                } catch (Exception e) {}
                            }

                            @Override
                            public void onStudy(View v, CourseLevelItem item, int p) {
                                // A locked item (is_lock == 1) only shows a toast and returns, so
                                // no sensor data is built, no screen opens and nothing is tracked.
                                if (item.is_lock == 1) {
                                    FZToast.showShortToast(mActivity, "前一个视频学完该才可解锁哦");
                                    return;
                                }
                                // Passes false, so this first study opens the knowledge card
                                // screen with is_first_access set to 1.
                                MagicSensorData data = buildSensorData(item, false);
                                KnowledgeCardActivity.createJump(mActivity, item.id, item.course_id, data).start();
                                try {
                                    Map<String, Object> map = data.getTrackMap();
                                    map.put("click_location", "去学习");
                                    // Study and retry both send the videolist_course event and
                                    // differ only in click_location.
                                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_course", map);
                                } catch (Exception e) {}
                            }

                            @Override
                            public void onRetry(View v, CourseLevelItem item, int p) {
                                if (item.is_lock == 1) {
                                    FZToast.showShortToast(mActivity, "前一个视频学完该才可解锁哦");
                                    return;
                                }
                                // Passes true, so a retry is reported with is_first_access set to
                                // 0.
                                MagicSensorData data = buildSensorData(item, true);
                                KnowledgeCardActivity.createJump(mActivity, item.id, item.course_id, data).start();
                                try {
                                    Map<String, Object> map = data.getTrackMap();
                                    map.put("click_location", "重新闯关");
                                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_course", map);
                                } catch (Exception e) {}
                            }
                        });
                    }
                });
            } else {
                rootView = LayoutInflater.from(mActivity).inflate(R.layout.module_magic_recyclerview_only, container, false);
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                DividerDecoration dividerDecoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1);
                dividerDecoration.setShowLastDivider(true);
                recyclerView.addItemDecoration(dividerDecoration);

                recyclerView.setAdapter(new CommonRecyclerAdapter<IKnowledgeBean>(knowledgeItems) {
                    @Override
                    public BaseViewHolder createViewHolder(int viewType) {
                        // Each knowledge view holder is built with the stage id, course id and
                        // checkpoint title it needs, read from the presenter when the holder is
                        // created.
                        return new KnowledgeVH(mPresenter.getStageId(), mPresenter.getCourseId(),
                                mPresenter.getLevelWrapper().checkpoint.title);
                    }
                });
            }
            // The new page is inserted at index 0 of the container.
            container.addView(rootView, 0);
            // The view is recorded in creation order, which is the index destroyItem later looks
            // up by position.
            views.add(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page by looking up the stored view at this position.
            container.removeView(views.get(position));
        }
    }

    // is_first_access is reported as 1 unless the item was opened through "retry"
    private MagicSensorData buildSensorData(CourseLevelItem item, boolean isFirstAccess) {
        // Builds the tracking payload for one video item; chapter and course ids come from the
        // item, and theme level, chapter title and chapter number come from the presenter.
        MagicSensorData data = new MagicSensorData();
        data.magic_theme_level = mPresenter.getStageId();
        // The chapter id in this payload is the item's own id, while magic_chapter_number below
        // comes from the presenter's level id.
        data.magic_chapter_id = ("" + item.id);
        data.magic_chapter_title = mPresenter.getLevelWrapper().checkpoint.title;
        data.magic_chapter_number = mPresenter.getLevelId();
        data.course_id = ("" + item.course_id);
        data.course_title = item.title;
        data.is_first_access = isFirstAccess ? 0 : 1;
        return data;
    }
}
