/*
 * Shows VIP privileges one per page in a swipeable pager, with a button that opens the VIP payment
 * screen or closes this one. The privilege list and start page come from the launching intent's
 * extras; if no list arrives, the screen shows a loading view and fetches privilege groups from
 * the API, flattening them into one list. setupPager then builds one fragment per privilege and
 * wires a scroll listener that enlarges the page in focus. The request is held in subscriptions
 * and cancelled in onDestroy.
 */
package refactor.business.me.vip_privilege;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.login.LoginManager;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.service.net.ApiManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.analytics.EventTracker;

/**
 * 会员特权详情
 */
public class FZPrivilegeDetailActivity extends FZBaseActivity {

    /**
     * Filled from the "privileges" extra or by loadPrivileges; when null or empty, initView
     * fetches it over the network.
     */
    ArrayList<FZPrivilegeWrapper.Privilege> privileges;
    /**
     * Defaults to 0 when no "index" extra is given, and must be below privileges.size() or
     * setupPager throws on privileges.get.
     */
    int initialIndex;

    /**
     * When true, the open-VIP button just closes this screen instead of starting the payment
     * activity.
     */
    boolean isPayBack;

    @BindView(R.id.layoutRoot)
    LinearLayout mLayoutRoot;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.pager)
    ViewPager mPager;

    /**
     * Holds one fragment per privilege in the same order, so a pager position indexes both lists
     * alike.
     */
    private List<FZPrivilegeDetailFragment> fragments = new ArrayList<>();
    private PrivilegePagerAdapter pagerAdapter;
    private rx.h.b_2 subscriptions = new rx.h.b_2();
    /**
     * Created only on the network path, so loadPrivileges must not run before initView has created
     * it.
     */
    private FZEmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_privilege_detail);
        ButterKnife.bind(this);
        IntentRouter.bind(this);
        initView();
    }

    /**
     * Uses a list passed in by the caller as is; otherwise it shows loading and fetches, and
     * tapping the error view shows loading again and retries.
     */
    private void initView() {
        if (privileges != null && privileges.size() > 0) {
            setupPager();

        } else {
            emptyView = new FZEmptyView(this);
            emptyView.attachTo(mLayoutRoot);
            emptyView.showLoading();
            emptyView.setErrorClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emptyView.showLoading();
                    loadPrivileges();
                }
            });
            loadPrivileges();
        }
    }

    /**
     * Builds every page fragment up front, installs the adapter, then selects the start page and
     * labels the button.
     */
    private void setupPager() {
        for (FZPrivilegeWrapper.Privilege p : privileges) {
            fragments.add(FZPrivilegeDetailFragment.newInstance(p));
        }
        pagerAdapter = new PrivilegePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mPager.setPageTransformer(false, new PageScaleTransformer());

        // Keeps the title in step with the selected page's desc as the user swipes.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvTitle.setText(privileges.get(position).desc);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the title directly because setCurrentItem on the start page may not call
        // onPageSelected, for example when initialIndex is 0.
        mTvTitle.setText(privileges.get(initialIndex).desc);
        mPager.setCurrentItem(initialIndex);

        mTvOpenVip.setVisibility(View.VISIBLE);
        // Members see a renew label; everyone else sees the open-membership label.
        if (LoginManager.getInstance().getUser().isVip()) {
            mTvOpenVip.setText(R.string.vip_renew);
        } else {
            mTvOpenVip.setText(R.string.open_vip_member);
        }
    }

    @OnClick(R.id.tv_open_vip)
    public void onViewClicked() {

        // Tracking errors are swallowed so a failing analytics call cannot stop the button from
        // acting.
        try {
            EventTracker.track("vip_open_pay", "vip_open_pay_sourse", "会员介绍页");
        } catch (Exception e) {
        }

        if (isPayBack) {
            finish();
        } else {
            startActivity(IntentRouter.create(FZIntentCreator.class).vipPayActivity(mActivity));
        }
    }

    /**
     * Scales pages during a swipe from scroll offsets; transformPage does nothing, so all scaling
     * happens in onPageScrolled.
     */
    private class PageScaleTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

        private float lastOffset;

        /**
         * Registers itself as a scroll listener on creation, so constructing it is enough to
         * activate the scaling.
         */
        public PageScaleTransformer() {
            mPager.addOnPageChangeListener(this);
        }

        /**
         * Works out the scroll direction from whether the offset dropped since the last call. In
         * both branches page p ends at (1 - offset) * 0.1 + 1 and page p + 1 at offset * 0.1 + 1:
         * at offset 0.3, p is 1.07 and p + 1 is 1.03, and at rest the current page sits at 1.1.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            boolean leftInScreen = lastOffset > positionOffset;
            float scaleFactor;
            int index;
            if (leftInScreen) {
                index = position + 1;
                scaleFactor = 1 - positionOffset;
            } else {
                index = position;
                position = position + 1;
                scaleFactor = positionOffset;
            }

            // Clamps index to the last page, since index can be position + 1 while the last page
            // is showing.
            index = index > pagerAdapter.getCount() - 1 ? pagerAdapter.getCount() - 1 : index;
            // getViewAt returns null while a fragment's view is not created, hence the null
            // checks.
            View view = pagerAdapter.getViewAt(index);
            if (view != null) {
                view.setScaleX((float) ((1 - scaleFactor) * 0.1 + 1));
                view.setScaleY((float) ((1 - scaleFactor) * 0.1 + 1));
            }
            if (position <= pagerAdapter.getCount() - 1) {
                view = pagerAdapter.getViewAt(position);
                if (view != null) {
                    view.setScaleX((float) (scaleFactor * 0.1 + 1));
                    view.setScaleY((float) (scaleFactor * 0.1 + 1));
                }

                // Updated only when the neighbouring page exists, so the direction test compares
                // against the last in-range offset.
                lastOffset = positionOffset;
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void transformPage(View page, float transformPos) {

        }
    }

    /**
     * Merges every group's list into one list in response order, then builds the pager from it.
     */
    public void loadPrivileges() {
        subscriptions.a(RequestHelper.subscribe(ApiManager.getInstance().getApi().getVipPrivileges(),
                new ResponseCallback<FZResponse<List<FZPrivilegeWrapper>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZPrivilegeWrapper>> response) {
                        super.onSuccess(response);
                        emptyView.hide();
                        List<FZPrivilegeWrapper.Privilege> privilegeList = new ArrayList<>();
                        for (FZPrivilegeWrapper w : response.data) {
                            for (FZPrivilegeWrapper.Privilege privilege : w.list) {
                                privilegeList.add(privilege);
                            }
                        }

                        privileges = new ArrayList<>(privilegeList);
                        setupPager();
                    }

                    @Override
                    public void onFailure(String msg) {
                        emptyView.showError();
                    }
                }));
    }

    /**
     * Unsubscribing stops the callback from touching views after the activity is gone; any
     * exception from it is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            subscriptions.unsubscribe();
        } catch (Exception e) {
        }
    }

    /**
     * Serves the prebuilt fragments rather than creating new ones in getItem.
     */
    private class PrivilegePagerAdapter extends FragmentStatePagerAdapter {
        public PrivilegePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Counts privileges, which matches fragments because setupPager adds exactly one fragment
         * per privilege.
         */
        @Override
        public int getCount() {
            return privileges.size();
        }

        /**
         * Returns the page fragment's root view, or null before that fragment has created its
         * view.
         */
        public View getViewAt(int pos) {
            return fragments.get(pos).getLayoutRoot();
        }
    }
}
