/*
 * Shows one theme's content as a grid of courses or albums, with newest and hottest sort tabs, a
 * filter panel and, for theme type "3", a horizontal attribute strip. onCreate turns the arguments
 * into fields, starts filterParams with sort=new, creates the presenter and asks it for
 * categories. initView wires the tabs and the filter controls so that they edit filterParams and
 * then call presenter.refresh; it picks the course or album adapter by themeType and marks the
 * newest tab. The presenter reads filterParams through getFilterParams and answers through
 * showFilterTagList and the show* state methods. The value "land" in landFlag switches the layout,
 * the column count, the view holders and the screens that item clicks open.
 */
package com.fz.childmodule.square.ui.themeVideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.vh.FZAttrbuteFilterTagVH2;
import com.fz.childmodule.square.ui.search.result.video.vh.FZSearchFilterTagVH;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.childmodule.square.ui.squareHome.hot.vh.LandThemeAlbumItemVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.ThemeAlbumItemVH;
import com.fz.childmodule.square.ui.themeVideo.vh.LandThemeCourseVH;
import com.fz.childmodule.square.ui.themeVideo.vh.ThemeCourseVH;
import com.fz.childmodule.square.utils.FZViewUtils;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主题视频列表页
 */
@SuppressLint("ValidFragment")
public class ThemeVideoListFragment extends MvpFragment<ThemeVideoListConstract.Presenter> implements ThemeVideoListConstract.View {
    /**
     * Static redirect hook that every PatchProxy.proxy call in this class receives; when a call is
     * reported as supported, the method returns the redirected result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeRefreshRecyclerView refreshRecyclerView;
    /**
     * onCreate fills these five fields from the arguments that newInstance writes. A missing or
     * null entry becomes "", but when there are no arguments at all they stay null and themeType
     * is dereferenced anyway.
     */
    public String contentId;
    public String themeId;
    public String themeTitle;
    /**
     * Selects the adapter: "1" and "5" show courses, while "2", "3", "4" and "6" show albums. Only
     * "3" sends nature_id and uses the attribute strip, and only "4" drops the duration and role
     * filters and gives album clicks a fixed topic name.
     */
    public String themeType;
    /**
     * Only the exact value "land" selects landscape mode, which means the land layout, a 4-column
     * grid, the land view holders and the land open intents. Any other value, including "", gives
     * portrait mode.
     */
    public String landFlag;

    /**
     * The sort tabs and the filter tab, found in initView; changeTag and updateTabColor recolour
     * them. relatedTab is relabelled and hidden in initView.
     */
    public TextView relatedTab;
    public TextView uptodateTab;
    public TextView hotestTab;
    public TextView filterTab;

    /**
     * initView creates only one of these two, depending on themeType. For any other type neither
     * is created and the list gets no adapter.
     */
    public CommonRecyclerAdapter<ThemeCourseBean> courseAdapter;
    public CommonRecyclerAdapter<ThemeAlbumBean> albumAdapter;
    public ChildPlaceHolderView placeHolderView;

    /**
     * filterRecycler is the filter panel, a vertical list of filter groups. attributeRecycler is
     * the horizontal strip of cate_id values and is used only for theme type "3".
     */
    public RecyclerView filterRecycler;
    public RecyclerView attributeRecycler;
    public CommonRecyclerAdapter<FZCourseFilterTag> filterTagAdapter;
    public CommonRecyclerAdapter<FZCourseFilterTag.FZTagValue> attributeAdapter;

    /**
     * The reset and confirm buttons and the dimming shadow open and close together with
     * filterRecycler in changeFilterUI.
     */
    public LinearLayout lLResetOrSureLayout;
    public AppCompatTextView tVResetFilter;
    public AppCompatTextView tVSureFilter;
    public View vShadow;

    /**
     * Query parameters that the presenter reads through getFilterParams. Sort tabs write "sort",
     * theme type "3" adds "nature_id", and each choice in the filter panel writes its own key and
     * value right away, so the next refresh picks it up.
     */
    public Map<String, String> filterParams;
    /**
     * Created empty in onCreate. showFilterTagList reads its "attribute_value" entry to mark an
     * attribute as selected.
     */
    public Map<String, String> extraParams;
    /**
     * The tag whose key is "cate_id" from the latest showFilterTagList that contained one. It is
     * taken out of the panel's list and shown as the attribute strip instead, and it keeps its old
     * value when a later tag list has no cate_id.
     */
    public FZCourseFilterTag mCateFilterTag;
    /**
     * Read from preferences under "key_attribute_info" in onCreate and again when the strip is
     * built. For theme type "3", a non-empty value is sent as nature_id.
     */
    public String attributeInfo; // 属性信息
    /**
     * Reused for every click, so each click overwrites the same keys before the map is passed to
     * the track call.
     */
    public Map<String, Object> mCourseTrackParams = new HashMap<>();
    public Map<String, Object> mAlbumTrackParams = new HashMap<>();
    /**
     * Set to the index in mCateFilterTag.list whose value equals attributeInfo. It stays 0 when
     * nothing matches, and moveToMiddle centres that index.
     */
    public int selectedAttrIndex = 0; // 已经选择的属性标签
    /**
     * The position from the previous moveToMiddle call, stored 100 ms after that call. Comparing
     * it with the new position decides which visible child is measured.
     */
    public int scrollPosition;
    /**
     * Scratch values kept between the delayed runnables of moveToMiddle: the visible window frame,
     * the child being centred, its x offset and half its width.
     */
    public Rect displayFrame;
    public View centerView;
    public int scrollX;
    public int halfItemWidth;

    /**
     * updateTabColor reads this value. The newest tab sets it to 2 and the hottest tab sets it to
     * 3.
     */
    public int mSortType = 2; // 目前排序的类型，2、按最新显示 3、按热门显示

    /**
     * ARouter.inject in onCreate fills both provider fields by their route paths. Item clicks need
     * them to track events and to build the Intents they open.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Packs the five values under the argument keys that onCreate reads back. Passing "land" as
     * isLand selects landscape mode, and a null value is read back as "".
     */
    public static ThemeVideoListFragment newInstance(String contentId, String themeId, String themeTitle, String themeType, String isLand) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contentId, themeId, themeTitle, themeType, isLand}, null, changeQuickRedirect, true, 21874, new Class[]{String.class, String.class, String.class, String.class, String.class}, ThemeVideoListFragment.class);
        if (result.isSupported) {
            return (ThemeVideoListFragment) result.result;
        }
        ThemeVideoListFragment fragment = new ThemeVideoListFragment();
        Bundle args = CommonHelper.bundleOfPair("themeContentId", contentId, "themeId", themeId);
        args.putString("themeTitle", themeTitle);
        args.putString("themeType", themeType);
        args.putString("isLand", isLand);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters here. inject has to run before any click handler uses the providers,
        // and the fields have to be filled before the presenter is built from them, since the
        // presenter gets contentId, themeId, themeType and themeTitle and is then asked to request
        // categories.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21875, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        if (getArguments() != null) {
            contentId = getArguments().getString("themeContentId", "");
            themeId = getArguments().getString("themeId", "");
            themeTitle = getArguments().getString("themeTitle", "");
            themeType = getArguments().getString("themeType", "");
            landFlag = getArguments().getString("isLand", "");
        }

        // The preference value has to be read before filterParams is seeded, because theme type
        // "3" puts it into the first request as nature_id whenever it is non-empty.
        attributeInfo = PreferenceHelper.getInstance(mActivity).getString(0, "key_attribute_info", "");
        filterParams = new HashMap<>();
        // The default sort "new" matches the default mSortType of 2 and the newest tab that
        // changeTag(2) highlights at the end of initView.
        filterParams.put("sort", "new");
        if (themeType.equals("3") && !TextUtils.isEmpty(attributeInfo)) {
            filterParams.put("nature_id", attributeInfo);
        }
        extraParams = new HashMap<>();
        // mPresenter has to be set here, because initView calls isCourseType, refresh and the list
        // getters on it.
        setPresenter(new ThemeVideoListPresenter(this, contentId, themeId, themeType, themeTitle));
        mPresenter.requestCates();

    }


    /**
     * Returns the layout resource to inflate rather than any content identifier. With landFlag
     * "land" it returns the landscape layout, and otherwise the portrait one.
     */
    @Override
    public int getContentId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21876, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) ? com.fz.childmodule.square.R.layout.child_square_land_fragment_theme_video_list : com.fz.childmodule.square.R.layout.child_square_fragment_theme_video_list;
    }

    /**
     * Builds the page. It binds views, configures the grid, attaches the click listeners, starts
     * the first refresh, creates the adapter for themeType over the presenter's lists, adds item
     * spacing and refresh callbacks, and finally highlights the newest tab.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(themeTitle)) {
            mTvTitle.setText(themeTitle);
        }

        relatedTab = (TextView) mRootView.findViewById(com.fz.childmodule.square.R.id.tv_related);
        uptodateTab = (TextView) mRootView.findViewById(com.fz.childmodule.square.R.id.tv_uptodate);
        hotestTab = (TextView) mRootView.findViewById(com.fz.childmodule.square.R.id.tv_hotest);
        filterTab = (TextView) mRootView.findViewById(com.fz.childmodule.square.R.id.tv_filter);

        filterRecycler = (RecyclerView) mRootView.findViewById(com.fz.childmodule.square.R.id.rv_filter);
        lLResetOrSureLayout = (LinearLayout) mRootView.findViewById(com.fz.childmodule.square.R.id.llResetOrSureLayout);
        tVResetFilter = (AppCompatTextView) mRootView.findViewById(com.fz.childmodule.square.R.id.tvResetFilter);
        tVSureFilter = (AppCompatTextView) mRootView.findViewById(com.fz.childmodule.square.R.id.tvSureFilter);
        vShadow = mRootView.findViewById(com.fz.childmodule.square.R.id.vShadow);

        attributeRecycler = (RecyclerView) mRootView.findViewById(com.fz.childmodule.square.R.id.rvAttribute);
        relatedTab.setText("默认");
        relatedTab.setVisibility(View.GONE);
        // The hottest sort is offered only when the presenter reports a course type; otherwise the
        // tab is hidden.
        hotestTab.setVisibility(mPresenter.isCourseType() ? View.VISIBLE : View.GONE);

        refreshRecyclerView = (SwipeRefreshRecyclerView) mRootView.findViewById(com.fz.childmodule.square.R.id.mSwipeRecyclerView);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyTextView.setBackgroundColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.white));
        refreshRecyclerView.setPlaceHolderView(placeHolderView);
        CommonHelper.setMoreViewHolder(refreshRecyclerView);
        // The span count is 4 in landscape and 2 in portrait. getItemWidth divides by the same
        // counts.
        if (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) {
            refreshRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        } else {
            refreshRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        }

        if (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) {
            // A separately redirectable step used only in landscape. It narrows the filter panel
            // to 40% of the screen width; for example, 2400 px gives 960 px. The cast requires the
            // panel's parent in the land layout to be a RelativeLayout.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21890, new Class[0], Void.TYPE).isSupported) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) filterRecycler.getLayoutParams();
                layoutParams.width = (int) (FZUtils.getScreenWidth(mActivity) * 0.4f); // 屏幕的百分比
                filterRecycler.setLayoutParams(layoutParams);
            }

        }

        // All of the listener wiring sits behind one more redirect check. If a redirect supports
        // it, none of these listeners is attached.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21879, new Class[0], Void.TYPE).isSupported) {
            relatedTab.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21914, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // isFastDoubleClick lets a quick second tap pass without changing the sort,
                    // but the click is still reported to SensorsData on the line after.
                    if (!FZViewUtils.isFastDoubleClick(v)) {
                        selectTag(ThemeVideoListFragment.this, 1);
                        // The default tab sends an empty sort value and refreshes. This tab is
                        // hidden above, so it can only be clicked if something makes it visible
                        // again.
                        filterParams.put("sort", "");
                        mPresenter.refresh();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            uptodateTab.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21915, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Switches to the newest sort, stores 2 so updateTabColor knows the active
                    // sort, and refreshes. nature_id is put back for theme type "3" in case a
                    // reset removed it.
                    if (!FZViewUtils.isFastDoubleClick(v)) {
                        mSortType = 2;
                        selectTag(ThemeVideoListFragment.this, 2);
                        filterParams.put("sort", "new");
                        if (themeType.equals("3") && !TextUtils.isEmpty(attributeInfo)) {
                            filterParams.put("nature_id", attributeInfo);
                        }
                        mPresenter.refresh();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            hotestTab.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21916, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Same flow as the newest tab, with sort "hot" and mSortType 3.
                    if (!FZViewUtils.isFastDoubleClick(v)) {
                        mSortType = 3;
                        selectTag(ThemeVideoListFragment.this, 3);
                        filterParams.put("sort", "hot");
                        if (themeType.equals("3") && !TextUtils.isEmpty(attributeInfo)) {
                            filterParams.put("nature_id", attributeInfo);
                        }
                        mPresenter.refresh();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            filterTab.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21917, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Only toggles the filter panel through changeTag(4). Nothing is refreshed
                    // until the confirm button is pressed.
                    selectTag(ThemeVideoListFragment.this, 4);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            vShadow.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21899, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Closes the panel without refreshing. Values already chosen stay in
                    // filterParams, so the next sort-tab refresh still sends them.
                    updateFilterUI(ThemeVideoListFragment.this, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tVResetFilter.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21900, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // clear() also removes "sort", so the reset filters are used by the next
                    // refresh together with whatever sort a tab writes later. For theme type "3",
                    // nature_id is put back at once.
                    filterParams.clear();
                    if (themeType.equals("3") && !TextUtils.isEmpty(attributeInfo)) {
                        filterParams.put("nature_id", attributeInfo);
                    }
                    mPresenter.updateFilterSelection();
                    updateTabColor(ThemeVideoListFragment.this, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tVSureFilter.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21901, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ((ThemeVideoListConstract.Presenter) getFilterPresenter()).refresh();
                    selectTag(ThemeVideoListFragment.this, 4);
                    updateTabColor(ThemeVideoListFragment.this, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // 初始化页面
        mPresenter.refresh();
        if (themeType.equals("1") || themeType.equals("5")) {
            // Course grid. It is built over getCourseList, and each view holder is given the width
            // from getItemWidth so that its cells fill the columns.
            CommonRecyclerAdapter<ThemeCourseBean> adapter = new CommonRecyclerAdapter<ThemeCourseBean>(mPresenter.getCourseList()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ThemeCourseBean> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21898, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Portrait holders are used unless landFlag is exactly "land".
                    if (FZUtils.isEmptyString(landFlag) || !landFlag.equals("land")) {
                        return new ThemeCourseVH(ThemeVideoListFragment.getItemWidth(ThemeVideoListFragment.this));
                    }
                    return new LandThemeCourseVH(ThemeVideoListFragment.getItemWidth(ThemeVideoListFragment.this));
                }
            };
            courseAdapter = adapter;
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21909, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(themeTitle + "SQUARE_TIPIC_LIST_COURSE");
                    mCourseTrackParams.put("topic_name", themeTitle);
                    mCourseTrackParams.put("nterbehavior", "点击");
                    mCourseTrackParams.put("show_location", "广场主题视频列表页");
                    mCourseTrackParams.put("commend_type", "系统随机推荐");
                    // The click position indexes the presenter's course list directly, so adapter
                    // positions must match that list. The same lookup is repeated below to get the
                    // id for the open Intent.
                    ThemeCourseBean courseBean = mPresenter.getCourseList().get(position);
                    mCourseTrackParams.put("course_id", courseBean.id);
                    mCourseTrackParams.put("course_title", courseBean.title);
                    mITrackProvider.track("square_tipic_list_course", mCourseTrackParams);

                    // Landscape opens the land course screen. Both branches tag the Intent with
                    // the same jump source before starting it from the host activity.
                    if (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) {
                        Intent intent = mIDubProvider.openLandCourse(mActivity, mPresenter.getCourseList().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题视频列表");
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = mIDubProvider.openCourse(mActivity, mPresenter.getCourseList().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题视频列表");
                        mActivity.startActivity(intent);
                    }

                }
            });
            refreshRecyclerView.setAdapter(courseAdapter);
        } else if (themeType.equals("2") ||
                themeType.equals("3") ||
                themeType.equals("4") ||
                themeType.equals("6")) {
            // Album grid for theme types "2", "3", "4" and "6". It mirrors the course grid, with
            // album view holders and album tracking.
            CommonRecyclerAdapter<ThemeAlbumBean> adapter = new CommonRecyclerAdapter<ThemeAlbumBean>(mPresenter.getAlbumList()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ThemeAlbumBean> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21910, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }

                    if (FZUtils.isEmptyString(landFlag) || !landFlag.equals("land")) {
                        return new ThemeAlbumItemVH<>(ThemeVideoListFragment.getItemWidth(ThemeVideoListFragment.this), true);
                    } else {
                        return new LandThemeAlbumItemVH<>(ThemeVideoListFragment.getItemWidth(ThemeVideoListFragment.this));
                    }

                }
            };
            albumAdapter = adapter;
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21911, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(themeTitle + "SQUARE_TIPIC_LIST_ALBUM");
                    // Theme type "4" reports a fixed topic name; every other album type reports
                    // themeTitle.
                    if ("4".equals(themeType)) {
                        mAlbumTrackParams.put("topic_name", "动画明星");
                    } else {
                        mAlbumTrackParams.put("topic_name", themeTitle);
                    }
                    mAlbumTrackParams.put("nterbehavior", "点击");
                    mAlbumTrackParams.put("show_location", "广场主题专辑列表");
                    mAlbumTrackParams.put("commend_type", "系统随机推荐");

                    ThemeAlbumBean themeAlbumBean = mPresenter.getAlbumList().get(position);
                    mAlbumTrackParams.put("album_id", themeAlbumBean.id);
                    mAlbumTrackParams.put("album_title", themeAlbumBean.album_title);
                    mITrackProvider.track("square_tipic_list_album", mAlbumTrackParams);

                    if (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) {
                        Intent intent = mIDubProvider.openLandAlbum(mActivity, mPresenter.getAlbumList().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题专辑列表");
                        mActivity.startActivity(intent);
                    } else {

                        Intent intent = mIDubProvider.openAlbum(mActivity, mPresenter.getAlbumList().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题专辑列表");
                        mActivity.startActivity(intent);
                    }

                }
            });
            refreshRecyclerView.setAdapter(albumAdapter);
        }

        // Landscape adds GridSpacingItemDecoration(4, 8, false). Portrait adds a 1 dp two-column
        // grid gap with 6 dp of bottom spacing. Both are included in the getItemWidth arithmetic.
        if (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) {
            refreshRecyclerView.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(4, 8, false));
        } else {
            GridDecoration gridDecoration = new GridDecoration(FZUtils.dpToPx(mActivity, 1), 2);
            gridDecoration.hasBottomSpacing = true;
            gridDecoration.bottomSpacing = FZUtils.dpToPx(mActivity, 6);

            refreshRecyclerView.getRecyclerView().addItemDecoration(gridDecoration);
        }

        // Pull-to-refresh reloads from the first page through refresh, and scrolling to the end
        // asks the presenter for the next page through loadData.
        refreshRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21912, new Class[0], Void.TYPE).isSupported) {
                    ((ThemeVideoListConstract.Presenter) getRefreshPresenter()).refresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21913, new Class[0], Void.TYPE).isSupported) {
                    ((ThemeVideoListConstract.Presenter) getLoadPresenter()).loadData();
                }
            }
        });

        // Highlights the newest tab to match the sort=new seeded in onCreate, and closes the
        // filter panel.
        changeTag(2);
    }

    @Override
    public Map<String, String> getFilterParams() {
        return filterParams;
    }

    /**
     * Positions 1 to 3 colour the matching sort tab black and the others gray, reset the filter
     * icon to its normal drawable and close the panel. Position 4 only toggles the panel and
     * leaves colours alone. Any other value changes nothing.
     */
    public final void changeTag(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 21880, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            Drawable drawable = mActivity.getResources().getDrawable(com.fz.childmodule.square.R.drawable.square_icon_filter_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (position) {
                case 1:
                    relatedTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    uptodateTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    hotestTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    filterTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    filterTab.setCompoundDrawables(null, null, drawable, null);
                    changeFilterUI(false);
                    break;
                case 2:
                    relatedTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    uptodateTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_black));
                    hotestTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    filterTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    filterTab.setCompoundDrawables(null, null, drawable, null);
                    changeFilterUI(false);
                    break;
                case 3:
                    relatedTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    uptodateTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    hotestTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_black));
                    filterTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                    filterTab.setCompoundDrawables(null, null, drawable, null);
                    changeFilterUI(false);
                    break;
                case 4:
                    changeFilterUI(true);
                    break;
            }
        }
    }

    /**
     * Static forwarder that the anonymous adapters use to reach the private width calculation. It
     * has its own redirect check.
     */
    public static int getItemWidth(ThemeVideoListFragment themeVideoListFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{themeVideoListFragment}, null, changeQuickRedirect, true, 21891, new Class[]{ThemeVideoListFragment.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return themeVideoListFragment.getItemWidth();
    }

    /**
     * Splits the screen width, minus fixed gaps and the list's side margins, across the columns.
     * Take a 1080 px screen, 1 dp = 3 px and no margins: portrait gives (1080 − 3 − 18) / 2 = 529.
     * Landscape at 2400 px gives (2400 − 3 − 3×24) / 4 = 581. Integer division drops the
     * remainder. refreshRecyclerView must be bound and placed in a RelativeLayout.
     */
    private int getItemWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21878, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshRecyclerView.getLayoutParams();
        if (!FZUtils.isEmptyString(landFlag) && landFlag.equals("land")) {
            return (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 1) - FZUtils.dpToPx(mActivity, 8) * 3 - layoutParams.leftMargin - layoutParams.rightMargin) / 4;
        }
        return (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 1) - FZUtils.dpToPx(mActivity, 6) - layoutParams.leftMargin - layoutParams.rightMargin) / 2;
    }

    /**
     * Opening (show true while the panel is gone) shows the panel, buttons and shadow only when
     * the presenter has filter tags. The attribute strip is always hidden, so with no tags nothing
     * is shown at all. In every other case, including show true while open, the panel closes and
     * the strip is shown only if mCateFilterTag has values.
     */
    public final void changeFilterUI(boolean show) {
        if (!PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21882, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (show && filterRecycler.getVisibility() == View.GONE) {
                if (mPresenter.getTagList() != null && mPresenter.getTagList().size() > 0) {
                    filterRecycler.setVisibility(View.VISIBLE);
                    lLResetOrSureLayout.setVisibility(View.VISIBLE);
                    vShadow.setVisibility(View.VISIBLE);
                }
                attributeRecycler.setVisibility(View.GONE);
                return;
            }
            filterRecycler.setVisibility(View.GONE);
            lLResetOrSureLayout.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
            if (mCateFilterTag != null && mCateFilterTag.list != null && mCateFilterTag.list.size() > 0) {
                attributeRecycler.setVisibility(View.VISIBLE);
            } else {
                attributeRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With filterApplied true, the filter tab turns green and both sort tabs turn gray. With
     * false, the filter tab turns black, and both sort tabs turn gray when mSortType is 2 or 3.
     */
    private void updateTabColor(boolean filterApplied) {
        if (!PatchProxy.proxy(new Object[]{new Byte(filterApplied ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21881, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (filterApplied) {
                filterTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_green_2));
                uptodateTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                hotestTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                return;
            }
            Drawable selectedDrawable = mActivity.getResources().getDrawable(com.fz.childmodule.square.R.drawable.square_icon_filter_selected);
            selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
            filterTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_black));
            if (mSortType == 2) {
                uptodateTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                hotestTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
            } else if (mSortType == 3) {
                uptodateTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
                hotestTab.setTextColor(mActivity.getResources().getColor(com.fz.childmodule.square.R.color.child_square_text_gray));
            }
        }
    }

    @Override
    public void showError() {
        // showError, showLoading, showList and showEmpty are the presenter's callbacks. Each
        // passes the page state straight to refreshRecyclerView, which swaps between the list and
        // the placeholder view set in initView.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21888, new Class[0], Void.TYPE).isSupported) {
            refreshRecyclerView.showError();
        }
    }

    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21889, new Class[0], Void.TYPE).isSupported) {
            refreshRecyclerView.showLoading();
        }
    }

    @Override
    public void showList(boolean hasMore) {
        if (!PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21886, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            refreshRecyclerView.showList(hasMore);
        }
    }

    @Override
    public void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21887, new Class[0], Void.TYPE).isSupported) {
            refreshRecyclerView.showEmpty();
        }
    }

    /**
     * These three return mPresenter as the base presenter type; the callers in initView cast it
     * back to the contract Presenter before calling refresh or loadData.
     */
    private IBasePresenter getRefreshPresenter() {
        return mPresenter;
    }

    private IBasePresenter getLoadPresenter() {
        return mPresenter;
    }

    private IBasePresenter getFilterPresenter() {
        return mPresenter;
    }

    /**
     * Sends a channel click event with its location. Any exception from building or sending it is
     * caught and dropped, so a tracking failure never reaches the caller.
     */
    private void trackChannelClick(String clickLocation) {
        if (!PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 21885, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                FZLogger.debug("SQUARE_TIPIC_LIST_CHANNEL" + clickLocation);
                HashMap<String, Object> param = new HashMap<>();
                param.put("click_location", clickLocation);
                mITrackProvider.track("square_tipic_list_channel", param);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static forwarders that the anonymous listeners call. Each has its own redirect check and
     * then calls the instance method of the same purpose.
     */
    public static void selectTag(ThemeVideoListFragment themeVideoListFragment, int position) {
        if (!PatchProxy.proxy(new Object[]{themeVideoListFragment, new Integer(position)}, null, changeQuickRedirect, true, 21892, new Class[]{ThemeVideoListFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            themeVideoListFragment.changeTag(position);
        }
    }

    public static void updateFilterUI(ThemeVideoListFragment themeVideoListFragment, boolean show) {
        if (!PatchProxy.proxy(new Object[]{themeVideoListFragment, new Byte(show ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 21893, new Class[]{ThemeVideoListFragment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            themeVideoListFragment.changeFilterUI(show);
        }
    }

    public static void updateTabColor(ThemeVideoListFragment themeVideoListFragment, boolean filterApplied) {
        if (!PatchProxy.proxy(new Object[]{themeVideoListFragment, new Byte(filterApplied ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 21894, new Class[]{ThemeVideoListFragment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            themeVideoListFragment.updateTabColor(filterApplied);
        }
    }

    public static void trackChannelClick(ThemeVideoListFragment themeVideoListFragment, String clickLocation) {
        if (!PatchProxy.proxy(new Object[]{themeVideoListFragment, clickLocation}, null, changeQuickRedirect, true, 21895, new Class[]{ThemeVideoListFragment.class, String.class}, Void.TYPE).isSupported) {
            themeVideoListFragment.trackChannelClick(clickLocation);
        }
    }


    /**
     * Called by the presenter with the filter groups. It takes out the sort group, the cate_id
     * group and, for theme type "4", the duration and role groups, and the caller's list is
     * changed in place. What remains fills the filter panel. For theme type "3", the cate_id
     * values fill the attribute strip.
     */
    @Override
    public void showFilterTagList(List<FZCourseFilterTag> filterTagList) {
        FZCourseFilterTag sortFilter = null;
        FZCourseFilterTag durationTag = null;
        FZCourseFilterTag roleTag = null;
        if (!PatchProxy.proxy(new Object[]{filterTagList}, this, changeQuickRedirect, false, 21883, new Class[]{List.class}, Void.TYPE).isSupported) {
            // If several tags share a key, the last one wins and only that one is removed. A
            // cate_id tag kept from an earlier call is removed only if it is in this list.
            for (FZCourseFilterTag tag : filterTagList) {
                if (tag.key.equals("sort")) {
                    sortFilter = tag;
                }
                if (tag.key.equals("cate_id")) {
                    mCateFilterTag = tag;
                }
                if (themeType.equals("4")) {
                    if (tag.key.equals("duration")) {
                        durationTag = tag;
                    }
                    if (tag.key.equals("role")) {
                        roleTag = tag;
                    }
                }

            }

            if (mCateFilterTag != null) {
                filterTagList.remove(mCateFilterTag);
            }
            if (sortFilter != null) {
                filterTagList.remove(sortFilter);
            }

            if (durationTag != null) {
                filterTagList.remove(durationTag);
            }
            if (roleTag != null) {
                filterTagList.remove(roleTag);
            }
            // The adapter is created the first time. Later calls give it the trimmed list with
            // setDatas, so the panel keeps its layout manager.
            if (filterTagAdapter == null) {
                filterTagAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(filterTagList) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<FZCourseFilterTag> createViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21902, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        return new FZSearchFilterTagVH(landFlag, new FZSearchFilterTagVH.OnSearchFilterTagListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onTagSelected(String key, String value, String text) {
                                if (!PatchProxy.proxy(new Object[]{key, value, text}, this, changeQuickRedirect, false, 21903, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                                    // Each choice in the panel writes its key and value into
                                    // filterParams right away. A second choice for the same key
                                    // replaces the first, and nothing is requested until the next
                                    // refresh.
                                    filterParams.put(key, value);
                                }
                            }
                        });
                    }
                };
                filterRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                filterRecycler.setAdapter(filterTagAdapter);
            } else {
                filterTagAdapter.setDatas(filterTagList);
            }
            // Only theme type "3" uses the attribute strip, and it is configured only on the first
            // call that finds values. If the adapter already exists, nothing changes and the
            // method returns.
            if (themeType.equals("3")) {
                if (mCateFilterTag != null && mCateFilterTag.list != null && mCateFilterTag.list.size() > 0) {
                    if (attributeAdapter == null) {
                        attributeAdapter = new CommonRecyclerAdapter<FZCourseFilterTag.FZTagValue>(mCateFilterTag.list) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public BaseViewHolder<FZCourseFilterTag.FZTagValue> createViewHolder(int viewType) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21904, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                if (result.isSupported) {
                                    return (BaseViewHolder) result.result;
                                }

                                return new FZAttrbuteFilterTagVH2(new FZAttrbuteFilterTagVH2.OnSearchFilterTagListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                });
                            }
                        };
                        attributeRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        DividerDecoration dividerDecoration = new DividerDecoration(FZUtils.dpToPx(getContext(), 10), 0);
                        dividerDecoration.drawFirstDivider = true;
                        attributeRecycler.addItemDecoration(dividerDecoration);
                        attributeRecycler.setAdapter(attributeAdapter);
                        attributeRecycler.setVisibility(View.VISIBLE);

                        // The preference is read again, the entry whose value matches it is marked
                        // and the others are cleared. For values [a, b, c] and a preference of
                        // "b", index 1 is selected. An empty preference selects entry 0, and when
                        // no entry matches, none stays selected.
                        attributeInfo = PreferenceHelper.getInstance(mActivity).getString(0, "key_attribute_info", "");
                        if (mCateFilterTag.list != null && mCateFilterTag.list.size() > 0) {
                            if (!TextUtils.isEmpty(attributeInfo)) {
                                for (int i = 0; i < mCateFilterTag.list.size(); i++) {
                                    mCateFilterTag.list.get(i).isSelected = false;
                                    if (mCateFilterTag.list.get(i).value.equals(attributeInfo)) {
                                        selectedAttrIndex = i;
                                        mCateFilterTag.list.get(i).isSelected = true;
                                    }
                                }
                            } else {
                                mCateFilterTag.list.get(0).isSelected = true;
                            }
                        }


                        // Waits 500 ms so the strip has laid out its children before it scrolls to
                        // the selected index and centres it.
                        attributeRecycler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21906, new Class[0], Void.TYPE).isSupported) {
                                    attributeRecycler.scrollToPosition(selectedAttrIndex);
                                    moveToMiddle(ThemeVideoListFragment.this, selectedAttrIndex, attributeRecycler);
                                }
                            }
                        }, 500L);
                    }
                    return;
                }
                // Marks the attribute whose value equals extraParams' non-empty "attribute_value",
                // clears the rest, and rebinds the strip.
                if (!(extraParams == null || TextUtils.isEmpty(extraParams.get("attribute_value")))) {
                    String attr = extraParams.get("attribute_value");

                    for (FZCourseFilterTag.FZTagValue tag2 : mCateFilterTag.list) {
                        if (tag2.value.equals(attr)) {
                            tag2.isSelected = true;
                        } else {
                            tag2.isSelected = false;
                        }
                    }

                    attributeAdapter.setDatas(mCateFilterTag.list);
                }
            }

        }
    }

    /**
     * Static forwarder that the delayed runnable in showFilterTagList uses to reach the private
     * moveToMiddle.
     */
    public static void moveToMiddle(ThemeVideoListFragment themeVideoListFragment, int position, RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{themeVideoListFragment, new Integer(position), recyclerView}, null, changeQuickRedirect, true, 21896, new Class[]{ThemeVideoListFragment.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            themeVideoListFragment.moveToMiddle(position, recyclerView);
        }
    }

    // 将选中的属性标签滚动到屏幕中间
    private void moveToMiddle(int position, RecyclerView recyclerView) {
        // The screen's horizontal centre is half the right edge of the visible window frame. After
        // 50 ms, the code picks a visible child and scrolls by its x minus (centre − half its
        // width), which puts its middle at the centre. For example, a centre of 540 with a child
        // at x=900 and width 200 scrolls by 900 − 440 = 460.
        if (!PatchProxy.proxy(new Object[]{new Integer(position), recyclerView}, this, changeQuickRedirect, false, 21884, new Class[]{Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            displayFrame = new Rect();
            // If the fragment is detached, nothing is scheduled and scrollPosition stays as it
            // was.
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
            final int halfScreenWidth = displayFrame.right / 2;
            recyclerView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21907, new Class[0], Void.TYPE).isSupported) {

                        // getChildAt counts only visible children, not adapter positions. A
                        // position past the last visible child uses that last child, and moving
                        // back to a lower position than last time uses the first child.
                        if (position > recyclerView.getChildCount() - 1) {
                            if (scrollPosition > position) {
                                centerView = recyclerView.getChildAt(0);
                            } else {
                                centerView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            }

                        } else {
                            if (scrollPosition > position) {
                                centerView = recyclerView.getChildAt(0);
                            } else {
                                centerView = recyclerView.getChildAt(position);
                            }

                        }

                        scrollX = (int) centerView.getX();

                        halfItemWidth = centerView.getWidth() / 2;

                        FZLogger.debugWithTag("x", (scrollX + "--" + attributeRecycler.getChildCount()));

                        int scrolledX = scrollX;

                        // Scrolls the attributeRecycler field rather than the parameter. The one
                        // call shown passes that same view.
                        attributeRecycler.smoothScrollBy(scrolledX - (halfScreenWidth - halfItemWidth), 0);

                    }
                }
            }, 50L);

            // scrollPosition is recorded 100 ms later, after the 50 ms measuring runnable, so that
            // runnable compares the new position with the previous one.
            recyclerView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21908, new Class[0], Void.TYPE).isSupported) {
                        scrollPosition = position;
                    }
                }
            }, 100L);
        }
    }
}
