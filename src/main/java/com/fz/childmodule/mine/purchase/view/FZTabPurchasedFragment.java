/*
 * Shows the user's purchased content as six swipeable pages under a top tab bar. newInstance
 * stores the starting tab in the arguments. onCreateView binds the views, reads that tab and calls
 * initView. initView builds two parallel lists, titles and fragments, whose indexes are the tab
 * and page positions, and pairs each page fragment with a presenter. The tab bar and the pager
 * then drive each other: a tab tap moves the pager, scrolling moves the tab line, and a page
 * selection updates the current tab and may send a tracking event.
 */
package com.fz.childmodule.mine.purchase.view;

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

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.coupon.FZTopTabBar;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.purchase.presenter.FZPurchasedAlbumPresenter;
import com.fz.childmodule.mine.purchase.presenter.FZPurchasedCartoonEnglishPresenter;
import com.fz.childmodule.mine.purchase.presenter.FZPurchasedMagicPresenter;
import com.fz.childmodule.mine.purchase.presenter.FZPurchasedMainCoursePresenter;
import com.fz.childmodule.mine.purchase.presenter.FZPurchasedPicBookPresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment listens to its own pager and tab bar, so initView registers it on both before
 * either can report a change.
 */
public class FZTabPurchasedFragment extends FZBaseFragment implements ViewPager.OnPageChangeListener, FZTopTabBar.OnTopTabBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The titles and fragments lists are kept in step, so index i of each describes the same page
     * at pager position i; their order fixes the positions that onPageSelected checks.
     */
    public ArrayList<String> titles;
    public ArrayList<Fragment> fragments;
    public FZPurchasedAlbumFragment albumFragment; //专辑fragment
    public String albumTitle;
    public FZPurchasedMainCourseFragment mainCourseFragment; //主线课fragment
    public String mainCourseTitle;
    public FZPurchasedPicBookFragment picBookFragment; //绘本fragment
    public String picBookTitle;
    public FZPurchaseMagicFragment magicFragment; //趣启蒙fragment
    public String magicTitle;
    public FZPurchaseMagicFragment funMagicFragment; //趣奇fragment
    public String funMagicTitle;
    public FZPurchasedCartoonEnglishFragment cartoonFragment; //动画课fragment
    public String cartoonTitle;

    @BindView(R2.id.topBar)
    public FZTopTabBar topBar;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    /**
     * This is rewritten on every page selection; initView reads it only once, as the pager's first
     * position before initialIndex is applied.
     */
    public int currentPage = 0;
    /**
     * This is the tab to open, read from the "KEY_INDEX" argument; it should lie in 0..5, the six
     * pages initView builds.
     */
    public int initialIndex;

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Create the fragment through this method so that onCreateView finds a non-null arguments
     * Bundle holding "KEY_INDEX".
     */
    public static FZTabPurchasedFragment newInstance(int index) {
        // When PatchProxy reports the call as supported, its result replaces the method body;
        // every method below uses the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, 19696, new Class[]{Integer.TYPE}, FZTabPurchasedFragment.class);
        if (result.isSupported) {
            return (FZTabPurchasedFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putInt("KEY_INDEX", index);
        FZTabPurchasedFragment fragment = new FZTabPurchasedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tab indexes equal pager indexes because the tab titles and the pages come from the same
     * ordered lists.
     */
    @Override
    public void onTopTabSelected(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19702, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewPager.setCurrentItem(index);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19697, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View contentView = inflater.inflate(R.layout.module_mine_fragment_my_purchase, container, false);
        // Binding must come before initView, which uses topBar and viewPager straight away.
        ButterKnife.bind(this, contentView);
        initialIndex = getArguments().getInt("KEY_INDEX");
        initView();
        return contentView;
    }

    /**
     * Builds each page, then configures the pager and the tab bar, then jumps both to
     * initialIndex.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        albumTitle = "专辑";
        mainCourseTitle = "主线课";
        picBookTitle = "绘本";
        cartoonTitle = "动画课";
        magicTitle = "趣启蒙";
        funMagicTitle = "趣奇";

        // Each block adds a title and then its fragment, which keeps both lists aligned, and
        // builds a presenter with that fragment as its first argument.
        titles.add("专辑");
        albumFragment = new FZPurchasedAlbumFragment();
        fragments.add(albumFragment);
        FZPurchasedAlbumPresenter purchasedAlbumPresenter = new FZPurchasedAlbumPresenter(albumFragment, new FZPurchasedAlbumPresenter.getPurchasedAlbumListener() {

        });
        titles.add(mainCourseTitle);
        mainCourseFragment = new FZPurchasedMainCourseFragment();
        fragments.add(mainCourseFragment);
        FZPurchasedMainCoursePresenter presenter = new FZPurchasedMainCoursePresenter(mainCourseFragment, new MineModel(), new FZPurchasedMainCoursePresenter.getPurchasedMainCourseCountListener() {
        });
        titles.add(picBookTitle);
        picBookFragment = new FZPurchasedPicBookFragment();
        fragments.add(picBookFragment);
        FZPurchasedPicBookPresenter purchasedPicBookPresenter = new FZPurchasedPicBookPresenter(picBookFragment, new MineModel());
        // The magic and fun-magic pages use the same fragment and presenter classes; the trailing
        // 1 or 2 passed to the presenter is the only difference between them.
        titles.add(magicTitle);
        magicFragment = new FZPurchaseMagicFragment();
        fragments.add(magicFragment);
        FZPurchasedMagicPresenter magicPresenter = new FZPurchasedMagicPresenter(magicFragment, new FZPurchasedMagicPresenter.getPurchasedMagicCountListener() {
            @Override
            public void onCount(int num) {
            }
        }, 1);
        // The cartoon page sits at index 4, ahead of fun-magic at 5; changing this order shifts
        // the index that onPageSelected tracks.
        titles.add(cartoonTitle);
        cartoonFragment = new FZPurchasedCartoonEnglishFragment();
        fragments.add(cartoonFragment);
        FZPurchasedCartoonEnglishPresenter cartoonPresenter = new FZPurchasedCartoonEnglishPresenter(cartoonFragment, new MineModel(), new FZPurchasedCartoonEnglishPresenter.getPurchasedMainCourseCountListener() {
        });
        titles.add(funMagicTitle);
        funMagicFragment = new FZPurchaseMagicFragment();
        fragments.add(funMagicFragment);
        FZPurchasedMagicPresenter funMagicPresenter = new FZPurchasedMagicPresenter(funMagicFragment, new FZPurchasedMagicPresenter.getPurchasedMagicCountListener() {
            @Override
            public void onCount(int num) {

            }
        }, 2);
        // The adapter holds the same list object, so its count and pages follow the fragments
        // list.
        viewPager.setAdapter(new FZCollPageFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(currentPage);
        viewPager.addOnPageChangeListener(this);
        // This keeps up to two pages on each side of the current page alive, so with six pages
        // some are torn down while off screen.
        viewPager.setOffscreenPageLimit(2);
        topBar.setTitles(titles);
        topBar.setLineWidth(FZUtils.dpToPx(mActivity, 20));
        topBar.setMoveLineColor(R.color.white);
        topBar.setTextColors(R.color.c3, R.color.c2);
        topBar.setOnTopTabBarChangeListener(this);
        // For example, if getCurTab() returns 0 and initialIndex is 3, both the tab bar and the
        // pager move to 3; if they already match, nothing changes.
        if (topBar.getCurTab() != initialIndex) {
            topBar.setSelected(initialIndex);
            // The page-change listener is already attached, so this move goes through
            // onPageSelected, which updates currentPage and may send a tracking event.
            viewPager.setCurrentItem(initialIndex);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    /**
     * Adapter that serves the prebuilt page fragments by position through the child fragment
     * manager.
     */
    public class FZCollPageFragmentAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ArrayList<Fragment> fragments;

        public FZCollPageFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19704, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19703, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // This returns the instance already built in initView; FragmentPagerAdapter asks for
            // it only when its manager holds no fragment for that position.
            return fragments.get(position);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 19700, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the scroll progress between position and position + 1 to the tab bar so its line
        // follows the swipe.
        topBar.moveLine(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19701, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        currentPage = position;
        topBar.setCurTab(position);
        // Only pages 0, 1 and 4 send a "purchased_click" event, each with its own click_location
        // label; pages 2, 3 and 5 send nothing.
        if (position == 0) {
            HashMap map = CommonHelper.hashMapOfOne("click_location", "专辑");
            MineProviderManager.getInstance().mTrackProvider.track("purchased_click", map);
        } else if (position == 1) {
            HashMap map = CommonHelper.hashMapOfOne("click_location", "主线课");
            MineProviderManager.getInstance().mTrackProvider.track("purchased_click", map);
        }  else if (position == 4) {
            // the cartoon tab is added after the magic tab
            HashMap map = CommonHelper.hashMapOfOne("click_location", "动画课");
            MineProviderManager.getInstance().mTrackProvider.track("purchased_click", map);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
