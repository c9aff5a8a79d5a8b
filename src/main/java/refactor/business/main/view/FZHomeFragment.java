/*
 * Hosts the two top tabs of the home screen in a ViewPager: the dubbing page (HomeFragment) and
 * the follow page (FZHomeFollowFragment, built with its own FZHomeFollowPresenter). The top tab
 * bar and the pager are linked both ways: pager scrolling and selection update the bar, and
 * tapping a tab moves the pager. On KitKat and later, a placeholder view is sized to the status
 * bar height. Visibility hints this fragment receives are forwarded to whichever page is current.
 * The search and filter buttons each start their own screen, with a tracking event.
 */
package refactor.business.main.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.maintabs.HomeFragment;
import com.prilavex.child.peiyin.router.Navigator;

import java.util.ArrayList;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.main.presenter.FZHomeFollowPresenter;
import refactor.business.main.view.viewholder.FZHomeFollowFragment;
import refactor.common.Analytics;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZFragmentPagerAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.thirdParty.analytics.EventTracker;

public class FZHomeFragment extends FZBaseFragment {
    @BindView(R.id.view_hold)
    View view_hold;
    @BindView(R.id.topBar)
    FZTopTabBar topBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.searchBtn)
    RelativeLayout searchBtn;

    /**
     * Pages in tab order, with index 0 the dubbing page and index 1 the follow page;
     * selectFollowTab relies on that order, and titles in initViewPager must follow it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view_ = inflater.inflate(R.layout.fz_fragment_home, container, false);
        ButterKnife.bind(this, view_);

        //设置状态栏占位高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // This is the same view as the bound view_hold field; it is given the status bar's
            // height and made visible.
            View viewFake = view_.findViewById(R.id.view_hold);
            ViewGroup.LayoutParams params = viewFake.getLayoutParams();
            int statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) mActivity);
            params.height = statusBarHeight;
            viewFake.setLayoutParams(params);
            viewFake.setVisibility(View.VISIBLE);
        }
        initViewPager();

        return view_;
    }


    private void initViewPager() {
        ArrayList<String> titles = new ArrayList<>();
        // Cleared so that running onCreateView again, as when the view is recreated, does not
        // leave old pages in the list.
        fragments.clear();

        //------页面1
        titles.add("配音");
        HomeFragment HomeFragment = new HomeFragment();
        fragments.add(HomeFragment);

        //------页面2
        FZHomeFollowFragment followFragment = new FZHomeFollowFragment();
        // The presenter instance is not kept here; it is only constructed with followFragment.
        new FZHomeFollowPresenter(followFragment);
        fragments.add(followFragment);
        titles.add("关注");

        // The adapter uses the child fragment manager, so both pages are nested inside this
        // fragment.
        viewPager.setAdapter(new FZFragmentPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //返回值 position: 当前页面，及你点击滑动的页面 offset:当前页面偏移的百分比  offsetPixels:当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                topBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar's highlighted tab in step when the user swipes; the other
                // direction is set up below.
                topBar.setCurrentTab(position);
                // Tab events are tracked once per selection.
                if (position == 0) {
                    EventTracker.track("click_tab", "tab_site", "顶部", "tab_name", "首页配音");
                } else if (position == 1) {
                    EventTracker.track("click_tab", "tab_site", "顶部", "tab_name", "首页关注");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With a limit of 2 and only two pages, both pages stay alive once they have been created.
        viewPager.setOffscreenPageLimit(2);

        topBar.setOnTopTabBarChangeListener(new FZTopTabBar.TabChangeListener() {
            @Override
            public void onTabChanged(int position) {
                // Moving the pager fires onPageSelected, which updates the bar and logs the tab
                // event.
                viewPager.setCurrentItem(position);
            }
        });

        topBar.setTitles(titles, 20);
        // The indicator line is 20dp wide, converted to pixels for the current screen.
        topBar.setLineWidth(DensityUtil.dp2px(mActivity, 20));
    }


    /**
     * home关注tab
     */
    public void selectFollowTab() {
        // Before the pages exist, get(1) throws and the call does nothing; otherwise it switches
        // to the follow page and calls its onPlayClick.
        try {
            FZHomeFollowFragment homeFollowFragment = (FZHomeFollowFragment) fragments.get(1);
            viewPager.setCurrentItem(1);  //关注页
            homeFollowFragment.onPlayClick();
        } catch (Exception e) {

        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView, when viewPager is still null and
        // fragments is empty, so forwarding is skipped then.
        if (!fragments.isEmpty() && viewPager != null) {
            //分发fragment的setUserVisibleHint到配音 关注
            fragments.get(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }


    @OnClick({R.id.searchBtn, R.id.filterBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
                Analytics.onEvent("mainpage_search");
                Navigator.getInstance().startSearch(mActivity);
                break;
            case R.id.filterBtn:
                try {  //点击事件埋点  点击左上角进入筛选页面
                    EventTracker.track("module_change", "module_change_click", "左上角进入");
                } catch (Exception e) {

                }
                // Opens the filter screen through the intent router after logging the click.
                startActivity(IntentRouter.create(FZIntentCreator.class).filtrateActivity(mActivity));
                break;
        }
    }
}
