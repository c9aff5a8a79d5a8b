/*
 * Hosts three contest lists in a ViewPager: all contests, created, and joined. Each list has a
 * text tab above it. onCreateView inflates the layout and calls initViews, which binds the tabs,
 * fills the fragments list, attaches the adapter and a page listener, then selects the first tab.
 * Tab clicks and page swipes meet in onClick. A click bolds its tab and moves the pager. A swipe
 * reaches onClick through the page listener's performClick. Because of this, the tabs, viewPager
 * and fragments must be set before any click.
 */
package com.fz.childmodule.match.ui;

import com.fz.lib.base.mvp.IBasePresenter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZContestWrapContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FZContestWrapFragment extends FZBaseFragment<IBasePresenter> implements FZContestWrapContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView allTab, createdTab, joinedTab;
    public ViewPager viewPager;
    /**
     * Pages in tab order: index 0 all, 1 created, 2 joined. These indexes match the ones used by
     * onClick and the page listener.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Returns a fresh fragment unless PatchProxy supplies one.
     */
    public static FZContestWrapFragment create(boolean all) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(all ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,8738,new Class[]{boolean.class},FZContestWrapFragment.class);
        if(result.isSupported){
            return (FZContestWrapFragment)result.result;
        }
        return new FZContestWrapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,8739,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if(result.isSupported){
            return (View)result.result;
        }
        View view = inflater.inflate(R.layout.module_match_fragment_contest_wrap, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,8741,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        allTab = view.findViewById(R.id.mTvAll);
        allTab.setOnClickListener(this);
        createdTab = view.findViewById(R.id.mTvCreated);
        createdTab.setOnClickListener(this);
        joinedTab = view.findViewById(R.id.mTvJoined);
        joinedTab.setOnClickListener(this);
        viewPager = view.findViewById(R.id.mViewPagerContest);
        // Cleared so that when the view is created again, the three pages are not appended a
        // second time to the same list.
        fragments.clear();
        fragments.add(FZContestListFragment.newInstance(1));
        fragments.add(FZContestCreateListFragment.newInstance());
        fragments.add(FZContestJoinedListFragment.newInstance());
        // The adapter takes the fragment manager from getChildFragmentManager, so the pages are
        // managed by this fragment's child manager rather than by the host.
        viewPager.setAdapter(new FZBaseFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new FZContestWrapFragment$1(this));
        // Runs after the adapter and listener are attached, so the first tab is bold on start. The
        // pager is already at item 0, so it is not moved.
        allTab.performClick();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,8740,new Class[]{View.class},Void.TYPE).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // All three tabs are reset to regular before one is bolded, so exactly one tab is bold
        // after a tab click.
        allTab.setTypeface(Typeface.DEFAULT);
        createdTab.setTypeface(Typeface.DEFAULT);
        joinedTab.setTypeface(Typeface.DEFAULT);
        if(v == allTab) {
            allTab.setTypeface(Typeface.DEFAULT_BOLD);
            // When the pager already shows this page, as on a click coming from onPageSelected,
            // setCurrentItem is skipped. Otherwise it jumps without animation because smoothScroll
            // is false.
            if(viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0,false);
            }
        } else if(v == createdTab) {
            createdTab.setTypeface(Typeface.DEFAULT_BOLD);
            if(viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1,false);
            }
        } else if(v == joinedTab) {
            joinedTab.setTypeface(Typeface.DEFAULT_BOLD);
            if(viewPager.getCurrentItem() != 2) {
                viewPager.setCurrentItem(2,false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
