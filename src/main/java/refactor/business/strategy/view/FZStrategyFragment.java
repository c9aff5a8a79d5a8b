/*
 * Shows a strategy album detail screen: a collapsing header with cover, learner count, album title
 * and a buy bar, above a two-page ViewPager whose page fragments are supplied from outside through
 * addFragment. The presenter pushes loaded data into showStrategyDetail, which fills the header,
 * decides whether the buy bar appears and forwards the info to pages 0 and 1. Share and pay read
 * the presenter's cached detail info rather than anything held here. setChildFragmentManager only
 * takes effect if called before onCreateView builds the adapter, and both pages must be added
 * before detail data arrives.
 */
package refactor.business.strategy.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.Room.Share.weiboshare.ShareActivity;
import com.prilavex.child.peiyin.share.model.ShareParams;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.login.LoginManager;
import refactor.business.pay.FZPayActivity;
import refactor.business.strategy.contract.FZStrategyContract;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.thirdParty.image.ImageLoader2;

public class FZStrategyFragment extends FZBaseFragment<FZStrategyContract.IPresenter>
        implements FZStrategyContract.StrategyView {

    @BindView(R.id.topBar)
    FZTopTabBar mTopBar;
    @BindView(R.id.img_cover)
    ImageView mImgStrategyCover;
    @BindView(R.id.textVipFree)
    TextView textVipFree;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(cn.galvetor.fltv.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.img_back_normal)
    ImageView mImgBackNormal;
    @BindView(R.id.img_share_normal)
    ImageView mImgShareNormal;
    @BindView(R.id.tv_learn_count)
    TextView mTvLearnCount;
    @BindView(R.id.tv_album_title)
    TextView mTvAlbumTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;
    @BindView(R.id.layout_buy)
    View mLayoutBuy;
    @BindView(R.id.start_buy)
    TextView mTvStartBuy;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The adapter is given this same list, so fragments added here become pager pages; entry 0
     * must be an FZStrategyDescFragment and entry 1 an FZStrategyContentFragment, or the casts in
     * showStrategyDetail and showVipFreeAdded throw.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Optional manager for the pager adapter; while it is null the fragment's own child fragment
     * manager is used.
     */
    private FragmentManager fragmentManager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_strategy, container, false);
        ButterKnife.bind(this, rootView);
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("讲解介绍");
        tabs.add("讲解内容");
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        // The tab bar is widened to 160dp plus half the leftover screen width; for example, a
        // 1080px screen where 160dp is 480px gives emptySpace 300 and a bar width of 780px.
        float emptySpace = (DensityUtil.getScreenWidth(mActivity) - DensityUtil.dip2px(mActivity, 160)) / 2;
        lp.width = (int) (emptySpace + DensityUtil.dip2px(mActivity, 160));
        mTopBar.setLayoutParams(lp);
        // The second argument is two thirds of emptySpace converted back to dp; 300px gives 200px
        // before conversion.
        mTopBar.setTitles(tabs, DensityUtil.px2dip(mActivity, (int) (emptySpace / 3 * 2)));
        mTopBar.setOnTopTabBarChangeListener(new FZTopTabBar.TabChangeListener() {
            @Override
            public void onTabChanged(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        StrategyPagerAdapter adapter = new StrategyPagerAdapter(fragmentManager == null ? getChildFragmentManager() : fragmentManager, fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both page fragments alive while switching.
        mViewPager.setOffscreenPageLimit(2);
        // Pager scrolling and selection are mirrored back into the tab bar, while tab taps drive
        // the pager, so the two stay in step both ways.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTopBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mTopBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // From KitKat on, the toolbar is pushed down by the status bar height so its icons and
        // title sit below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity), 0, 0);
        }
        //监听AppBarLayout偏移
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (appBarLayout != null) {
                    // The header counts as collapsed once its visible height (height plus the
                    // negative offset) is at most twice the toolbar height; with a 600px app bar
                    // and a 150px toolbar that happens at an offset of -300 or lower.
                    boolean isScroll = (appBarLayout.getHeight() + verticalOffset <= mToolbar.getHeight() * 2);
                    if (isScroll) {
                        // Where light status bar mode is unsupported, the bar is first set to
                        // black before setLightMode is called.
                        if (!StatusBarUtil.isLightModeSupported()) {
                            StatusBarUtil.setStatusBarColor(mActivity, Color.BLACK, 0);
                        }
                        StatusBarUtil.setLightMode(mActivity);
                        // Two icon sets exist for back and share; collapsed shows mImgBack and
                        // mImgShare, expanded shows the _normal variants, and the title only
                        // appears when collapsed.
                        mImgBackNormal.setVisibility(View.GONE);
                        mImgShareNormal.setVisibility(View.GONE);
                        mImgBack.setVisibility(View.VISIBLE);
                        mImgShare.setVisibility(View.VISIBLE);
                    } else {
                        StatusBarUtil.setStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                        StatusBarUtil.setDarkMode(mActivity);
                        mImgBackNormal.setVisibility(View.VISIBLE);
                        mImgShareNormal.setVisibility(View.VISIBLE);
                        mImgBack.setVisibility(View.GONE);
                        mImgShare.setVisibility(View.GONE);
                    }
                    mTvTitle.setVisibility(isScroll ? View.VISIBLE : View.GONE);
                }
            }
        });
        setupEmptyView((ViewGroup) rootView);
        return rootView;

    }

    private void setupEmptyView(ViewGroup rootView) {
        emptyView = new FZEmptyView(mActivity);
        emptyView.getRootView().setBackgroundColor(getResources().getColor(R.color.c9));
        emptyView.attachTo(rootView);
        emptyView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error state simply asks the presenter to subscribe again,
                // reloading the detail.
                mPresenter.subscribe();
            }
        });
    }

    @Override
    public void showStrategyDetail(FZStrategyDetailInfo info) {
        if (info != null) {
            ViewGroup.LayoutParams lp = mImgStrategyCover.getLayoutParams();
            // Cover height uses a 34:64 ratio of screen width in integer arithmetic, so 1080px
            // gives 36720 / 64 = 573px.
            lp.height = DensityUtil.getScreenWidth(mActivity) * 34 / 64;
            mImgStrategyCover.setLayoutParams(lp);
            ImageLoader2.getInstance()
                    .loadImage(this, mImgStrategyCover,
                            info.strate_pic, R.drawable.img_default_cover,
                            R.drawable.img_default_cover);
            mTvLearnCount.setText("学习：" + info.getFormatStudyNum());
            mTvAlbumTitle.setText(getString(R.string.strategy_title, info.album_title));
            mTvTitle.setText(R.string.strategy_detail);
            textVipFree.setVisibility(View.GONE);
            // The buy bar appears only when the album is not free, not already bought, and not
            // covered by VIP-free access for a VIP user.
            if (!info.isFree() && !info.isBuy() && !(info.isVipFree() && LoginManager.getInstance().getUser().isVip())) {
                mLayoutBuy.setVisibility(View.VISIBLE);
                mTvStartBuy.setText(getString(R.string.start_buy_now));
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder(info.strate_price + "元");
                // The size span covers every character but the trailing 元, so only the number is
                // drawn at 20dp; "9.9元" has length 4 and gets a span from 0 to 3.
                priceBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 20)),
                        0, priceBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvPrice.setText(priceBuilder);
                if (info.isVipFree()) {
                    mTvVipPrice.setText(getString(R.string.vip_free));
                } else {
                    mTvVipPrice.setText(getString(R.string.vip_price_, info.strate_vip_price));
                }
            } else {
                mLayoutBuy.setVisibility(View.GONE);
                if (info.isVipFree() && LoginManager.getInstance().getUser().isVip()) {
                    textVipFree.setVisibility(View.VISIBLE);
                    // A VIP viewing a VIP-free album is marked as bought on this info object
                    // before it is passed to the pages below, so they see it as owned.
                    info.strate_isbuy = 1;
                }
            }
            FZStrategyDescFragment descFragment = (FZStrategyDescFragment) fragments.get(0);
            descFragment.showDetailInfo(info);
            FZStrategyContentFragment contentFragment = (FZStrategyContentFragment) fragments.get(1);
            contentFragment.showDetailInfo(info);
        }
    }

    /**
     * Both back icons and both share icons are handled alike, since only one of each pair is
     * visible depending on the header's collapse state.
     */
    @OnClick({R.id.img_back, R.id.img_back_normal, R.id.img_share, R.id.img_share_normal, R.id.start_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_normal:
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.img_share_normal:
            case R.id.img_share:
                share();
                break;
            case R.id.start_buy:
                pay();
                break;
        }
    }

    private void share() {
        // Sharing does nothing until the presenter holds loaded detail info.
        if (mPresenter.getStrategyDetailInfo() != null) {
            FZStrategyDetailInfo info = mPresenter.getStrategyDetailInfo();
            ViewUtils.cacheDrawable(mImgStrategyCover.getDrawable());
            ShareParams shareParams = new ShareParams.ShareParamsBuilder()
                    .setTitle(info.share_title)
                    .setDescription(info.share_description)
                    .setImageUrl(info.share_pic)
                    .putExtra("share_manner", "名师讲解")
                    .putExtra("share_title", info.share_title + "")
                    .putExtra("album_title", info.album_title + "")
                    .setType(4)
                    .setUrl(info.share_url)
                    .build();
            mActivity.startActivity(ShareActivity.createIntent(mActivity, shareParams));

        }
    }

    private void pay() {
        // Payment starts only when checkNeedLogin(true) returns false; the prices are parsed from
        // the info's string fields, and request code 100 is used.
        if (!LoginManager.getInstance().checkNeedLogin(true)) {
            FZStrategyDetailInfo info = mPresenter.getStrategyDetailInfo();
            startActivityForResult(FZPayActivity.createIntent(mActivity, info.album_title,
                    Float.parseFloat(info.strate_price),
                    Float.parseFloat(info.strate_vip_price),
                    info.course_num,
                    info.album_id
            ), 100);
        }
    }

    @Override
    public void showVipFreeAdded() {
        showToast(R.string.vip_free_add_tip);
        // After VIP-free access is added, the presenter's cached info is marked bought, the buy
        // bar is hidden and only the content page is refreshed.
        mPresenter.getStrategyDetailInfo().strate_isbuy = 1;
        mLayoutBuy.setVisibility(View.GONE);
        FZStrategyContentFragment contentFragment = (FZStrategyContentFragment) fragments.get(1);
        contentFragment.showDetailInfo(mPresenter.getStrategyDetailInfo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result whose code equals this fixed value hides the buy button, whatever the request
        // code was.
        if (resultCode == 1609280946) {
            mTvStartBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Read only in onCreateView, so calling this afterwards has no effect on the existing adapter.
     */
    public void setChildFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Serves pages straight from the shared fragment list; page count is the list size at the time
     * the pager asks.
     */
    private class StrategyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public StrategyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * Appends to the list the adapter reads; the adapter is not notified here.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Created in setupEmptyView during onCreateView, so the state methods below rely on the view
     * having been created first.
     */
    private FZEmptyView emptyView;

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The overlay is hidden whether isLoading is true or false.
        emptyView.hide();
    }

    @Override
    public void showEmptyState() {
        emptyView.showEmpty();
    }

    @Override
    public void showErrorState() {
        emptyView.showError();

    }

    @Override
    public void hideState() {
        // hideState hides the state overlay on the empty view.
        emptyView.hide();
    }
}
