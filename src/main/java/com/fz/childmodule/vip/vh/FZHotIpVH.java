/*
 * Binds one block of the VIP area: a title, a subtitle, a "more" entry and a vertical list of hot
 * IP cards taken from an IVipModuleDataItem. findView must run before updateView, because
 * updateView writes into the views that findView looks up. Each updateView stores the item, builds
 * a fresh FZHotIpVH$2 adapter with an FZHotIpVH$3 click listener over the item's HotIp list, and
 * sends one exposure event per entry. Row clicks, the more button and exposure all report through
 * TrackDotUtil, and the series events carry showLocation.
 */
package com.fz.childmodule.vip.vh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.HotIp;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.ui.VipHotIpActivity;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZHotIpVH extends MyBaseViewHolder {
    /**
     * Methods here that call PatchProxy.proxy return early, without running their own body, when a
     * registered patch reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView, subTitleView;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<HotIp> adapter;
    public ViewGroup moreLayout;
    /**
     * Set by updateView and read by the more-button tracking. It is null until the first bind.
     */
    public IVipModuleDataItem dataItem;
    public Activity activity;
    /**
     * Taken from the viparea constructor argument and added as show_location to every series
     * exposure and row-click event.
     */
    public String showLocation;

    public FZHotIpVH(Activity activity, String viparea) {
        this.activity = activity;
        this.showLocation = viparea;
    }

    /**
     * Row card bound to one HotIp: a cover image sized from the screen width, plus a number label.
     */
    public class FZHotSingleImageVH extends FZBaseViewHolder {

        public ImageView coverView;
        public CardView cardLayout;
        public TextView numView;

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26860, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            coverView = view.findViewById(R.id.iv_cover);
            cardLayout = view.findViewById(R.id.card_layout);
            numView = view.findViewById(R.id.tv_num);
        }

        @Override
        public void updateView(Object o, int position) {
            if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26862, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HotIp hotIp = (HotIp) o;
            // This second, typed check lets a patch replace the HotIp-specific body separately
            // from the Object-typed entry above.
            if (PatchProxy.proxy(new Object[]{hotIp, new Integer(position)}, this, changeQuickRedirect, false, 26861, new Class[]{HotIp.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Rows after the first get a 10dp top margin to space the cards. The first row's
            // margin is not changed here.
            if (position != 0) {
                RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) cardLayout.getLayoutParams();
                linearLayoutParams.topMargin = FZUtils.dpToPx(mContext, 10);
                cardLayout.setLayoutParams(linearLayoutParams);
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverView.getLayoutParams();
            // Width comes from CommonHelper.remainingSpace over the screen width. Height keeps a
            // 355:130 ratio with integer division: width 710 gives 710*130/355 = 260, and width
            // 700 gives 256.
            params.width = CommonHelper.remainingSpace(mContext, 10, 2, FZUtils.getScreenWidth(mContext));
            params.height = params.width * 130 / 355;
            coverView.setLayoutParams(params);
            ChildImageLoader.getInstance().loadImage(mContext, coverView, hotIp.pic);
            CommonHelper.setTextBuilderInt(new StringBuilder(), hotIp.num, "", numView);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_viparea_fz_item_hot_ip_single;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_hot_ip;
    }


    @Override
    public void updateView(Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 26854, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        IVipModuleDataItem dataItem = (IVipModuleDataItem) data;
        if (PatchProxy.proxy(new Object[]{dataItem, new Integer(position)}, this, changeQuickRedirect, false, 26853, new Class[]{IVipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.dataItem = dataItem;
        titleView.setText(dataItem.getTitle());
        subTitleView.setText(dataItem.getSubTitle());

        // A new adapter and listener are built on every bind, so the rows and the click lookups
        // both use the current item's list.
        adapter = new FZHotIpVH$2(this, dataItem.getHotIpList());

        adapter.setOnItemClickListener(new FZHotIpVH$3(this, dataItem));
        recyclerView.setAdapter(adapter);
        // The default LinearLayoutManager stacks the cards vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Exposure is sent on every updateView call, so rebinding the same item sends its events
        // again.
        trackScreen(dataItem.getHotIpList());
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26849, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = (TextView) view.findViewById(R.id.mTvTitle);
        subTitleView = (TextView) view.findViewById(R.id.mTvSubTitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        moreLayout = (ViewGroup) view.findViewById(R.id.mLayoutMore);
        // Opens VipHotIpActivity and then records which module the tap came from.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch handles the click, the Sensors auto-track call still records
                // it before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26857, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                activity.startActivity(new Intent(mContext, VipHotIpActivity.class));
                //统计更多系列课
                trackDataMoreSeries(mContext.getResources().getString(R.string.module_viparea_more));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 曝光
     *
     * @param list
     */
    private void trackScreen(List<HotIp> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26852, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends one member_series_theme event per HotIp, carrying its id, its title and
        // showLocation. Any exception, such as one from a null list, is swallowed so that tracking
        // cannot break binding.
        try {
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("series_course_id", list.get(i).id);
                dataMap.put("series_course_title", list.get(i).title);
                dataMap.put("nterbehavior", "");
                dataMap.put("show_location", showLocation);
                TrackDotUtil.track(dataMap, "member_series_theme");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 子项点击埋点
     *
     * @param hotIp
     */
    void trackDataSubease(HotIp hotIp) {
        if (PatchProxy.proxy(new Object[]{hotIp}, this, changeQuickRedirect, false, 26851, new Class[]{HotIp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the same event shape as trackScreen, but for a single tapped HotIp. It is
        // package-private so that FZHotIpVH$3 can call it, and errors are ignored.
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("series_course_id", hotIp.id);
            dataMap.put("series_course_title", hotIp.title);
            dataMap.put("nterbehavior", "");
            dataMap.put("show_location", showLocation);
            TrackDotUtil.track(dataMap, "member_series_theme");
        } catch (Exception e) {

        }
    }

    /**
     * 更多点击埋点
     *
     * @param string
     */
    private void trackDataMoreSeries(String string) {
        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 26850, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // module_name is the current item's title. If the button is tapped before any updateView,
        // dataItem is null, the exception is swallowed and no event is sent.
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("module_name", dataItem.getTitle());
            dataMap.put("click_location", string);
            TrackDotUtil.track(dataMap, "member_center_more");
        } catch (Exception e) {
        }

    }
}
