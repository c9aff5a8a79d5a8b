/*
 * Shows VIP privileges as swipeable pages, one fragment each, with a row of dot indicators, a
 * title showing the current privilege's description and a button whose label depends on the user's
 * VIP level. The list comes either from the launch extras or, when those are empty, from
 * VipNetApi. Both paths drop economize privileges before setupPages builds the fragments, the
 * points and the pager. mIndex is the shared current position that ties the list, the fragments
 * and the points together. ScaleTransformer enlarges pages while scrolling, and on selection it
 * updates mIndex, the title, the button and the dots.
 */
package com.fz.childmodule.vip.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.FZPoint;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.vh.FZPointVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity会员权益点
 */

public class FZPrivilegeDetailActivity extends FZBaseActivity implements View.OnClickListener {
    public TextView openVipButton;
    public ViewPager pager;
    public RecyclerView pointList;
    public ViewGroup rootLayout;

    public PrivilegeAdapter pagerAdapter;
    public CommonRecyclerAdapter<FZPoint> pointAdapter;
    /**
     * Filled by setupPages; PrivilegeAdapter takes its count and items from this list, and
     * ScaleTransformer reaches each page's rootLayout through it.
     */
    public List<FZPrivilegeDetailFragment> fragments = new ArrayList<>();
    /**
     * Holds one point per fragment; selectPoint marks at most one of them as selected.
     */
    public List<FZPoint> points = new ArrayList<>();

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    /**
     * Position in the filtered mPrivileges. It is injected from key_title, remapped in onCreate or
     * looked up by description after a network load, and updated on every page selection.
     */
    @Autowired(name = "key_title") public int mIndex;
    @Autowired(name = "key_privileges") public ArrayList<VipPrivilege> mPrivileges;
    @Autowired(name = "key_is_from_payactivity") public boolean mIsFromPayActivity;
    /**
     * Set only through jumpWithDesc; it is used once after a network load to pick the starting
     * page.
     */
    @Autowired(name = "key_desc") public String mItemDesc;

    public FZEmptyView emptyView;
    /**
     * Holds the load subscription so onDestroy can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Passes no privilege list, so onCreate loads the list from the network and opens the page
     * whose desc equals desc, or page 0 if none matches.
     */
    public static OriginJump jumpWithDesc(Context context, String desc, boolean isFromPayActivity) {
        return CommonHelper.originJumpWithString(context, FZPrivilegeDetailActivity.class,
                "key_desc", desc).putExtra("key_is_from_payactivity", isFromPayActivity);
    }

    public static OriginJump jumpWithPrivileges(Context context, ArrayList<VipPrivilege> privileges, int index) {
        return jumpWithPrivileges(context, privileges, index, false);
    }

    /**
     * The index has to be valid in the unfiltered list, because onCreate reads it before economize
     * items are removed.
     */
    public static OriginJump jumpWithPrivileges(Context context, ArrayList<VipPrivilege> privileges, int index, boolean isFromPayActivity) {
        return new OriginJump(context, FZPrivilegeDetailActivity.class)
                .putExtra("key_privileges", privileges).
                        putExtra("key_title", index).
                        putExtra("key_is_from_payactivity", isFromPayActivity);
    }

    @Override public String getTrackName() {
        return "会员权益介绍";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_fz_activity_privilege_detail);
        // Runs before the fields are read below; without it mPrivileges, mIndex and both providers
        // stay unset.
        ARouter.getInstance().inject(this);
        pager = (ViewPager) findViewById(R.id.pager);
        pointList = (RecyclerView) findViewById(R.id.rv_point);
        rootLayout = (ViewGroup) findViewById(R.id.layoutRoot);
        openVipButton = (TextView) findViewById(R.id.tv_open_vip);
        openVipButton.setOnClickListener(this);
        emptyView = new FZEmptyView(this);
        // The empty view shows loading until a successful load hides it or a failed one shows the
        // error state.
        emptyView.attachTo(rootLayout);
        emptyView.showLoading();
        // Retry shows loading again and sends a new request; the failure callback sets up this
        // retry path.
        emptyView.setRetryListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                emptyView.showLoading();
                loadPrivileges();
            }
        });
        // With no passed-in list the page starts loading; otherwise it hides the loading view and
        // shows the passed list, without economize items, at once.
        if (Utils.isListEmpty(mPrivileges)) {
            loadPrivileges();
        } else {
            emptyView.hide();
            String desc = mPrivileges.get(mIndex).desc;
            // The selected item is taken from the unfiltered list. If it was an economize item,
            // indexOf on the filtered list gives -1 and Math.max turns that into 0. Example: with
            // [A, E, B], E economize and mIndex 2, selected is B, the filtered list is [A, B] and
            // mIndex becomes 1.
            VipPrivilege selected = mPrivileges.get(mIndex);
            mPrivileges = new ArrayList<>(removeEconomizePrivilege(mPrivileges));
            mIndex = Math.max(0, mPrivileges.indexOf(selected));
            setupPages();
        }
    }

    /**
     * Only non-economize privileges get a fragment and a point; mPrivileges is already filtered
     * when this runs, so fragments, points and mPrivileges have the same length.
     */
    public final void setupPages() {
        for (VipPrivilege privilege : mPrivileges) {
            fragments.add(FZPrivilegeDetailFragment.newInstance(privilege));
        }
        openVipButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < fragments.size(); i++) {
            FZPoint point = new FZPoint();
            points.add(point);
        }
        // Sets the dot flags before pointAdapter is created, so the first binding already shows
        // the right dot.
        selectPoint(mIndex);
        pagerAdapter = new PrivilegeAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The ScaleTransformer constructor registers it as a page change listener, and its
        // transformPage does nothing. Scaling and selection handling run through its listener
        // callbacks.
        pager.setPageTransformer(false, new ScaleTransformer());
        // This listener only updates the title; dots, button text and mIndex are handled by
        // ScaleTransformer.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                mTvTitle.setText(mPrivileges.get(position).desc);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // mIndex indexes mPrivileges, which matches the fragment list; an out-of-range mIndex
        // throws here.
        mTvTitle.setText(mPrivileges.get(mIndex).desc);
        pager.setCurrentItem(mIndex);
        openVipButton.setVisibility(View.VISIBLE);
        mTvTitle.setText(mPrivileges.get(mIndex).desc);
        pager.setCurrentItem(mIndex);
        // The label reflects the starting privilege; later pages update it in
        // ScaleTransformer.onPageSelected.
        openVipButton.setText(buildButtonText(mIndex));
        pointAdapter = new CommonRecyclerAdapter<FZPoint>(points) {

            @Override public BaseViewHolder<FZPoint> createViewHolder(int viewType) {
                return new FZPointVH();
            }
        };
        // Lays the dots out in a horizontal row.
        pointList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        pointList.setAdapter(pointAdapter);
    }

    /**
     * Returns a new list in the original order without the economize items; the input list is left
     * unchanged, and an empty input gives an empty result.
     */
    private List<VipPrivilege> removeEconomizePrivilege(List<VipPrivilege> privileges) {
        ArrayList<VipPrivilege> vipPrivileges = new ArrayList<>();
        for (int i = 0; i < privileges.size(); i++) {
            if (!privileges.get(i).isEconomize()) {
                vipPrivileges.add(privileges.get(i));
            }
        }
        return vipPrivileges;
    }

    public void loadPrivileges() {
        // The request is added to disposables so it can be cancelled in onDestroy.
        disposables.add(FZNetBaseSubscription.subscribe(new VipNetApi().loadVipPrivileges(),
                new FZNetBaseSubscriber<FZResponse<List<VipPrivilege>>>() {

                    @Override public void onSuccess(FZResponse<List<VipPrivilege>> pResponse) {
                        super.onSuccess(pResponse);
                        emptyView.hide();
                        mPrivileges = new ArrayList<>();
                        mPrivileges = new ArrayList<>(removeEconomizePrivilege(pResponse.data));
                        // Without a description, mIndex keeps its injected key_title value, which
                        // is 0 when the extra is absent.
                        if (!TextUtils.isEmpty(mItemDesc)) {
                            mIndex = buildItemIndexWithDesc();
                            // Cleared so the description lookup happens only on the first
                            // successful load.
                            mItemDesc = null;
                        }
                        setupPages();
                    }

                    @Override public void onFail(String errorMsg) {
                        emptyView.showError();
                    }
                }));
    }

    /**
     * 假如设置的Item描述为空或者没找到对应的Item则设置Item下标为0
     *
     * @return Item下标
     */
    private int buildItemIndexWithDesc() {
        if (TextUtils.isEmpty(mItemDesc) || Utils.isListEmpty(mPrivileges)) {
            return 0;
        }
        // Searches the already filtered list, so the index matches the fragment positions; the
        // first exact match wins.
        for (int i = 0; i < mPrivileges.size(); i++) {
            VipPrivilege privilege = mPrivileges.get(i);
            if (mItemDesc.equals(privilege.desc)) {
                return i;
            }
        }
        return 0;
    }

    @Override public void onDestroy() {
        try {
            // Stops delivery of a pending load result; any exception from disposing is ignored so
            // super.onDestroy still runs.
            disposables.dispose();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Flags only the matching index and clears the others; an out-of-range index leaves all points
     * unselected. Callers must notify pointAdapter afterwards.
     */
    public final void selectPoint(int selected) {
        for (int i = 0; i < points.size(); i++) {
            points.get(i).isSelected = i == selected;
        }
    }

    @Override public void onClick(View v) {
        if (v == openVipButton) {
            // Tracking failures are swallowed so finish() always runs.
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("vip_open_pay_sourse", "会员介绍页");
                mTrackProvider.track("vip_open_pay", params);
            } catch (Exception e) {
            }
            finish();
        }
    }

    /**
     * An SVIP user gets the same label on every page. A VIP user gets an upgrade label on SVIP
     * privileges and a renewal label otherwise, and other users get an open label for the
     * privilege's tier. An empty list or an out-of-range index falls through to the final label.
     * Example: a non-VIP user with privilegeIndex 2 on a two-item list reaches the last return.
     */
    public final String buildButtonText(int privilegeIndex) {
        if (mLoginProvider.getUser().isSVip()) {
            return "续费SVIP";
        }
        if (mLoginProvider.getUser().isVip()) {
            if (!Utils.isListEmpty(mPrivileges) && mPrivileges.size() > privilegeIndex) {
                if (mPrivileges.get(privilegeIndex).isBelongSvip()) {
                    return "升级SVIP";
                } else {
                    return "续费VIP";
                }
            }
        } else {
            if (!Utils.isListEmpty(mPrivileges) && mPrivileges.size() > privilegeIndex) {
                if (mPrivileges.get(privilegeIndex).isBelongSvip()) {
                    return "开通SVIP";
                } else {
                    return "开通VIP";
                }
            }
        }
        return "开通SVIP";
    }


    /**
     * Hands back the fragments already built in setupPages instead of creating new ones per
     * position.
     */
    public class PrivilegeAdapter extends FragmentStatePagerAdapter {

        public PrivilegeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * May return null; ScaleTransformer checks for that before scaling.
         */
        public View getPageView(int position) {
            return fragments.get(position).rootLayout;
        }

        /**
         * Count comes from fragments, so getItem always has a fragment for each position.
         */
        @Override public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 翻页时候的放大效果
     */
    public class ScaleTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

        /**
         * Offset from the previous scroll callback, compared with the new one to tell the scroll
         * direction.
         */
        public float lastPositionOffset;

        public ScaleTransformer() {
            pager.addOnPageChangeListener(this);
        }

        @Override public void transformPage(View page, float position) {

        }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            float start;
            int posC;
            int posN;
            // A falling offset means the scroll is moving back toward position, so the page at
            // position+1 is treated as current.
            if (lastPositionOffset > positionOffset) {
                posC = position + 1;
                posN = position;
                start = 1 - positionOffset;
            } else {
                posC = position;
                posN = position + 1;
                start = positionOffset;
            }
            // At the last page position+1 is past the end, so the current page is clamped to the
            // last index.
            if (posC > pagerAdapter.getCount()-1) {
                posC = pagerAdapter.getCount()-1;
            }
            View view = pagerAdapter.getPageView(posC);
            if (view != null) {
                // The current page shrinks from 1.1 and the next page grows toward 1.1. Example: a
                // forward scroll at offset 0.3 gives the current page 1.07 and the next page 1.03.
                float scale = (float) (1.0 + 0.1 * (1 - start));
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            // There is no next page past the last one to scale.
            if (posN > pagerAdapter.getCount()-1) {
                return;
            }
            View viewN = pagerAdapter.getPageView(posN);
            if (viewN != null) {
                float scale = (float) (1.0 + 0.1 * start);
                viewN.setScaleX(scale);
                viewN.setScaleY(scale);
            }
            lastPositionOffset = positionOffset;
        }

        /**
         * pointAdapter is assigned later in setupPages than this listener is registered, so a
         * selection during setup skips updating the dots.
         */
        @Override public void onPageSelected(int position) {
            mIndex = position;
            mTvTitle.setText(mPrivileges.get(position).desc);
            openVipButton.setText(buildButtonText(mIndex));
            if (pointAdapter != null) {
                selectPoint(position);
                pointAdapter.notifyDataSetChanged();
            }
        }

        @Override public void onPageScrollStateChanged(int state) {

        }
    }

}
