/*
 * Shows one checkpoint's courses as a two-page pager, a video list and a knowledge-point list,
 * driven by a presenter that loads the data and then calls back showLoading, showData, showError
 * or showEmpty. onCreateView inflates the layout and wires the title bar, tab strip and pager in
 * init. It then attaches a placeholder view whose retry button asks the presenter to refresh. When
 * data arrives, showData rebuilds both tabs with their counts and installs a LevelAdapter that
 * builds each page's RecyclerView when the pager asks for it. Video rows check a lock flag and
 * request microphone permission before opening the study or report screen, and many steps send
 * analytics events built from the presenter's level and checkpoint values.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.weex.loseWeight.CourseLevelItem;
import com.fz.childdubbing.weex.loseWeight.CourseLevelVH;
import com.fz.childdubbing.weex.loseWeight.CourseLevelWrapper;
import com.fz.childdubbing.weex.loseWeight.IKnowledgeBean;
import com.fz.childdubbing.weex.loseWeight.KnowledgeVH;
import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.stage.service.R;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.FZAudioHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of CourseLevelListContract; it holds no data of its own and reads everything from
 * mPresenter, so the presenter's wrapper must be loaded before showData or any row click runs.
 */
public class MagicCourseListFragment extends FZBaseFragment<CourseLevelListContract.Presenter> implements CourseLevelListContract.View {
    /**
     * Robust hot-patch hook: every method below first offers its call to PatchProxy, and when the
     * result's isSupported is true the patch's result is returned and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreateView only after init has run, so init must not touch it; showLoading,
     * showError and showEmpty all go through it.
     */
    public ChildPlaceHolderView mPlaceHolderView;
    public AppBarLayout mAppBarLayout;
    public TextView mTvTitle;
    public ViewPager mViewPager;
    public TabLayout mTabLayout;
    public TextView mTvIntroduce;
    public ImageView mImageLeft;

    public MagicCourseListFragment() {
    }

    /**
     * Takes no arguments and sets no presenter, so the caller has to attach one before the view is
     * created.
     */
    public static MagicCourseListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 940, new Class[0], MagicCourseListFragment.class);
        if (result.isSupported) {
            return (MagicCourseListFragment) result.result;
        }

        MagicCourseListFragment fragment = new MagicCourseListFragment();
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 941, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_magic_course_list, container,false);
        // init runs before any data is loaded; its tracking block reads presenter data that may
        // not exist yet, and any exception there is ignored.
        init(rootView);
        mPlaceHolderView = new ChildPlaceHolderView(mActivity);
        // Retry only asks the presenter to refresh; the screen changes later, when the presenter
        // calls back one of the show methods.
        mPlaceHolderView.retryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 951, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking is called on both the patched path and the normal path, so
                    // the click is recorded either way.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Attaches the placeholder to the inflated root so its loading, error and empty states
        // appear over the content.
        mPlaceHolderView.addIfGroup(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 942, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The audio helper is a shared singleton that outlives this fragment, so playback is
        // paused when the fragment leaves the foreground.
        FZAudioHelper.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 943, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Stops rather than pauses, so no audio keeps playing from the shared player once this
        // screen is destroyed.
        FZAudioHelper.getInstance().stop();
        super.onDestroy();
    }

    private void init(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 948, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        mAppBarLayout = rootView.findViewById(R.id.mAppBarLayout);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mImageLeft = rootView.findViewById(R.id.img_title_left);
        mImageLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 952, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The back arrow finishes the whole host activity instead of popping the fragment.
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        try {
            // The first browse event reports the video tab as the location because the pager
            // starts on page 0; if presenter data is missing (for example a null checkpoint), the
            // exception is swallowed so view setup continues.
            HashMap<String, Object> map = new HashMap<>();
            map.put("magic_theme_level", mPresenter.getLevel());
            map.put("magic_chapter_id", mPresenter.getCheckPointId());
            map.put("magic_chapter_title", mPresenter.getCourseLevelWrapper().checkpoint.title);
            map.put("click_location","视频tab");
            ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
        }catch (Exception e){

        }

        mTabLayout = rootView.findViewById(R.id.mTabLayout);
        // A zero indicator height hides the underline under the selected tab.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 953, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // Comparing positions stops a selection that started from a pager swipe, where the
                // pager is already on that page, from setting the page again and logging a second
                // click. It also means the automatic selection of the first tab in showData, with
                // the pager on 0, logs nothing.
                if (tab.getPosition() != mViewPager.getCurrentItem()) {
                    mViewPager.setCurrentItem(tab.getPosition());
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("magic_theme_level", mPresenter.getLevel());
                        map.put("magic_chapter_id", mPresenter.getCheckPointId());
                        map.put("magic_chapter_title", mPresenter.getCourseLevelWrapper().checkpoint.title);
                        // Position 0 is logged as the video tab and anything else as the knowledge
                        // tab; with exactly two tabs, that means position 1.
                        map.put("click_location",tab.getPosition()==0?"视频tab":"知识点tab");
                        ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
                        // The same map is sent as both a browse event and a click event.
                        ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_click",map);
                    }catch (Exception e){

                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTvIntroduce = rootView.findViewById(R.id.tv_introduce);
        mViewPager = rootView.findViewById(R.id.mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 954, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the tab strip in step with swipes; the null check covers pages selected
                // before showData has added tabs, and the inequality keeps this listener and the
                // tab listener from calling each other back and forth.
                if (position != mTabLayout.getSelectedTabPosition() && mTabLayout.getTabAt(position) != null) {
                    mTabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 947, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hides the placeholder and shows the app bar that showLoading made invisible.
        mPlaceHolderView.hide();
        mAppBarLayout.setVisibility(View.VISIBLE);
        CourseLevelWrapper courseLevelWrapper = mPresenter.getCourseLevelWrapper();
        // checkpoint must be non-null here; unlike the tracking blocks, these lines have no try
        // around them.
        mTvTitle.setText(courseLevelWrapper.checkpoint.title);
        mTvIntroduce.setText(courseLevelWrapper.checkpoint.goal);
        // Clearing first lets showData run again after a refresh without piling up tabs; it always
        // adds exactly two, matching LevelAdapter.getCount.
        mTabLayout.removeAllTabs();
        TabLayout.Tab tab1 = mTabLayout.newTab();
        mTabLayout.addTab(tab1);
        // Each label is a prefix followed by the count in parentheses; for example, a course_nums
        // of 5 gives 视频(5).
        tab1.setText("视频("+courseLevelWrapper.checkpoint.course_nums+")");
        TabLayout.Tab tab2 = mTabLayout.newTab();
        mTabLayout.addTab(tab2);
        tab2.setText("知识点("+courseLevelWrapper.checkpoint.getKnowledgeNum()+")");
        // A fresh adapter is built on every showData: trains feed page 0 and the presenter's
        // knowledge list feeds page 1.
        LevelAdapter adapter = new LevelAdapter(courseLevelWrapper.trains,mPresenter.getKnowledgeBeanList());
        mViewPager.setAdapter(adapter);
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("magic_theme_level", mPresenter.getLevel());
            map.put("magic_chapter_id", mPresenter.getCheckPointId());
            map.put("magic_chapter_title", courseLevelWrapper.checkpoint.title);
            // Unlike the event sent from init, this browse event carries no click_location.
            ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
        }catch (Exception e){

        }
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 945, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // App-bar visibility is left unchanged, so after showLoading it stays invisible behind the
        // error view.
        mPlaceHolderView.showError();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPlaceHolderView.showEmpty();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPlaceHolderView.showLoading();
        // INVISIBLE rather than GONE keeps the app bar's layout space, so the content does not
        // jump when showData makes it visible again.
        mAppBarLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Inner class so that pages can use the fragment's mActivity and mPresenter; both lists are
     * held as references, and each page's RecyclerView adapter reads them.
     */
    public class LevelAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<CourseLevelItem> mCourseList;
        /**
         * Filled in the order the pager asks for pages; destroyItem looks views up here by
         * position.
         */
        public List<View> mViewList = new ArrayList<>();
        public List<IKnowledgeBean> mKnowledgeBeanList;

        public LevelAdapter(List<CourseLevelItem> courseLevelItems,List<IKnowledgeBean> knowledgeBeanList) {
            this.mCourseList = courseLevelItems;
            this.mKnowledgeBeanList = knowledgeBeanList;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, video and knowledge point, matching the two tabs that showData
            // creates.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The key object for each page is the view itself, because instantiateItem returns the
            // view.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 955, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }

            FZLogger.debug(TAG,"instantiateItem .. ");
            View view = null;
            // Page 0 lists videos with action callbacks; every other position, here only page 1,
            // lists knowledge points. Both pages use the same layout and a divider of 12dp
            // converted to pixels for the screen density, with a divider above the first row.
            if (position == 0) {

                view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_list,container,false);
                RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                DividerDecoration nodingDecoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1);
                nodingDecoration.drawFirstDivider = true;
                mRecyclerView.addItemDecoration(nodingDecoration);
                mRecyclerView.setAdapter(new CommonRecyclerAdapter<CourseLevelItem>(mCourseList) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder createViewHolder(int viewType) {
                        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 957, new Class[]{int.class}, BaseViewHolder.class);
                        if (holderResult.isSupported) {
                            return (BaseViewHolder) holderResult.result;
                        }
                        // Each video row holder gets a callback with three actions: study, report
                        // and retry.
                        return new CourseLevelVH(new CourseLevelVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onStudyClick(View root, CourseLevelItem data, int pos) {
                                if (PatchProxy.proxy(new Object[]{root, data, new Integer(pos)}, this, changeQuickRedirect, false, 960, new Class[]{View.class, CourseLevelItem.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // An is_lock of 1 blocks the action with a toast; any other value
                                // goes on to the permission request.
                                if (data.is_lock==1) {
                                    FZToast.showShortToast(mActivity, "前一个视频学完该才可解锁哦");
                                } else {
                                    ArrayList<FZPermissionItem> items = new ArrayList<>();
                                    // RECORD_AUDIO has to be granted before the study screen
                                    // opens; the item carries the texts shown to the user and this
                                    // class's simple name.
                                    items.add(new FZPermissionItem(
                                            Manifest.permission.RECORD_AUDIO,
                                            "录音权限",
                                            "开启手机麦克风权限,才能进行视频学习哦~",
                                            "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", MagicCourseListFragment.class.getSimpleName()));

                                    // Navigation happens only in onPermissionFinish;
                                    // onPermissionCancle does nothing, so a refusal just leaves
                                    // the list as it is.
                                    FZPermissionSDK.requestPermissions(items, new FZSimplePermissionListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onPermissionFinish() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 962, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // isReset false marks this as a first visit, so
                                            // is_first_access is 1.
                                            MagicSensorData sensorData = getMagicSensorData(data,false);
                                            // The study screen is opened with the item's id, its
                                            // course_id and the tracking payload; the same payload
                                            // is reused for the course event below.
                                            KnowledgeCardActivity.createJump(mActivity,data.id, data.course_id,sensorData).start();
                                            try {
                                                Map<String,Object> map = sensorData.getTrackMap();
                                                map.put("click_location","去学习");
                                                ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_course", map);
                                            }catch (Exception e){

                                            }
                                        }

                                        @Override
                                        public void onPermissionCancle() {
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onReportClick(View root, CourseLevelItem data, int pos) {
                                if (PatchProxy.proxy(new Object[]{root, data, new Integer(pos)}, this, changeQuickRedirect, false, 959, new Class[]{View.class, CourseLevelItem.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                MagicReport report = new MagicReport();
                                // Share fields come from the presenter's trains at pos; this is
                                // the same item as data only while the presenter still returns the
                                // wrapper whose trains were given to the adapter in showData.
                                report.share_title = mPresenter.getCourseLevelWrapper().trains.get(pos).share_title;
                                report.share_desc = mPresenter.getCourseLevelWrapper().trains.get(pos).share_desc;
                                report.share_html = mPresenter.getCourseLevelWrapper().trains.get(pos).share_html;
                                report.share_pic = mPresenter.getCourseLevelWrapper().trains.get(pos).share_pic;

                                MagicSensorData sensorData = getMagicSensorData(data, false);
                                // Both ids are turned into strings by appending them to a new
                                // builder.
                                MagicExtra extra = new MagicExtra(CommonHelper.newBuilderOf("").append(data.course_id).toString(), CommonHelper.newBuilderOf("").append(data.id).toString());
                                extra.sensorData = sensorData;
                                // The report screen also gets the item's star value and this
                                // fragment's track name.
                                MagicReportActivity.createJump(mActivity,extra,report,data.star,getTrackName()).start();

                                try {
                                    Map<String,Object> map = sensorData.getTrackMap();
                                    map.put("click_location","闯关报告");
                                    ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_browse", map);
                                    ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_click", map);
                                }catch (Exception e){

                                }
                            }

                            @Override
                            public void onRetryClick(View root, CourseLevelItem data, int pos) {
                                if (PatchProxy.proxy(new Object[]{root, data, new Integer(pos)}, this, changeQuickRedirect, false, 958, new Class[]{View.class, CourseLevelItem.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Same lock check and permission flow as studying, but the payload
                                // is built with isReset true, giving is_first_access 0, and the
                                // click location differs.
                                if (data.is_lock==1) {
                                    FZToast.showShortToast(mActivity, "前一个视频学完该才可解锁哦");
                                } else {
                                    ArrayList<FZPermissionItem> items = new ArrayList<>();
                                    items.add(new FZPermissionItem(
                                            Manifest.permission.RECORD_AUDIO,
                                            "录音权限",
                                            "开启手机麦克风权限,才能进行视频学习哦~",
                                            "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", MagicCourseListFragment.class.getSimpleName()));

                                    FZPermissionSDK.requestPermissions(items, new FZSimplePermissionListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onPermissionFinish() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 961, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            MagicSensorData sensorData = getMagicSensorData(data,true);
                                            KnowledgeCardActivity.createJump(mActivity,data.id, data.course_id,sensorData).start();
                                            try {
                                                Map<String,Object> map = sensorData.getTrackMap();
                                                map.put("click_location","重新闯关");
                                                ProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_course", map);
                                            }catch (Exception e){

                                            }

                                        }

                                        @Override
                                        public void onPermissionCancle() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            } else {
                //知识点

                        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_list,container,false);
                RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                DividerDecoration nodingDecoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1);
                nodingDecoration.drawFirstDivider = true;
                mRecyclerView.addItemDecoration(nodingDecoration);
                mRecyclerView.setAdapter(new CommonRecyclerAdapter<IKnowledgeBean>(mKnowledgeBeanList) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder createViewHolder(int viewType) {
                        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 963, new Class[]{int.class}, BaseViewHolder.class);
                        if (holderResult.isSupported) {
                            return (BaseViewHolder) holderResult.result;
                        }
                        // Each knowledge holder receives the level, checkpoint id and title as
                        // they are when the holder is created.
                        return new KnowledgeVH(mPresenter.getLevel(),mPresenter.getCheckPointId(),mPresenter.getCourseLevelWrapper().checkpoint.title);
                    }

                });
            }
            // The page view is inserted at index 0 of the pager container and then recorded in
            // mViewList.
            container.addView(view,0);
            mViewList.add(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 956, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }

            // Removes the view recorded at this position in mViewList, not the object the pager
            // passed in.
            container.removeView(mViewList.get(position));
        }
    }

    /**
     * Builds the tracking payload for one video row by mixing the presenter's level, title and
     * checkpoint index with the item's own fields.
     */
    private MagicSensorData getMagicSensorData(CourseLevelItem item, boolean isReset){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Byte(isReset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 949, new Class[]{CourseLevelItem.class, boolean.class}, MagicSensorData.class);
        if (result.isSupported) {
            return (MagicSensorData) result.result;
        }

        MagicSensorData sensorData = new MagicSensorData();
        sensorData.magic_theme_level = mPresenter.getLevel();
        // The chapter id here comes from the item's id, not from the presenter's checkpoint id
        // that the tab and browse events use.
        sensorData.magic_chapter_id = CommonHelper.newBuilderOf("").append(item.id).toString();
        sensorData.magic_chapter_title = mPresenter.getCourseLevelWrapper().checkpoint.title;
        sensorData.magic_chapter_number = mPresenter.getCheckPointIndex();
        sensorData.course_id = CommonHelper.newBuilderOf("").append(item.course_id).toString();
        sensorData.course_title = item.title;
        // Study clicks pass false and get 1; retry clicks pass true and get 0.
        sensorData.is_first_access = !isReset ? 1 : 0;
        return sensorData;
    }
}
