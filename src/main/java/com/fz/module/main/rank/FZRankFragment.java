/*
 * Shows a four-tab leaderboard screen: a ViewPager of FZRankListFragment pages, each paired with
 * an FZRankListPresenter at the same index, kept in step with an FZTopTabBar that drives the pager
 * and follows its swipes. When a page is selected, the FZRankHeaderVH header is filled from that
 * page's presenter rankList, and the FZRankMyVH bar is filled from its topInfo. The period label
 * is set from the period field of that tab. The level picker, the today/week toggle and EventBus
 * events push new sort settings into the pages through onSortChanged, or re-read presenter data
 * for the page on screen. Views must be bound by ButterKnife, and mPresenter must be available,
 * before initData runs, because initView reads both.
 */
package com.fz.module.main.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.base.view.FZTopTabBar;
import com.fz.module.main.data.event.FZEventCityChecked;
import com.fz.module.main.data.event.FZEventRefreshMyRank;
import com.fz.module.main.data.event.FZEventRefreshRank;
import com.fz.module.main.data.event.FZEventRefreshRankTop;
import com.fz.module.main.data.event.FZEventUpdateSchool;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.rank.viewHolder.FZRankHeaderVH;
import com.fz.module.main.rank.viewHolder.FZRankLevelVH;
import com.fz.module.main.rank.viewHolder.FZRankMyVH;
import com.fz.module.main.rank.viewHolder.FZRankSupportItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IView of the screen-level presenter and as the support listener for popularity rows.
 * Index i of presenters, mFragments and tabTitles all describe tab i.
 */
public class FZRankFragment extends FZBaseFragment<FZRankContract.IPresenter> implements FZRankContract.IView, FZRankSupportItemVH.RankSupportListener {
    /**
     * Static hook read by every PatchProxy.proxy call below. When a call reports isSupported, the
     * method returns that outcome and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZBaseFragmentAdapter pagerAdapter;
    public FZRankHeaderVH headerVH;
    public FZRankLevelVH levelVH;
    @BindView(R2.id.text_level)
    public TextView textLevel;
    @BindView(R2.id.text_rank_type)
    public TextView textRankType;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.layout_header)
    public LinearLayout layoutHeader;
    @BindView(R2.id.layout_root)
    public RelativeLayout layoutRoot;
    @BindView(R2.id.top_bar)
    public FZTopTabBar topBar;
    @BindView(R2.id.img_back)
    public ImageView imgBack;

    public List<String> tabTitles;
    public FZRankMyVH myRankVH;
    /**
     * Passed as the second onSortChanged argument for page 1 and for the event-driven re-sorts,
     * and as the header's school position. This class only reads it and never reassigns it.
     */
    public int rankTypeClock = 1;
    public Unbinder unbinder;
    /**
     * Filled once in initData in tab order, so presenters.get(viewPager.getCurrentItem()) is the
     * presenter of the visible page.
     */
    public List<FZRankListPresenter> presenters = new ArrayList<>();
    public List<Fragment> mFragments = new ArrayList<>();
    /**
     * 今日1
     * 本周2
     */
    public int supportPeriod = 1;
    /**
     * The city and school tabs start on the week period (2), while the popularity tab starts on
     * today (1).
     */
    public int cityPeriod = 2;
    public int schoolPeriod = 2;
    /**
     * tab: 0 人气榜 1 学霸榜 2 同城榜 3 名校榜
     */
    public int currentTab = 0;
    /**
     * Read from the arguments in onCreate. It picks the landscape layout and a 35dp instead of
     * 60dp tab indicator, and it is handed to every page and to the header holder.
     */
    public boolean isLand;

    /**
     * Stores the flag in the arguments Bundle, which the platform keeps when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static FZRankFragment newInstance(boolean isLand) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isLand ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33830, new Class[]{boolean.class}, FZRankFragment.class);
        if (result.isSupported) {
            return (FZRankFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putBoolean("isLand", isLand);
        FZRankFragment fragment = new FZRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33831, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isLand = getArguments().getBoolean("isLand");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33832, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Binding must come before initData, because initView uses the bound topBar, viewPager and
        // layouts.
        View inflate = inflater.inflate(isLand ? R.layout.module_land_main_fragment_rank : R.layout.module_main_fragment_rank, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The subscription starts with the first view and ends in onDestroy, not in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return inflate;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds four pages. Each presenter gets its page as its view, a fresh FZRankModel and its
        // tab index 0–3, and its position in presenters matches the page's position in mFragments.
        tabTitles = new ArrayList<>();
        FZRankListFragment hunger = new FZRankListFragment(isLand);
        FZRankListFragment school = new FZRankListFragment(isLand);
        FZRankListFragment city = new FZRankListFragment(isLand);
        FZRankListFragment wt = new FZRankListFragment(isLand);

        presenters.add(new FZRankListPresenter(hunger, new FZRankModel(), 0));

        mFragments.add(hunger);
        tabTitles.add(getString(R.string.module_main_rank_suport));
        presenters.add(new FZRankListPresenter(school, new FZRankModel(), 1));
        mFragments.add(school);
        tabTitles.add(getString(R.string.module_main_rank_clock));
        // The city tab keeps the generic title when the user's area is "0", the user is a guest,
        // or the area resolves to no city name. Otherwise the city name is used.
        if ("0".equals(ProviderManager.getInstance().mLoginProvider.getUser().area) || ProviderManager.getInstance().mLoginProvider.isGuesterUser() || TextUtils.isEmpty(LocationUtil.getCityName(mActivity, ProviderManager.getInstance().mLoginProvider.getUser().area))) {
            tabTitles.add(getString(R.string.module_main_rank_city));
        } else {
            String name = LocationUtil.getCityName(mActivity, ProviderManager.getInstance().mLoginProvider.getUser().area);
            // Names of five or more characters are cut to five and get "..", while shorter ones
            // get the 榜 suffix. A six-character name becomes its first five plus "..", and a
            // three-character name becomes those three plus 榜. A name of exactly five characters
            // still gets "..".
            if (name != null && name.length() >= 5) {
                name = name.substring(0, 5);
                tabTitles.add(name + "..");
            } else {
                tabTitles.add(name + "榜");
            }

        }
        presenters.add(new FZRankListPresenter(city, new FZRankModel(), 2));
        mFragments.add(city);

        presenters.add(new FZRankListPresenter(wt, new FZRankModel(), 3));
        mFragments.add(wt);

        // The school title is added last, so tabTitles lines up with the page order 0–3.
        tabTitles.add(getString(R.string.module_main_rank_school));

        // initView runs only after all four pages and titles exist, because the tab bar and the
        // adapter are built from these lists.
        initView();
    }

    private void initView() {
        if (isLand) {
            topBar.setLineWidth(FZUtils.dpToPx(mActivity, 35));
        } else {
            topBar.setLineWidth(FZUtils.dpToPx(mActivity, 60));
        }

        // Tab 0 is highlighted at first. A saved rank type other than 0 is applied further down
        // with setDefSelected.
        topBar.build(tabTitles, 0, R.color.module_home_rank_color, R.color.c1);
        topBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab taps only move the pager. The tab highlight and all data refreshes follow
                // from onPageSelected.
                viewPager.setCurrentItem(position);
            }
        });
        pagerAdapter = new FZBaseFragmentAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps all four pages attached whichever page is shown,
        // since a page sits at most three positions from any other.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 33858, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Lets the tab indicator follow the swipe as it moves.
                topBar.moveToPosition(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33859, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Page changes from a swipe or a tab tap arrive here. They refresh the header and
                // the my-rank bar, and log a rank_click event labelled with the tab.
                topBar.setTabSelected(position);
                updateRankType(position);
                if (position == 0) {
                    trackRankClick(FZRankFragment.this, "人气榜");
                    // The level picker trigger is shown only on page 0.
                    textLevel.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    trackRankClick(FZRankFragment.this, "学霸榜");
                    textLevel.setVisibility(View.GONE);
                } else if (position == 2) {
                    trackRankClick(FZRankFragment.this, "同城榜");
                    textLevel.setVisibility(View.GONE);
                } else {
                    trackRankClick(FZRankFragment.this, "名校榜");
                    textLevel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The header and my-rank holders are created before the pager moves to the saved rank
        // type. setCurrentItem can fire onPageSelected, whose updateRankType calls refreshMyRank
        // and refreshRankList, and both use these holders.
        headerVH = new FZRankHeaderVH(this, isLand);
        headerVH.bindView(LayoutInflater.from(mActivity).inflate(headerVH.getLayoutResId(), layoutHeader, false));
        layoutHeader.addView(headerVH.getItemView());
        myRankVH = new FZRankMyVH(new FZRankFragmentMyListener(this));
        myRankVH.bindView(layoutRoot);
        viewPager.setCurrentItem(((FZRankContract.IPresenter) mPresenter).getRankType());
        // Resets the header to mode 0 with no list, passing only the loaded flag of the presenter
        // for the saved rank type.
        headerVH.setRankData(0, null, presenters.get(((FZRankContract.IPresenter) mPresenter).getRankType()).loaded);
        // For a saved type other than 0, the period label and the tab highlight are also set
        // directly. For 0, the tab bar was already built with tab 0 selected.
        if (((FZRankContract.IPresenter) mPresenter).getRankType() != 0) {
            updateRankType(((FZRankContract.IPresenter) mPresenter).getRankType());
            topBar.setDefSelected(((FZRankContract.IPresenter) mPresenter).getRankType());
        }
        // The level label comes from the screen presenter's rank period.
        textLevel.setText(FZRankLevelVH.getLevelName(mActivity, ((FZRankContract.IPresenter) mPresenter).getRankPeriod()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 33833, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Posting to viewPager runs refreshTabs(2) on the main thread 300 ms after the view is
        // created, which re-sorts all four pages once.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33856, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                refreshTabs(2);
            }
        }, 300);

    }

    /**
     * Refreshes the my-rank bar and the header from the page the pager shows, not from rankType,
     * then records rankType in currentTab and sets the period label. Tabs 0, 2 and 3 show today
     * for period 1 and week for period 2, and tab 1 hides the label. A period other than 1 or 2
     * leaves the previous text in place.
     */
    public final void updateRankType(int rankType) {
        if (PatchProxy.proxy(new Object[]{new Integer(rankType)}, this, changeQuickRedirect, false, 33836, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        refreshMyRank();
        refreshRankList();
        currentTab = rankType;
        if (rankType == 0) {
            textRankType.setVisibility(View.VISIBLE);
            if (supportPeriod == 1) {
                textRankType.setText(getString(R.string.module_main_rank_today));
            } else if (supportPeriod == 2) {
                textRankType.setText(getString(R.string.module_main_rank_week));
            }
        } else if (rankType == 2) {
            textRankType.setVisibility(View.VISIBLE);
            if (cityPeriod == 1) {
                textRankType.setText(getString(R.string.module_main_rank_today));
            } else if (cityPeriod == 2) {
                textRankType.setText(getString(R.string.module_main_rank_week));
            }
        } else if (rankType == 3) {
            textRankType.setVisibility(View.VISIBLE);
            if (schoolPeriod == 1) {
                textRankType.setText(getString(R.string.module_main_rank_today));
            } else if (schoolPeriod == 2) {
                textRankType.setText(getString(R.string.module_main_rank_week));
            }
        } else {
            textRankType.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新人气榜和   本班或本校
     *
     * @param tab
     */
    public void refreshTabs(int tab) {
        // Page 0 is re-sorted on every call, using the rank period minus one and supportPeriod. A
        // tab of 0 or 2 also re-sorts pages 3 and 2 and moves the header's school position, and
        // tab 2 also re-sorts page 1. So refreshTabs(1) touches only page 0, and refreshTabs(2)
        // touches all four.
        if (PatchProxy.proxy(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 33842, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((FZRankListFragment) pagerAdapter.getItem(0)).onSortChanged(((FZRankContract.IPresenter) mPresenter).getRankPeriod() - 1, supportPeriod);
        if (tab == 0 || tab == 2) {
            ((FZRankListFragment) pagerAdapter.getItem(3)).onSortChanged(((FZRankContract.IPresenter) mPresenter).getRankPeriod(), schoolPeriod);
            headerVH.setSchoolPosition(rankTypeClock);
            ((FZRankListFragment) pagerAdapter.getItem(2)).onSortChanged(-1, cityPeriod);
        }
        if (tab == 2) {
            ((FZRankListFragment) pagerAdapter.getItem(1)).onSortChanged(((FZRankContract.IPresenter) mPresenter).getRankPeriod(), rankTypeClock);
        }
    }

    /**
     * 刷新我的名次
     */
    public void refreshMyRank() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33844, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Guests get no bottom padding on the pager, and other users get 50dp reserved at the
        // bottom. The bar is then filled from the topInfo and mode of the visible page's
        // presenter.
        if (ProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            viewPager.setPadding(0, 0, 0, 0);
        } else {
            viewPager.setPadding(0, 0, 0, FZUtils.dpToPx(mActivity, 50));
        }
        ((FZRankContract.IPresenter) mPresenter).getRankPeriod();
        myRankVH.setData(presenters.get(viewPager.getCurrentItem()).topInfo, presenters.get(viewPager.getCurrentItem()).mode, true);
    }

    public void refreshRankList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33843, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The header always mirrors the presenter of the page the pager currently shows, including
        // its loaded flag.
        FZRankListPresenter presenter = presenters.get(viewPager.getCurrentItem());
        headerVH.setRankData(presenter.mode, presenter.rankList, presenter.loaded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 33845, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 1032 clears is_vip on page 1's topInfo and replaces its tips text. It
            // redraws the my-rank bar only if page 1 is on screen. A null topInfo leaves nothing
            // to change, and any exception is swallowed.
            case 1032:
                try {
                    FZRank.TopInfo topInfo = presenters.get(1).topInfo;
                    if (topInfo != null) {
                        topInfo.is_vip = 0;
                        topInfo.tips = "你还未上榜,加油配音吧";
                        if (viewPager.getCurrentItem() == 1) {
                            refreshMyRank();
                        }
                    }
                } catch (Exception e) {
                }

                break;
        }
    }

    /**
     * Handles the level label, the period label and the back button. Every branch falls through to
     * trackViewOnClick at the end, and the early-return guard calls it too, so each click is
     * logged once.
     */
    @OnClick({R2.id.text_level, R2.id.text_rank_type, R2.id.img_back})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33838, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == textLevel) {
            // The level picker is built lazily on the first tap and bound into layoutRoot once.
            // Later taps toggle its visibility, and showView receives the current rank period.
            if (levelVH == null) {
                levelVH = new FZRankLevelVH(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33862, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        selectLevel(position);
                    }
                });
                levelVH.bindView(layoutRoot);
            }
            if (levelVH.isVisible()) {
                levelVH.hideView();
            } else {
                levelVH.showView(((FZRankContract.IPresenter) mPresenter).getRankPeriod());
            }
        } else if (v == textRankType) {

            // This nested guard can skip just the period toggle while the click is still logged
            // below.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33839, new Class[0], Void.TYPE).isSupported) {
                // Flips the current tab's period between 1 (today) and 2 (week), then re-sorts
                // that tab's page with the rank period minus one. On tab 1 nothing changes, since
                // updateRankType hides the label there. For example, on tab 2 with cityPeriod 2, a
                // tap sets cityPeriod to 1, shows the today text and re-sorts page 2.
                if (currentTab == 0) {
                    if (supportPeriod == 1) {
                        supportPeriod = 2;
                        textRankType.setText(getString(R.string.module_main_rank_week));
                    } else if (supportPeriod == 2) {
                        supportPeriod = 1;
                        textRankType.setText(getString(R.string.module_main_rank_today));
                    }
                    ((FZRankListFragment) pagerAdapter.getItem(0)).onSortChanged(((FZRankContract.IPresenter) mPresenter).getRankPeriod() - 1, supportPeriod);
                } else if (currentTab == 2) {
                    if (cityPeriod == 1) {
                        cityPeriod = 2;
                        textRankType.setText(getString(R.string.module_main_rank_week));
                    } else if (cityPeriod == 2) {
                        cityPeriod = 1;
                        textRankType.setText(getString(R.string.module_main_rank_today));
                    }
                    ((FZRankListFragment) pagerAdapter.getItem(2)).onSortChanged(((FZRankContract.IPresenter) mPresenter).getRankPeriod() - 1, cityPeriod);
                } else if (currentTab == 3) {
                    if (schoolPeriod == 1) {
                        schoolPeriod = 2;
                        textRankType.setText(getString(R.string.module_main_rank_week));
                    } else if (schoolPeriod == 2) {
                        schoolPeriod = 1;
                        textRankType.setText(getString(R.string.module_main_rank_today));
                    }
                    ((FZRankListFragment) pagerAdapter.getItem(3)).onSortChanged(((FZRankContract.IPresenter) mPresenter).getRankPeriod() - 1, schoolPeriod);
                }
            }
        } else if (v == imgBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the picker row position and stores it through setRankType. It then shows that
     * level's name, logs age_click with the name, re-sorts only page 0 through refreshTabs(1) and
     * closes the picker. levelVH is non-null here, because the row listener built in onClick is
     * the only caller.
     */
    private void selectLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 33840, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((FZRankContract.IPresenter) mPresenter).setRankType(level);
        textLevel.setText(FZRankLevelVH.getLevelName(mActivity, level));
        trackAgeClick(FZRankLevelVH.getLevelName(mActivity, level));
        refreshTabs(1);
        levelVH.hideView();
    }

    private void trackAgeClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 33841, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends an age_click event whose click_location is the chosen level name.
        HashMap map = new HashMap();
        map.put("click_location", clickLocation);
        ProviderManager.getInstance().mTrackProvider.track("age_click", map);
    }

    /**
     * Static entry point that forwards to the private instance method. The page listener calls it
     * with FZRankFragment.this.
     */
    public static void trackRankClick(FZRankFragment fragment, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{fragment, clickLocation}, null, changeQuickRedirect, true, 33855, new Class[]{FZRankFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.trackRankClick(clickLocation);
    }

    private void trackRankClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 33835, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends a rank_click event whose click_location is the tab label.
        HashMap map = new HashMap();
        map.put("click_location", clickLocation);
        ProviderManager.getInstance().mTrackProvider.track("rank_click", map);
    }

    /**
     * Exposes the fragment's mActivity to callers outside the class.
     */
    public static Activity getHostActivity(FZRankFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * 人气榜
     */
    @Override
    public void onSupport(int type, int rankType, int timeType) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(rankType), new Integer(timeType)}, this, changeQuickRedirect, false, 33846, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A guest, as reported by isGeusterUser(mActivity, true), stops here. Otherwise presenter
        // 0, which owns the popularity page, reloads its list with the three values unchanged.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
            return;
        }
        presenters.get(0).loadRankList(type, rankType, timeType);
    }

    /**
     * myRank codes are not in page order: 0→0, 2→1, 1→2, 3→3. Any other code keeps -1, which
     * matches no page. For example, myRank 2 refreshes the bar only while page 1 is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshMyRank eventRefreshMyRank) {
        if (PatchProxy.proxy(new Object[]{eventRefreshMyRank}, this, changeQuickRedirect, false, 33848, new Class[]{FZEventRefreshMyRank.class}, Void.TYPE).isSupported) {
            return;
        }
        if (eventRefreshMyRank != null) {
            int myCurrentPosition = -1;
//        0 我的人气 2 学霸榜 3 名校榜 1 同城榜
            switch (eventRefreshMyRank.myRank) {
                case 0:
                    myCurrentPosition = 0;
                    break;
                case 2:
                    myCurrentPosition = 1;
                    break;
                case 1:
                    myCurrentPosition = 2;
                    break;
                case 3:
                    myCurrentPosition = 3;
            }
            if (viewPager.getCurrentItem() == myCurrentPosition) {
                refreshMyRank();
            }
        }

    }

    /**
     * Here the code is the page index itself for 0–3, and other codes keep -1 and are ignored.
     * Only a refresh for the visible page reaches the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshRankTop eventRefreshRankTop) {
        if (PatchProxy.proxy(new Object[]{eventRefreshRankTop}, this, changeQuickRedirect, false, 33849, new Class[]{FZEventRefreshRankTop.class}, Void.TYPE).isSupported) {
            return;
        }
        if (eventRefreshRankTop != null) {
            int currentPosition = -1;
//         0 我的人气 1 学霸榜 2 同城榜 3 名校榜
            switch (eventRefreshRankTop.top) {
                case 0:
                    currentPosition = 0;
                    break;
                case 1:
                    currentPosition = 1;
                    break;
                case 2:
                    currentPosition = 2;
                    break;
                case 3:
                    currentPosition = 3;
                    break;
            }
            if (viewPager.getCurrentItem() == currentPosition) {
                refreshRankList();
            }
        }


    }

    /**
     * Only rank 0 is handled. Page 0 is then re-sorted with a first argument of 0 and
     * rankTypeClock, whichever page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshRank eventRefreshRank) {
        if (PatchProxy.proxy(new Object[]{eventRefreshRank}, this, changeQuickRedirect, false, 33850, new Class[]{FZEventRefreshRank.class}, Void.TYPE).isSupported) {
            return;
        }
        if (eventRefreshRank != null) {
            if (eventRefreshRank.rank == 0) {
                ((FZRankListFragment) pagerAdapter.getItem(0)).onSortChanged(0, rankTypeClock);
            }
        }

    }

    /**
     * Renames tab 2 with the same five-character rule as initData, so a seven-character city
     * becomes its first five characters plus "..". A null name leaves the title unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventCityChecked eventCityChecked) {
        if (PatchProxy.proxy(new Object[]{eventCityChecked}, this, changeQuickRedirect, false, 33847, new Class[]{FZEventCityChecked.class}, Void.TYPE).isSupported) {
            return;
        }
        String name = eventCityChecked.cityName;
        if (name == null) {
            return;
        }
        if (name.length() >= 5) {
            name = name.substring(0, 5);
            topBar.updateTitle(name + "..", 2);
        } else {
            topBar.updateTitle(name + "榜", 2);
        }


    }

    /**
     * Re-sorts page 3 with a first argument of 0 and rankTypeClock, whichever page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateSchool eventUpdateSchool) {
        if (PatchProxy.proxy(new Object[]{eventUpdateSchool}, this, changeQuickRedirect, false, 33851, new Class[]{FZEventUpdateSchool.class}, Void.TYPE).isSupported) {
            return;
        }
        ((FZRankListFragment) pagerAdapter.getItem(3)).onSortChanged(0, rankTypeClock);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Refreshes the my-rank bar on each resume. Any exception is discarded, so resuming
        // continues.
        try {
            refreshMyRank();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. The view fields are bound again
        // if the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33853, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the isRegistered-guarded register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
