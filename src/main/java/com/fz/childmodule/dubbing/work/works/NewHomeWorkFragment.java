/*
 * Hosts the works home screen: a pager of WorkDetailFragment pages, one per tab, under a scrolling
 * title row. The presenter passes tabs to showTabList, which builds the pages and their
 * presenters, wires up the pager and then the indicator. Playback follows visibility: when the
 * screen is shown, the page at currentIndex resumes; when the screen is paused or hidden, every
 * page releases its video; after a swipe settles, the page that was left is released. currentIndex
 * and currentFragment carry the selection between these callbacks.
 */
package com.fz.childmodule.dubbing.work.works;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.works.Utils.WorksMainViewModel;
import com.fz.childmodule.dubbing.work.works.Utils.WorksMainViewPager;
import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.fz.childmodule.dubbing.work.works.detail.WorkDetailFragment;
import com.fz.childmodule.dubbing.work.works.detail.WorkDetailPresenter;
import com.fz.lib.base.adapter.BaseFragmentAdapter;
import com.fz.lib.childbase.FZLazyFetchFragment;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.CommonHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewHomeWorkFragment extends FZLazyFetchFragment<NewHomeWorkPresenter> implements NewHomeWorkContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {

    public Context mContext;
    public WorksMainViewPager viewPager;
    public MagicIndicator magicIndicator;
    public WorksMainViewModel viewModel;

    public BaseFragmentAdapter adapter;

    /**
     * The page shown before the latest selection; it is released once scrolling becomes idle.
     */
    public WorkDetailFragment previousFragment;
    public WorkDetailFragment currentFragment;
    public List<TabListEntity> tabs = new ArrayList<>();
    /**
     * Position of the selected page, kept so that a visibility change resumes the right page.
     */
    public int currentIndex=0;
    public boolean withDetail=false;
    public List<WorkDetailFragment> fragments = new ArrayList<>();
    public NewHomeWorkFragment(boolean withDetail){
        this.withDetail = withDetail;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        ViewGroup fragment = (ViewGroup) inflater.inflate(R.layout.m_home_fragment_new_home_work, container, false);
        mContext=getContext();
        magicIndicator=fragment.findViewById(R.id.magic_indicator);
        viewPager=fragment.findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        // Scoped to the host activity, so fragments of that activity share the same visibility
        // flag.
        viewModel=new ViewModelProvider(getActivity()).get(WorksMainViewModel.class);
        viewModel.isVisible = true;
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears the visible flag on every page, so that afterwards only one page can be marked
     * visible.
     */
    public void resetFragmentStates(){
        for(WorkDetailFragment fragment:fragments){
            fragment.userVisible=false;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The hint can arrive before onCreateView has created the view model, hence the null
        // check.
        if(viewModel!=null){
            viewModel.isVisible = isVisible;
        }
        if(isVisible){
            // Resumes the page at currentIndex after marking it as the only visible page; if no
            // pages are built yet, nothing resumes.
            if(fragments.size()!=0) {
                int index=currentIndex;
                resetFragmentStates();
                WorkDetailFragment fragment=fragments.get(index);
                fragment.userVisible=true;
                fragment.resumePlayback();
            }
            if(currentFragment!=null)currentFragment.setUserVisibleHint(true);
        }else {
            // Hidden screen: every page is unmarked and releases its video.
            resetFragmentStates();
            pauseFragments();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseFragments();
    }

    public void pauseFragments(){
        for(WorkDetailFragment fragment:fragments){
            fragment.releaseVideoOnPause();
        }
    }

    @Override
    public void showTabList(List<TabListEntity> tabList) {
        // Incoming tabs are appended to the kept list; the adapter is created once and reused on
        // later calls.
        tabs.addAll(tabList);
        if(adapter==null){
            adapter=new BaseFragmentAdapter(getChildFragmentManager());
        }
        if(FZUtils.isNotEmptyList(tabList)){
            adapter.clearFragments();
            for(TabListEntity tab:tabList){
                WorkDetailFragment workDetailFragment = new WorkDetailFragment(tab,withDetail);
                fragments.add(workDetailFragment);
                // Each page gets its own presenter keyed by the tab type, which is hot, area or
                // new from the presenter's fixed list.
                new WorkDetailPresenter(workDetailFragment, tab.getType());
                adapter.addFragments(workDetailFragment,tab.getName());
            }
            currentFragment=fragments.get(0);
            viewPager.setAdapter(adapter);
            // An off-screen limit equal to the tab count, 3 for three tabs, keeps every page alive
            // while swiping, so players stay until they are released explicitly.
            viewPager.setOffscreenPageLimit(tabList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions beyond the built pages are ignored. Otherwise the new page becomes
                    // current, resumes playback and its index is stored before the tab is tracked.
                    if(position>=fragments.size())return;
                            previousFragment = currentFragment;
                            currentFragment=fragments.get(position);
                            currentFragment.resumePlayback();
                            currentIndex = position;
                            if (position >= tabList.size()) return;
                            traceFragment(tabList.get(position).getName());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Release waits for the idle state, so the old page is stopped only once the
                    // swipe has settled on a different page.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // 控制播放
                        if (previousFragment != null && previousFragment != currentFragment) {
                            previousFragment.releaseVideoOnPause();
                        }
                    }
                }
            });
        }
        viewPager.setCurrentItem(0);
        initMagicIndicator(tabList);
    }

    private void initMagicIndicator( List<TabListEntity> tabs) {
        CommonNavigator commonNavigator =
                new CommonNavigator(mContext);
        // Places the selected title at 65% of the row width when the title row scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NewHomeWorkFragment$2(this, tabs));
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolling and selection to the indicator, so swipes move the
        // title highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 用户行为收集
     * elements_type = tab
     * elements_content = 【tab名称】
     */
    private void traceFragment(final String fragmentName){
        // Sends an app_page_click event with element type tab, the tab name as elements_content
        // and the fixed works-list page name.
        HashMap<String, Object> extra = CommonHelper.hashMapOfTwo("elements_type", "tab","elements_content",fragmentName);
        extra.put("page","作品列表");
        DubProviderManager.getInstance().mITrackProvider.track("app_page_click",extra);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
