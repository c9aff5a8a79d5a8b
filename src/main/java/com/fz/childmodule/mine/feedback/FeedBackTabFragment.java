/*
 * Shows two pages in a ViewPager under a tab bar: page 0 holds a FeedBackFragment and page 1 a
 * FeedBackWebViewFragment. Swiping drives the tab bar: it moves the indicator while scrolling and
 * selects a tab when a page settles. Tapping a tab drives the pager. Activity results are passed
 * only to the feedback page. onCreateView must bind the views before initView runs, because
 * initView uses both bound views.
 */
package com.fz.childmodule.mine.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.coupon.FZTopTabBar;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * Listens to the pager and the tab bar at once so that each keeps the other in step.
 */
public class FeedBackTabFragment extends FZBaseFragment implements ViewPager.OnPageChangeListener,FZTopTabBar.OnTopTabBarChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.topBar)
    public FZTopTabBar topBar;
    /**
     * Filled in the same order as fragments in initView, so titles.get(i) labels page i.
     */
    public ArrayList<String> titles ;
    public ArrayList<Fragment> fragments;
    public FeedBackFragment feedbackFragment;
    /**
     * Starts at 0, the feedback page, and follows each page selection. Because initView applies
     * it, a view recreated while this instance lives reopens the last selected page.
     */
    public int currentPosition=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17955, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_feedbacktab, container, false);
        // Binding must come before initView, which dereferences viewPager and topBar.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("意见反馈");
        // Kept in a field so onActivityResult can reach this page later.
        feedbackFragment = new FeedBackFragment();
        fragments.add(feedbackFragment);

        titles.add("常见问题");
        FeedBackWebViewFragment webViewFragment = new FeedBackWebViewFragment();
        fragments.add(webViewFragment);

        // The child fragment manager is used because both pages live inside this fragment, not
        // directly in the activity.
        FeedBackTabFragmentAdapter feedBackTabFragmentAdapter =
                new FeedBackTabFragmentAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(feedBackTabFragmentAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(this);
        // With only two pages, a limit of 2 keeps both created while either one is shown.
        viewPager.setOffscreenPageLimit(2);

        // 20 dp is converted to pixels for the current screen density before it is used as the
        // indicator width.
        topBar.setLineWidth(FZUtils.dpToPx(mActivity, 20));
        topBar.setOnTopTabBarChangeListener(this);
        topBar.setTitles(titles);
    }

    /**
     * This container uses no presenter, so the call is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 17957, new Class[]{int.class, float.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw scroll values are passed on. For example, position 0 with offset 0.5 means the
        // pager is halfway from page 0 to page 1.
        topBar.moveIndicator(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if(PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17958, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recording the index here lets a later initView restore this page.
        currentPosition = position;
        topBar.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTopTabSelected(int position) {
        if(PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17959, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Moving the pager to a different page makes ViewPager call onPageSelected, which then
        // updates currentPosition and the tab bar.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 17960, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the feedback page receives results. The null check covers a call made before
        // initView has created it.
        if (feedbackFragment != null) {
            feedbackFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Serves pages from the list built in initView; page order and count follow that list.
     */
    public class FeedBackTabFragmentAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<Fragment> fragments;

        public FeedBackTabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17961, new Class[]{Integer.TYPE}, Fragment.class);
            if(result.isSupported) {
                return (Fragment) result.result;
            }
            // ViewPager asks only for positions below getCount, so with two pages the valid
            // positions are 0 and 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17962, new Class[0], Integer.TYPE);
            if(result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }
    }
}
