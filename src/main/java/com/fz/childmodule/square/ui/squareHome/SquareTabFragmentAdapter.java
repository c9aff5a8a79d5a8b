/*
 * Feeds a ViewPager three fixed pages: a hot list, a vip page taken from the vip module's
 * provider, and the album category page. The constructor injects the provider first, then builds
 * each fragment once. getItem hands back those same instances, while the titles and page count
 * come from tabTitles.
 */
package com.fz.childmodule.square.ui.squareHome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.square.ui.squareHome.albumSort.AlbumFragment;
import com.fz.childmodule.square.ui.squareHome.hot.HotFragment;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;

public class SquareTabFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;

    public Fragment vipFragment;
    public HotFragment hotFragment;
    public AlbumFragment albumFragment;
    public String[] tabTitles = new String[]{"热门推荐", "会员专区", "专辑分类"};

    public SquareTabFragmentAdapter(FragmentManager fm) {
        super(fm);
        ARouter.getInstance().inject(this);
        hotFragment = HotFragment.newInstance();
        vipFragment = mIVipProvider.getVipFragment();
        albumFragment = AlbumFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0 maps to hot and 1 to vip; every other index, such as 2, falls through to
        // album.
        if (position == 0) {
            fragment = hotFragment;
        } else if (position == 1) {
            fragment = vipFragment;
        } else {
            fragment = albumFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabTitles directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        // The page count follows the title array (three entries), so adding a tab needs both a new
        // title and a new getItem branch.
        return tabTitles.length;
    }
}
