/*
 * Renders one titled group on the personal-center page. The holder shows the group title and fills
 * an inner four-column grid with the group's entries, each drawn by FZMycenterModuleItemVH.
 * ButterKnife binds the two views in findView, which must run before updateView. Each bind builds
 * a new adapter whose click listener switches on the entry's type string. Most clicks send a
 * tracking event under one event name and then open a screen, a web page or a route, and most
 * entries are refused when the guest check passes. Most methods first offer themselves to a Robust
 * patch through PatchProxy and return early when a patch handles them.
 */
package com.fz.childmodule.mine.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.accountmanager.AccountManagerActivity;
import com.fz.childmodule.mine.cdkey.FZCdKeyActivateActivity;
import com.fz.childmodule.mine.coupon.FZCouponActivity;
import com.fz.childmodule.mine.feedback.FeedBackActivity;
import com.fz.childmodule.mine.msg_center.FZMsgCenterActivity;
import com.fz.childmodule.mine.purchase.activity.FZTabPurchasedActivity;
import com.fz.childmodule.mine.setting.activity.FZSettingActivity;
import com.fz.childmodule.mine.wallet.FZMyWalletActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.router.RouterFactory;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class FZMycenterModuleTitleVH extends BaseViewHolder {
    /**
     * Robust patch slot shared by all instances; while no patch sets it, the PatchProxy checks
     * report unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife in findView; R2 ids are used because annotation values need constants,
     * which R ids in a library module are not.
     */
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Used only by the "qiyutrance" entry, which starts its screen from this activity rather than
     * from mContext.
     */
    public Activity activity;

    public FZMycenterModuleTitleVH(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain the tvTitle and mRecyclerView ids, or binding in findView
        // fails.
        return R.layout.module_mine_item_mycenter_module_title;
    }

    @Override
    public void findView(View convertView) {
        // If an installed patch supports this method, it has already run and the normal bind is
        // skipped.
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 18976, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds through FZMycenterModuleTitleVH_ViewBinding, so a view missing from the layout
        // throws here rather than at first use.
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 18978, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be an FZMycenterWrapper; any other object makes this cast throw
        // ClassCastException.
        FZMycenterWrapper wrapper = (FZMycenterWrapper) data;
        // A second hook keyed on the typed wrapper signature lets a patch replace the rest of the
        // body after the cast.
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 18977, new Class[]{FZMycenterWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvTitle.setText(wrapper.title);
        // A fresh adapter over wrapper.data is built on every bind, so a recycled holder does not
        // keep the previous group's list or click listener.
        CommonRecyclerAdapter<FZMycenterWrapper.MyCenterModuleBean> adapter = new CommonRecyclerAdapter<FZMycenterWrapper.MyCenterModuleBean>(wrapper.data) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZMycenterWrapper.MyCenterModuleBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18979, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every view type gets the same item holder, so the grid has one cell kind.
                return new FZMycenterModuleItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 18980, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Read once per click; true picks the first page_status label and false the second
                // in every tracking map below.
                boolean userStatus = MineProviderManager.getInstance().getUser().isGuider();
                // Reads the entry back through this adapter, so the position matches the list
                // handed to it in this bind.
                FZMycenterWrapper.MyCenterModuleBean item = adapter.getItem(position);
                // item.type must not be null, since switching on a null String throws
                // NullPointerException; a type with no matching case does nothing.
                switch (item.type) {
                    case "study_report":
                        // When isGeusterUser returns true the report screen is not opened; this
                        // entry sends no tracking event.
                        if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            mContext.startActivity(MineProviderManager.getInstance().mStudyNavigationProvider.getStudyReportAcitivty(mContext));
                        }
                        break;
                    case "words":
                        // Tracking sits in its own try, so any failure while building or sending
                        // the event is swallowed and does not block the navigation that follows.
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "生词本");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            MineProviderManager.getInstance().mDubProvider.openNewWordsActivity(mContext, "我的");
                        }
                        break;
                    case "wallet":
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "钱包");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            mContext.startActivity(new Intent(mContext, FZMyWalletActivity.class));
                        }
                        break;
                    case "buy":
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "已购内容");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            mContext.startActivity(new Intent(mContext, FZTabPurchasedActivity.class).putExtra("key_jump_from", "我的已购内容"));
                        }
                        break;
                    // Matched but empty, so a shop entry neither tracks nor navigates.
                    case "shop":
                        break;
                    case "message":
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "消息");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            mContext.startActivity(new Intent(mContext, FZMsgCenterActivity.class));
                        }
                        break;
                        //客服帮助
                    case "custom":
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "客服帮助");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }

                            User user1 = MineProviderManager.getInstance().mLoginProvider.getUser();
                            MineProviderManager.getInstance().getmPlatformProvider().getApplication();

                            int userId1 = user1.uid;
                            // 手机品牌
                            String phone_brand1 = android.os.Build.BRAND;
                            // 手机型号
                            String phone_model1 = android.os.Build.MODEL;
                        break;
                    case "match":
                        // Returns from onItemClick when the guest check passes, which skips
                        // tracking too.
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        // The jump runs before tracking, so an exception from the route also skips
                        // the event.
                        RouterFactory.getInstance().getMatchService().createOriginJump(mContext).jump();
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "大赛专区");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        break;
                    // Settings opens for every user, with no guest check.
                    case "set":
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "底部设置");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        mContext.startActivity(new Intent(mContext, FZSettingActivity.class));
                        break;
                        //精彩活动
                    case "activity":
                        // Uses the single-argument isGeusterUser on mLoginProvider, unlike the
                        // other entries.
                        if (MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                            return;
                        }
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "精彩活动");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        // Stores false for is_show_redPoint under the current uid, then
                        // notifyDataSetChanged rebinds every cell so item holders can redraw from
                        // the new value.
                        PreferenceHelper.getInstance(mContext).putWithUid(MineProviderManager.getInstance().mLoginProvider.getUser().uid, "is_show_redPoint", false);
                        adapter.notifyDataSetChanged();
                        // The web page takes the same label used as the click location for its
                        // title, and item.url as its address.
                        GlobalRouter.getInstance().startWebViewActivity("精彩活动", item.url);
                        break;
                    // Feedback opens for every user, with no guest check.
                    case "help":
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "意见建议");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
                        break;
                        /*账号管理*/
                    case "account":
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        // Passes the mobile of MineProviderManager's user as the phone extra.
                        mContext.startActivity(new Intent(mContext, AccountManagerActivity.class).putExtra("phone", MineProviderManager.getInstance().getUser().mobile));
                        break;
                    case "scheme":
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            // Scheme and h5entrance entries report item.title as the click
                            // location, so each server-defined entry is tracked under its own
                            // name.
                            map.put("click_location", item.title);
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        // Unlike h5entrance, scheme opens item.url with no title and only after
                        // the guest check.
                        GlobalRouter.getInstance().startWebViewActivity(item.url);
                        break;
                    // No guest check here; the page opens first and the event is sent afterwards.
                    case "h5entrance":
                        GlobalRouter.getInstance().startWebViewActivity(item.title, item.url);
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", item.title);
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        break;
                        //兑换码
                    case "redeem":
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        // As with match, my_album and my_coupon, the screen opens before the event
                        // is tracked.
                        mContext.startActivity(FZCdKeyActivateActivity.createIntent(mContext));
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "兑换码");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        break;
                    case "my_album":
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        Intent intent = MineProviderManager.getInstance().mStudyParkProvider.getAlbumIntent(mContext);
                        // Extras tell the album screen where the jump came from; page_tab_from is
                        // sent as an empty string.
                        intent.putExtra("k_from", "我的").putExtra("page_tab_from", "").putExtra("page_module_from", "百宝箱");
                        // OriginJump starts the prepared intent from mContext.
                        new OriginJump(mContext, intent).jump();
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "教材配音");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        break;
                    //优惠券
                    case "my_coupon":
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        mContext.startActivity(FZCouponActivity.createIntent(mContext));
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_status", userStatus ? "未登录" : "已登录");
                            map.put("click_location", "优惠券");
                            MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", map);
                        } catch (Exception e) {

                        }
                        break;
                    case "qiyutrance":
                        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mContext, true)) {
                            return;
                        }
                        // Starts from the activity passed to the constructor, not from mContext.
                        activity.startActivity(MineProviderManager.getInstance().mIGlobalProvider.goToQiyuActivity(activity));
                        break;
                }
            }
        });
        // The layout manager is replaced on each bind as well; with four columns, six entries fill
        // one row of four and a second row of two.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    }
}
