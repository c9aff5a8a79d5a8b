/*
 * Renders the SVIP coupon section: the constructor injects the login and track providers through
 * ARouter and keeps the jump source and claim callback, findView binds the views, and bindData
 * fills the titles, the voucher list and the horizontal adapter. voucherList is shared by
 * reference with the adapter and with the item click listener in VipCouponVH$1, which reads it by
 * position and calls back through callback to claim. Exposure events fire on each accepted bind,
 * and click events go through trackCouponClick; the jump source picks the show location and, for
 * clicks, the event name. findView must run before bindData, since binding writes to the views it
 * finds.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.SVipVoucher;
import com.fz.childmodule.vip.data.javaenum.JumpFrom;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.data.javaimpl.IVoucherData;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券
 */

public class VipCouponVH extends MyBaseViewHolder implements View.OnClickListener {

    /**
     * Hot-fix slot; when a patch is loaded here, each PatchProxy.proxy check below reports it
     * supported and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ARouter.inject; coupon taps use it for the guest and SVIP checks.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    /**
     * The adapter holds this same list object, so bindData refills it in place rather than
     * replacing it.
     */
    public List<SVipVoucher> voucherList = new ArrayList<>();
    /**
     * Receives the voucher id when an SVIP user taps a live coupon that is not yet claimed.
     */
    public Callback callback;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ViewGroup moreLayout;
    public TextView subTitleView;
    public CommonRecyclerAdapter adapter;
    /**
     * The values "会员主页" and "会员中心" choose the show location in tracking; for any other value
     * trackCouponClick sends nothing and trackCouponShow omits the location.
     */
    @JumpFrom
    public String jumpFrom;
    /**
     * Null until the first bind that passes hasValidData; onClick reads its title inside a try, so
     * a tap before then is caught there.
     */
    public IVipModuleDataItem item;

    /**
     * Injecting first makes the providers available as soon as the holder exists.
     */
    public VipCouponVH(@JumpFrom String jumpFrom, @NonNull Callback callback) {
        ARouter.getInstance().inject(this);
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }

    @Override
    public void findView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26973, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Injects again, so the providers are looked up anew whenever views are found.
        ARouter.getInstance().inject(this);
        ImageView imageView = (ImageView) v.findViewById(R.id.mImageIcon);
        titleView = (TextView) v.findViewById(R.id.mTvTitle);
        recyclerView = (RecyclerView) v.findViewById(R.id.mRecyclerView);
        moreLayout = (ViewGroup) v.findViewById(R.id.mLayoutMore);
        // Only the more layout is wired here; coupon taps go through the adapter listener set in
        // bindData.
        moreLayout.setOnClickListener(this);
        subTitleView = (TextView) v.findViewById(R.id.mTvSubTitle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_voucher;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // On a patched call the click is still reported to the Sensors helper before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26974, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the more layout sends square_member_more, with the bound module's title; every
        // click is reported to the Sensors helper below.
        if (v == moreLayout) {
            try {
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("module_name", item.getTitle());
                maps.put("click_location", "查看更多");
                mTrackProvider.track("square_member_more", maps);
            } catch (Exception e) {

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 26980,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        IVipModuleDataItem m = (IVipModuleDataItem) item;
        // The body runs only when no patch takes it and hasValidData accepts the voucher list;
        // otherwise the views keep what the last accepted bind showed.
        if (!PatchProxy.proxy(new Object[]{m, new Integer(position)}, this, changeQuickRedirect, false, 26975,
                new Class[]{IVipModuleDataItem.class, int.class}, void.class).isSupported
                && hasValidData(m.getVoucherDataList())) {
            this.item = m;
            titleView.setText(m.getTitle());
            subTitleView.setText(m.getSubTitle());
            // A fresh horizontal layout manager is set on each accepted bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The divider is added only once; without this check every bind of a recycled holder
            // would stack another 10 dp gap.
            if (recyclerView.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(mContext, 10), 0);
                decoration.applyFirstOffset = true;
                recyclerView.addItemDecoration(decoration);
            }
            // Clear and addAll keep the list object the adapter holds, so notifyDataSetChanged
            // below sees the new vouchers.
            voucherList.clear();
            voucherList.addAll(m.getVoucherDataList());

            // The first call reads the new data directly; the second iterates voucherList, so it
            // must come after the refill above.
            trackCouponShow(m.getVoucherDataList());
            trackCouponShow("曝光", "");


            // The adapter is built on the first accepted bind, taken from a patch if one supplies
            // it, and reused afterwards.
            if (adapter == null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26979,
                        new Class[0], CommonRecyclerAdapter.class);
                if (result.isSupported) {
                    adapter = (CommonRecyclerAdapter) result.result;
                } else {
                    adapter = new VipCouponVH$2(this);
                }
                adapter.setDatas(voucherList);
                // The listener reads voucherList by position, which stays in step because the
                // adapter shows that same list.
                adapter.setOnItemClickListener(new VipCouponVH$1(this));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 埋点
     */
    private void trackCouponShow(String name, String click_feedback) {
        if (PatchProxy.proxy(new Object[]{name, click_feedback}, this, changeQuickRedirect, false, 26977,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        // Sends one member_center_coupon event per voucher, with name as the behavior. For
        // example, three vouchers bound from "会员主页" give three events with show location 广场会员专区,
        // then the single browse event below. Each voucher has its own try, so a failure skips
        // only that voucher.
        if (!voucherList.isEmpty()) {
            for (int i = 0; i < voucherList.size(); i++) {

                try {
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("nterbehavior", name);
                    if ("会员主页".equals(jumpFrom)) {
                        maps.put("show_location", "广场会员专区");
                    } else if ("会员中心".equals(jumpFrom)) {
                        maps.put("show_location", "会员中心");
                    }

                    if (voucherList.get(i).isReceived()) {
                        maps.put("coupon__status", "已领");
                    } else {
                        maps.put("coupon__status", "未领");
                    }
                    maps.put("coupon__id", voucherList.get(i).coupon_id);
                    maps.put("commend_type", voucherList.get(i).title);
                    maps.put("coupon__title", voucherList.get(i).description);

                    TrackDotUtil.track(maps, "member_center_coupon");
                } catch (Exception e) {

                }


            }
        }

        // The browse event is sent once per call, even for an empty list, and carries no
        // page_source for other jump sources.
        try {
            HashMap<String, Object> maps = new HashMap<>();
            if ("会员主页".equals(jumpFrom)) {
                maps.put("page_source", "广场会员专区");
            } else if ("会员中心".equals(jumpFrom)) {
                maps.put("page_source", "会员中心");
            }
            TrackDotUtil.track(maps, "member_coupon_list_browse");
        } catch (Exception e) {

        }


    }

    /**
     * Static so the click listener can call it with the holder; a static patch check runs first,
     * then one on vh.
     */
    public static void trackCouponClick(VipCouponVH vh, IVoucherData data, String click_feedback) {
        if (PatchProxy.proxy(new Object[]{vh, data, click_feedback}, null, changeQuickRedirect, true, 26981,
                new Class[]{VipCouponVH.class, IVoucherData.class, String.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{data, click_feedback}, vh, changeQuickRedirect, false, 26976,
                new Class[]{IVoucherData.class, String.class}, void.class).isSupported) {
            return;
        }

        // Builds a click event from the coupon's status, id, type and name; with jumpFrom "会员中心"
        // it goes to member_center_coupon with show location 会员中心, and with an unmatched source it
        // is built but not sent.
        try {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("nterbehavior", "点击");
            maps.put("click_feedback", click_feedback);

            if (data.isReceived()) {
                maps.put("coupon__status", "已领");
            } else {
                maps.put("coupon__status", "未领");
            }
            maps.put("coupon__id", data.getVoucherId());
            maps.put("commend_type", data.getType());
            maps.put("coupon__title", data.getVoucherName());

            if ("会员主页".equals(vh.jumpFrom)) {
                maps.put("show_location", "广场会员专区");
                TrackDotUtil.track(maps, "square_member_coupon");
            } else if ("会员中心".equals(vh.jumpFrom)) {
                maps.put("show_location", "会员中心");
                TrackDotUtil.track(maps, "member_center_coupon");
            }


        } catch (Exception e) {

        }
    }

    /**
     * Sends one square_member_coupon exposure per voucher through VipProviderManager's track
     * provider, with the 广场会员专区 location whatever jumpFrom is.
     */
    private void trackCouponShow(ArrayList<SVipVoucher> mVoucherList) {
        if (PatchProxy.proxy(new Object[]{mVoucherList}, this, changeQuickRedirect, false, 26978,
                new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }

        try {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("nterbehavior", "曝光");
            maps.put("show_location", "广场会员专区");
            // One map is reused, and each pass overwrites status, id and title before tracking. A
            // single try wraps the loop, so one failure stops the remaining vouchers.
            for (int i = 0; i < mVoucherList.size(); i++) {
                if (mVoucherList.get(i).isReceived()) {
                    maps.put("coupon__status", "已领");
                } else {
                    maps.put("coupon__status", "未领");
                }
                maps.put("coupon__id", mVoucherList.get(i).coupon_id);
                maps.put("coupon__title", mVoucherList.get(i).title);
                VipProviderManager.getInstance().mTrackProvider.track("square_member_coupon", maps);
            }
        } catch (Exception e) {

        }


    }


    /**
     * Implemented by the section's owner; onReceive gets the voucher id of the coupon to claim.
     */
    public interface Callback {
        void onReceive(String couponId);
    }
}
