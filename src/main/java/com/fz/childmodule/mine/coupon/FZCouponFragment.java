/*
 * Shows coupons in three tabs (unused, used, expired), each a list fragment paired with its own
 * presenter, inside a view pager kept in step with a top tab bar. Each time the screen resumes it
 * fetches the coupon counts and writes them into the tab titles. When a count differs from the
 * last fetch, it asks that tab's presenter to refresh if the tab has already loaded. The empty
 * view shows loading until the first answer, and an error only if no counts have ever arrived. The
 * static handleCouponClick turns a tapped coupon into navigation based on its url and type.
 */
package com.fz.childmodule.mine.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.FZBaseFragmentAdapter;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class FZCouponFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.topBar)
    public FZTopTabBar mTopTabBar;
    @BindView(R2.id.viewpager)
    public ViewPager mViewPager;
    /**
     * These three lists are index-aligned: index 0 is unused, 1 used, 2 expired. onSuccess reads
     * presenters and tabTitles by those fixed indexes, so the order in init must not change.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<FZCouponPresenter> presenters = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();

    public FZEmptyView emptyView;
    /**
     * Holds the last counts received. It stays null until a response with data arrives, and
     * onSuccess and onFail use that null to decide between showing an error and keeping the old
     * titles.
     */
    public FZCouponNum couponNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17000, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_coupon, container, false);
        // Binding has to happen before init, because init uses mViewPager and mTopTabBar.
        ButterKnife.bind(this, view);
        init();
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachTo(((ViewGroup) view));
        // Loading stays visible until the count request started in onResume answers.
        emptyView.showLoading();
        return view;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The lists are cleared so that a recreated view starts again with exactly three tabs,
        // fragments and presenters, instead of adding to the old ones.
        fragments.clear();
        presenters.clear();
        tabTitles.clear();

        tabTitles.add("未使用");
        FZCouponListFragment fragment = new FZCouponListFragment();
        // Each presenter wraps its list fragment together with the value 0, 1 or 2, matching its
        // tab position.
        presenters.add(new FZCouponPresenter(fragment, 0));
        fragments.add(fragment);

        tabTitles.add("已经使用");
        FZCouponListFragment fragment2 = new FZCouponListFragment();
        presenters.add(new FZCouponPresenter(fragment2, 1));
        fragments.add(fragment2);

        tabTitles.add("已过期");
        FZCouponListFragment fragment3 = new FZCouponListFragment();
        presenters.add(new FZCouponPresenter(fragment3, 2));
        fragments.add(fragment3);
        final FZBaseFragmentAdapter mAdapter = new FZBaseFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page's fragment alive whichever tab is
        // showing.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 17007, new Class[]{int.class, float.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The tab bar's indicator follows the swipe while the pager is still moving.
                mTopTabBar.setScrollPosition(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17008, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mTopTabBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTopTabBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(int tabToPosition) {
                if (PatchProxy.proxy(new Object[]{new Integer(tabToPosition)}, this, changeQuickRedirect, false, 17009, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping a tab moves the pager, and selecting a page moves the tab bar, so both
                // stay on the same index.
                mViewPager.setCurrentItem(tabToPosition);
            }
        });
        mTopTabBar.setTabs(tabTitles);
        // The indicator line is 20dp, converted to pixels for the current screen.
        mTopTabBar.setLineWidth(FZUtils.dpToPx(mActivity, 20));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // A separate patch check here lets a patch replace only the count request and keep the
        // super.onResume call above.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The counts are fetched again on every resume, so returning to this screen refreshes the
        // titles and any tab whose count changed.
        FZNetBaseSubscription.subscribe(new MineModel().getCouponNums(), new FZNetBaseSubscriber<FZResponse<FZCouponNum>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<FZCouponNum> fzCouponNumFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzCouponNumFZResponse}, this, changeQuickRedirect, false, 17010, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any successful response hides loading, even one whose data is null.
                emptyView.hide();
                if (fzCouponNumFZResponse.data != null) {
                    // Counts are compared only after an earlier response. For example, if unused
                    // drops from 3 to 2, only tab 0 is refreshed. The first response just fills in
                    // the titles.
                    if (couponNum != null) {
                        if (couponNum.nouseds != fzCouponNumFZResponse.data.nouseds) {
                            presenters.get(0).refreshIfLoaded();
                        }
                        if (couponNum.useds != fzCouponNumFZResponse.data.useds) {
                            presenters.get(1).refreshIfLoaded();
                        }
                        if (couponNum.expires != fzCouponNumFZResponse.data.expires) {
                            presenters.get(2).refreshIfLoaded();
                        }
                    }
                    couponNum = fzCouponNumFZResponse.data;
                    // Each title is the base tab name followed by the count in parentheses, for
                    // example the unused tab with 2 coupons ends in "(2)".
                    mTopTabBar.setTabTitle(tabTitles.get(0) + "(" + couponNum.nouseds + ")", 0);
                    mTopTabBar.setTabTitle(tabTitles.get(1) + "(" + couponNum.useds + ")", 1);
                    mTopTabBar.setTabTitle(tabTitles.get(2) + "(" + couponNum.expires + ")", 2);
                } else if (couponNum == null) {
                    emptyView.showError();
                }
            }

            @Override
            public void onFail(@Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17011, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure after an earlier success leaves the old titles and pages in place and
                // shows no error.
                if (couponNum == null) {
                    emptyView.showError();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Static, so list items can call it. It launches from the platform provider's current activity
     * rather than a fragment context. A null coupon is ignored, and type 12 is only logged. A
     * non-empty url always wins over type. Type 11 opens href if set, otherwise the common pay
     * screen. Types 1, 9 and 10 open VIP screens, type 4 an album, and type 6 a course pay screen.
     * Any other type does nothing.
     */
    public static void handleCouponClick(FZCoupon couponBean) {
        if (PatchProxy.proxy(new Object[]{couponBean}, null, changeQuickRedirect, true, 17004, new Class[]{FZCoupon.class}, Void.TYPE).isSupported || couponBean == null) {
            return;
        }
        Activity context = MineProviderManager.getInstance().getmPlatformProvider().getCurActivity();
        CommonHelper.logBuilderString(CommonHelper.newBuilderOf("coupon.url == ").append(couponBean.url)
                .append(", coupon.type == ").append(couponBean.type)
                .append(",coupon.user_coupon_id == "), couponBean.user_coupon_id, "FZCouponFragment");

        if(couponBean.type == 12){
            return;
        }

        if (!TextUtils.isEmpty(couponBean.url)) {
            GlobalRouter.getInstance().startWebViewActivity(couponBean.title+"",couponBean.url);
        } else if (couponBean.type == 11) {
            if (!TextUtils.isEmpty(couponBean.href)) {
                GlobalRouter.getInstance().startWebViewActivity(couponBean.title+"",couponBean.href);
            } else {
                context.startActivity(MineProviderManager.getInstance().mCommonPayProvider
                        .getCommonPayActivity(context, couponBean.tyid, 11, "优惠券"));
            }
        } else if (couponBean.type == 10 || couponBean.type == 1 || couponBean.type == 9) {
            // An empty tyid, or one like "3,5" with several ids, opens the VIP coupon screen with
            // user_coupon_id. A single id such as "3" goes straight to payVip.
            if (FZUtils.isEmptyString(couponBean.tyid) || hasMultipleIds(couponBean.tyid)) {
                context.startActivity(MineProviderManager.getInstance().getmVipProvider().createCouponIntent(context, "", couponBean.user_coupon_id));
            } else {
                // The two flags follow the type: type 9 gives true and false, type 10 gives true
                // and true, and type 1 gives false and false.
                context.startActivity(MineProviderManager.getInstance().mCommonPayProvider.payVip(context,
                        couponBean.tyid, couponBean.type == 9 || couponBean.type == 10, couponBean.type == 10, couponBean.user_coupon_id));
            }
        } else if (couponBean.type == 4) {
            context.startActivity(MineProviderManager.getInstance().mDubProvider.openAlbum(context, couponBean.tyid));
        } else if (couponBean.type == 6) {
            context.startActivity(MineProviderManager.getInstance().mCommonPayProvider.getPayMainCourseActivity(context, couponBean.tyid));
        }
    }

    /**
     * A comma marks a list of several ids. It is called only after isEmptyString has returned
     * false for tyid.
     */
    private static boolean hasMultipleIds(String tyid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tyid}, null, changeQuickRedirect, true, 17006, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return tyid.contains(",");
    }
}
