/*
 * Shows four ranking lists as pages of a ViewPager under a tab bar, each backed by its own
 * FZRankListPresenter whose rank type (0 to 3) matches its page index. A "my rank" holder added to
 * the root layout is rebound from the current page's presenter by refreshTopInfo, which runs on
 * resume, on tab change and when a list posts a RankTypeEvent. City choices, from FZRankPresenter
 * through showCity or from the city picker result, and the today/week toggle fan out to the pages
 * through refreshRankData. The fragment is on the EventBus from onCreateView until onDestroy.
 * Until showCity first runs, the city and period buttons only show a wait toast.
 */
package refactor.business.rank.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.maintabs.rankcity.ChangeRankCityActivity;
import com.fz.childmodule.mine.service.data.City;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.CityChangeEvent;
import refactor.business.event.RankRefreshEvent;
import refactor.business.event.RankTypeEvent;
import refactor.business.login.LoginManager;
import refactor.business.rank.contract.FZRankContract;
import refactor.business.rank.model.RankModel;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.rank.presenter.FZRankListPresenter;
import refactor.business.rank.presenter.FZRankPresenter;
import refactor.business.rank.view.viewHolder.FZRankMyVH;
import refactor.common.Analytics;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZFragmentPagerAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.baseUi.ToastUtil;
import refactor.thirdParty.ThirdPartyLogger;
import refactor.thirdParty.analytics.EventTracker;

/**
 * 排行榜主页
 */

public class FZRankFragment extends FZBaseFragment<FZRankContract.IPresenter> implements FZRankContract.IView {

    //    home_rankings_hot 人气榜浏览
//    home_rankings_high_scores 高手榜浏览
//    home_rankings_scholars 学霸榜浏览
    @BindView(R.id.textCity) TextView textCity;
    @BindView(R.id.textRankType) TextView textRankType;
    @BindView(R.id.topBar) FZTopTabBar topBar;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.layoutRoot) RelativeLayout layoutRoot;
    @BindView(R.id.view_hold) View view_hold;

    FZFragmentPagerAdapter pagerAdapter;
    FZRankMyVH myRankVH;

    /**
     * Request code for the city picker; onActivityResult matches it to apply the returned city.
     */
    final int requestCityCode = 1031;

    // 1: 今日, 2: 本周
    int timeType = 1;
    /**
     * Cleared only by showCity, so both header buttons stay inactive until the presenter has
     * delivered a first city.
     */
    boolean locating = true;

    /**
     * Filled in setupTabs in page order, so the index equals both the pager position and the rank
     * type; refreshTopInfo reads it by current item, and onActivityResult reads index 1 directly.
     */
    List<FZRankListPresenter> presenters = new ArrayList();

    public FZRankFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZRankPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_rank, container, false);
        ButterKnife.bind(this, view);
        // On API 19 and above the placeholder view is sized to the status bar height and made
        // visible, so the content starts below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            View viewHold = view.findViewById(R.id.view_hold);
            ViewGroup.LayoutParams layoutParams = viewHold.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(activity);
            viewHold.setLayoutParams(layoutParams);
            viewHold.setVisibility(View.VISIBLE);
        }
        // Registered here unless already registered, and unregistered only in onDestroy, so a
        // view recreated on the same instance does not register a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setupTabs runs first because it needs the bound views and fills presenters and myRankVH,
        // which refreshTopInfo in onResume dereferences.
        setupTabs();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setupTabs() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<String>();

        FZRankListFragment fragmentSuport = new FZRankListFragment();
        FZRankListFragment fragmentScore = new FZRankListFragment();
        FZRankListFragment fragmentClock = new FZRankListFragment();
        FZRankListFragment fragmentSchool = new FZRankListFragment();

        // Page, title and presenter are added in the same order for each list; changing the order
        // here breaks every index-based lookup below, such as getItem(3) meaning the school list.
        presenters.add(new FZRankListPresenter(fragmentSuport, new RankModel(), 0));
        fragments.add(fragmentSuport);
        titles.add(getString(R.string.rank_suport));
        presenters.add(new FZRankListPresenter(fragmentScore, new RankModel(), 1));
        fragments.add(fragmentScore);
        titles.add(getString(R.string.rank_score));
        presenters.add(new FZRankListPresenter(fragmentClock, new RankModel(), 2));
        fragments.add(fragmentClock);
        titles.add(getString(R.string.rank_clock));
        presenters.add(new FZRankListPresenter(fragmentSchool, new RankModel(), 3));
        fragments.add(fragmentSchool);
        titles.add(getString(R.string.rank_school));

        topBar.setLineWidth(DensityUtil.dp2px(activity, 40));

        topBar.setTitles(titles);
        topBar.setOnTopTabBarChangeListener(new FZTopTabBar.TabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                // Tab clicks drive the pager; the pager's onPageSelected then drives the tab bar
                // back, so both stay in step from either side.
                viewPager.setCurrentItem(index);
            }
        });

        pagerAdapter = new FZFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive beside the current one, so
        // refreshes sent to off-screen lists still reach their fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                topBar.moveIndicator(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                topBar.selectTab(i);
                trackTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The holder is attached once per view creation; refreshTopInfo binds data into it later.
        myRankVH = new FZRankMyVH(this);
        myRankVH.addToLayout(layoutRoot);

    }

    /**
     * Besides analytics, this refreshes the bottom bar for the new page and sets which header
     * buttons apply: pages 0 and 1 show both, page 2 hides the period toggle, page 3 hides the
     * city button. Tracker failures are swallowed so they never block the tab switch.
     */
    private void trackTabSelected(int indexPager) {
        refreshTopInfo();
        if (0 == indexPager) {
            Analytics.onEvent("home_rankings_hot");
            textRankType.setVisibility(View.VISIBLE);
            textCity.setVisibility(View.VISIBLE);
            try {
                EventTracker.track("ranking_check", "ranking_type", "人气");
            } catch (Exception e) {
            }
        } else if (1 == indexPager) {
            Analytics.onEvent("home_rankings_high_scores");
            textRankType.setVisibility(View.VISIBLE);
            textCity.setVisibility(View.VISIBLE);
            try {
                EventTracker.track("ranking_check", "ranking_type", "高手");
            } catch (Exception e) {
            }
        } else if (2 == indexPager) {
            Analytics.onEvent("home_rankings_scholars");
            // Page 2 is always loaded with time type 0 by applyCity and is skipped by
            // refreshListsByTimeType, so the period toggle would have no effect here.
            textRankType.setVisibility(View.GONE);
            textCity.setVisibility(View.VISIBLE);
            try {
                EventTracker.track("ranking_check", "ranking_type", "学霸");
            } catch (Exception e) {
            }
        } else {
            textRankType.setVisibility(View.VISIBLE);
            // Page 3 is not reloaded by applyCity, so a city picked here would not change this
            // list; the button is hidden.
            textCity.setVisibility(View.GONE);
            try {
                EventTracker.track("ranking_check", "ranking_type", "学校");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshTopInfo touches views and presenters; a failure is logged rather than crashing
        // the resume.
        try {
            refreshTopInfo();
        }catch(Exception e){
            ThirdPartyLogger.log(getClass().getSimpleName(), "onResume-error:"+e.getMessage());
        }
    }

    @OnClick({R.id.textCity, R.id.textRankType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textCity:
                if (locating) {
                    ToastUtil.show(activity, getString(R.string.locationing_wait));
                } else {
                    startActivityForResult(ChangeRankCityActivity.newIntent(activity, false), requestCityCode);
                }
                break;
            case R.id.textRankType:
                if (locating) {
                    ToastUtil.show(activity, getString(R.string.locationing_wait));
                } else {
                    // Toggles 1 to 2 and 2 to 1, updating the label to match; any other value is
                    // left unchanged but the lists are still reloaded with it.
                    switch (timeType) {
                        case 1:
                            timeType = 2;
                            textRankType.setText(getString(R.string.rank_week));
                            break;
                        case 2:
                            timeType = 1;
                            textRankType.setText(getString(R.string.rank_today));
                            break;
                    }
                    // Reloads pages 0, 1 and 3 with the new period; page 2 keeps time type 0.
                    refreshListsByTimeType(this.timeType);
                }
                break;
        }
    }

    /**
     * Guests get no bottom padding on the pager; signed-in users get 50dp reserved at the bottom.
     * The holder is then bound with the current page's cached top info and rank type, for example
     * on page 1 it uses presenters.get(1).
     */
    public void refreshTopInfo() {
        if(LoginManager.getInstance().isGuest()){
            viewPager.setPadding(0,0,0,0);
        }else{
            viewPager.setPadding(0,0,0,DensityUtil.dp2px(activity, 50));
        }
        myRankVH.bindTopInfo(presenters.get(viewPager.getCurrentItem()).getTopInfo(), presenters.get(viewPager.getCurrentItem()).getRankType(), 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results are handled; cancelled picks leave city and lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCityCode) {
                City city = (City) data.getSerializableExtra("city");
                // The city is stored in the presenter before the reload, because later refreshes
                // (period toggle, events, showCity) read it back through presenter.getCity().
                presenter.setCity(city);
                applyCity(city);
            } else if (requestCode == 1032) {
                FZRank.TopInfo ti = null;
                try {
                    ti = presenters.get(1).getTopInfo();
                    if (ti != null && LoginManager.getInstance().getUser().isVip()) {
                        ti.is_vip = 1;
                        ti.tips = "你还未上榜,加油配音吧";
                        if (viewPager.getCurrentItem() == 1) {
                            refreshTopInfo();
                        }
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    @Override
    public void showCity(City city) {
        // The first city ends the locating state; pages 0 to 2 reload through applyCity and page 3
        // reloads here using the city stored in the presenter.
        locating = false;
        applyCity(city);
        FZRankListFragment rankListFragment = (FZRankListFragment) pagerAdapter.getItem(3);
        rankListFragment.refreshRankData(presenter.getCity().id, this.timeType);
    }

    /**
     * Pages 0 and 1 reload with the current period, page 2 always with time type 0, and page 3 is
     * left as is; the city button label follows the new city.
     */
    private void applyCity(City city) {
        FZRankListFragment fragmentSuport = (FZRankListFragment) pagerAdapter.getItem(0);
        FZRankListFragment fragmentScore = (FZRankListFragment) pagerAdapter.getItem(1);
        FZRankListFragment fragmentClock = (FZRankListFragment) pagerAdapter.getItem(2);
        fragmentSuport.refreshRankData(city.id, this.timeType);
        fragmentScore.refreshRankData(city.id, this.timeType);
        fragmentClock.refreshRankData(city.id, 0);
        textCity.setText(city.name);
    }

    /**
     * Uses the presenter's stored city, so it relies on a city having been set first; the locating
     * check in onClick guards this.
     */
    private void refreshListsByTimeType(int type) {
        FZRankListFragment fragmentSuport = (FZRankListFragment) pagerAdapter.getItem(0);
        FZRankListFragment fragmentScore = (FZRankListFragment) pagerAdapter.getItem(1);
        FZRankListFragment fragmentSchool = (FZRankListFragment) pagerAdapter.getItem(3);
        fragmentSuport.refreshRankData(presenter.getCity().id, type);
        fragmentScore.refreshRankData(presenter.getCity().id, type);
        fragmentSchool.refreshRankData(presenter.getCity().id, type);
    }

    /**
     * Posted by a list when its presenter reports top info; the bar is refreshed only if that list
     * is the page on screen. Unknown rank types map to -1, which never matches a page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankTypeEvent event) {
        if (event == null) return;
        int type = -1;
        if (event.rankType == 0) {
            type = 0;//点赞
        } else if (event.rankType == 1) {
            type = 1;//高手
        } else if (event.rankType == 2) {
            type = 2;//学霸
        } else if (event.rankType == 3) {
            type = 3;//校秀榜
        }
        if (viewPager.getCurrentItem() == type) {
            refreshTopInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityChangeEvent event) {
        if (event == null) return;
        // 0: 城市切换已提交
        if (event.type == 0) {
            FZRankListFragment f = (FZRankListFragment) pagerAdapter.getItem(0);
            f.refreshRankData(presenter.getCity().id, this.timeType);
        }
    }

    /**
     * Reloads only the school page, with the stored city and current period.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankRefreshEvent event) {
        FZRankListFragment rankListFragment = (FZRankListFragment) pagerAdapter.getItem(3);
        rankListFragment.refreshRankData(presenter.getCity().id, this.timeType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, keeping one subscription for the
        // fragment's whole life.
        EventBus.getDefault().unregister(this);
    }

}
