/*
 * Screen of the VIP center: a header with the user's avatar, name and badge, a VIP/SVIP tab pair,
 * an ad banner, a module list in a RecyclerView and a floating open bar. onCreateView binds the
 * views. onViewCreated asks the presenter to load data, registers a payment receiver and applies
 * the tab and header. The presenter answers through the IView methods: showData fills the adapter
 * and sets the coupon bar for the current tab. The adapter's callbacks and the scroll listener
 * share state through public fields such as tabIndex, packageInfo, scrollThreshold and the stored
 * holders.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import android.text.TextUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.FZCouponNum;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.ui.VipCenterActivity;
import com.fz.childmodule.vip.ui.vipcenter.dialog.PayDoneAdDialog;
import com.fz.childmodule.vip.ui.vipcenter.identity.IdentityDetailsActivity;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipBannerVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipPackageVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipRePrivilegeVH;
import com.fz.childmodule.vip.widget.CenterAdPopDialog;
import com.fz.childmodule.vip.widget.ChangeNormalDialog;
import com.fz.childmodule.vip.widget.DialogVipActivity;
import com.fz.childmodule.vip.widget.VipCenterActiveDialog;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipCenterFragment extends FZBaseFragment<IVipCenterContract.IPresenter> implements IVipCenterContract.IView, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public User user;
    public AvatarView avatarView;
    public ImageView avatarFrameView;
    public TextView nameText;
    public ImageView vipIcon;
    public TextView vipDetailText;
    public ImageView backImage;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    public ChildPlaceHolderView placeHolderView;
    public VipRePrivilegeVH privilegeVH;
    public VipPackageVH packageVH;
    /**
     * Holders released in onDestroyView; null entries are skipped there.
     */
    public List<VipBannerVH> bannerHolders = new ArrayList<>();
    public ConstraintLayout vipTabLayout;
    public ConstraintLayout svipTabLayout;
    public ImageView svipIndexBgView;
    public TextView vipIndexText;
    public TextView svipIndexText;
    public ImageView svipIndexBg;
    /**
     * 0 selects the VIP tab and 1 the SVIP tab. It is set by selectTab and read for payment,
     * coupons, dialogs and the privilege row.
     */
    public int tabIndex = 0;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    public BroadcastReceiver receiver;
    public ConstraintLayout titleLayout;
    /**
     * Opened in a web view after each payment-success broadcast.
     */
    public String redirectUrl;
    public CardView cardLayout;
    public ConvenientBanner<VipAdBean> banner;
    /**
     * Scroll offset past which the floating open bar shows. It is set by the package row's
     * setVipOpenPos, and 0 means no threshold has been set yet.
     */
    public int scrollThreshold = 0;
    public ImageView detailImage;
    public TextView openVipText;
    public LinearLayout faqLayout;
    public LinearLayout vipOpenLayout;
    public View spaceView;
    public LinearLayout couponLayout;
    public TextView discountText;
    public TextView couponNumText;
    /**
     * Package last chosen in the package row; a tap on the floating open bar acts on it, and does
     * nothing while it is null.
     */
    public VipPackageInfo packageInfo;
    public NestedScrollView nestedScrollView;
    /**
     * Loaded in showMonthlyHint from the module_vip_area preferences file.
     */
    public SharedPreferences preferences;

    /**
     * Static entry point used by the package row's callback. It passes a static and then an
     * instance Robust redirect before showing DialogVipActivity with the package's slider and the
     * current tab. The listener keeps the package id (extra) and the SVIP flag for a later
     * purchase.
     */
    public static void showActivityDialog(VipCenterFragment fragment, VipPackageInfo info, String source, boolean flag, String extra) {
        if (PatchProxy.proxy(new Object[]{fragment, info, source, new Byte(flag ? (byte) 1 : (byte) 0), extra}, null, changeQuickRedirect, true, 26553, new Class[]{VipCenterFragment.class, VipPackageInfo.class, String.class, boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{info, source, new Byte(flag ? (byte) 1 : (byte) 0), extra}, fragment, changeQuickRedirect, false, 26546, new Class[]{VipPackageInfo.class, String.class, boolean.class, String.class}, Void.TYPE).isSupported) {
            new DialogVipActivity(fragment.mActivity, info.slider, fragment.tabIndex, new VipCenterFragment$8(fragment, info, source, flag, extra)).show();
        }
    }

    /**
     * These static accessors hand the fragment's presenter or activity to the adapter and listener
     * classes; each one returns the field as it is, with no check.
     */
    public static IBasePresenter getPresenterForAdapter(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForCallback(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForCallback(VipCenterFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterForListener(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForPackage(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForSvip(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForHelp(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Wraps isSvipActive behind its own Robust redirect; the result is the status flag passed
     * along with tracked clicks.
     */
    public static boolean isSvipSubscribed(VipCenterFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 26554, new Class[]{VipCenterFragment.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fragment.isSvipActive();
    }

    public static IBasePresenter getPresenterForHelpClick(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForOther(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForListener(VipCenterFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterForDialog(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForTab(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForReceiver(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForTabSwitch(VipCenterFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForDialog(VipCenterFragment fragment) {
        return fragment.mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Robust redirect; on the normal path the body binds the views, wires listeners and
        // returns the inflated layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26518, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The user is read once here; the header, badge, identity button and isSvipActive all use
        // this snapshot.
        user = VipProviderManager.getInstance().getUser();
        View view = inflater.inflate(R.layout.module_viparea_re_fragment_vipcenter, container, false);
        recyclerView = view.findViewById(R.id.mRecyclerView);

        // The placeholder shows loading until fillAdapter hides it or showEmpty or showError
        // change it.
        placeHolderView = new ChildPlaceHolderView(getContext());
        placeHolderView.addIfGroup(view);
        placeHolderView.showLoading();
        // Retry repeats the start-up loads of onViewCreated, leaving out getVipType.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is still reported to Sensors when a redirect handles it.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26555, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The uid is read again from the provider here, not from the cached user.
                placeHolderView.showLoading();
                mPresenter.loadData();
                mPresenter.loadMemberIndex(VipProviderManager.getInstance().getUser().getStringUid());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        cardLayout = view.findViewById(R.id.card_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        detailImage = view.findViewById(R.id.can_go_to_detail);
        ConstraintLayout rootLayout = view.findViewById(R.id.root_layout);

        titleLayout = view.findViewById(R.id.title_layout);
        backImage = view.findViewById(R.id.back_image);
        avatarView = view.findViewById(R.id.head_image);
        avatarFrameView =view.findViewById(R.id.mImgFrame);
        nameText = view.findViewById(R.id.name_text);
        vipIcon = view.findViewById(R.id.vip_icon);
        vipDetailText = view.findViewById(R.id.vip_detail);

        vipTabLayout = view.findViewById(R.id.vip_tab_layout);
        svipTabLayout = view.findViewById(R.id.svip_tab_layout);

        backImage = view.findViewById(R.id.back_image);
        openVipText = view.findViewById(R.id.tv_open_vip);

        // All of these views route to onClick, which tells them apart by identity.
        detailImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        vipTabLayout.setOnClickListener(this);
        svipTabLayout.setOnClickListener(this);
        vipDetailText.setOnClickListener(this);

        nestedScrollView = view.findViewById(R.id.layout_nested_scroll);
        svipIndexBgView = view.findViewById(R.id.img_bg_svip_index);
        svipIndexBg = view.findViewById(R.id.img_bg_vip_index);
        svipIndexText = view.findViewById(R.id.tv_svip_index);
        vipIndexText = view.findViewById(R.id.tv_vip_index);
        faqLayout = view.findViewById(R.id.layout_faq);
        faqLayout.setOnClickListener(this);

        spaceView = view.findViewById(R.id.view_space);
        vipOpenLayout = view.findViewById(R.id.layout_vip_open);
        vipOpenLayout.setOnClickListener(this);

        banner = view.findViewById(R.id.ad_image);
        couponLayout = view.findViewById(R.id.layoutCoupon);
        couponLayout.setOnClickListener(this);
        discountText = view.findViewById(R.id.text_discount);
        couponNumText = view.findViewById(R.id.text_coupon_num);

        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling never shows
        // or hides the floating open bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, 26556, new Class[]{View.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Example: with a threshold of 600, scrolling to 601 while the bar is gone
                    // shows the bar and its spacer; scrolling back to 599 hides both; exactly 600
                    // changes nothing. Each branch also checks current visibility, so repeated
                    // scroll events leave the views alone.
                    if (scrollThreshold != 0) {
                        if (scrollY > scrollThreshold && vipOpenLayout.getVisibility() == View.GONE) {
                            vipOpenLayout.setVisibility(View.VISIBLE);
                            spaceView.setVisibility(View.VISIBLE);
                        } else if (scrollY < scrollThreshold && vipOpenLayout.getVisibility() == View.VISIBLE) {
                            vipOpenLayout.setVisibility(View.GONE);
                            spaceView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        mActivity.unregisterReceiver(receiver);
        // Each non-null banner holder is released; any exception thrown during the loop is
        // swallowed.
        try {
            for (VipBannerVH bannerVH : bannerHolders) {
                if (bannerVH != null)
                    bannerVH.onDestory();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26519, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the views exist, because the presenter's answers write into
        // them.
        mPresenter.loadData();
        mPresenter.loadMemberIndex(VipProviderManager.getInstance().getUser().getStringUid());
        mPresenter.getVipType();

        // Both payment-success actions reload the page and member index, load the after-buy ad and
        // open redirectUrl. action_cancle_mouth closes the screen. Any other registered action
        // falls through the switch with no effect.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 26557, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                // A broadcast without an action is ignored, since a switch on a null String would
                // throw.
                if (action == null) {
                    return;
                }
                switch (action) {
                    case IBroadCastConstants.ACTION_VIP_PAY_SUC:
                    case IBroadCastConstants.ACTION_SVIP_PAY_SUC:
                        mPresenter.loadData();
                        mPresenter.loadMemberIndex(VipProviderManager.getInstance().getUser().getStringUid());
                        mPresenter.loadAfterBuyAd();
                        GlobalRouter.getInstance().startWebViewActivity(redirectUrl);
                        break;
                    case "action_cancle_mouth":
                        finish();
                        break;
                }
            }
        };
        // The filter lists every action the receiver is meant to hear.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_USERINFO_CHANGED);
        intentFilter.addAction("action_cancle_mouth");
        mActivity.registerReceiver(receiver, intentFilter);

        // Header setup runs after the receiver is registered; updateTab also starts the first
        // switchVipType through selectTab.
        updateTab();
        updateTitleHeight();
        updateUserInfo();
        updateIdentityButton();
    }

    @Override
    public void showMonthlyHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A one-shot flag keyed by subscribe_moon plus the user id. It is cleared before the
        // dialog shows, so the hint appears once each time the flag is set.
        preferences = mActivity.getSharedPreferences("module_vip_area", mActivity.MODE_PRIVATE);
        boolean show = preferences.getBoolean(CommonHelper.newBuilderOf("subscribe_moon").append(user.getUid()).toString(), false);
        if (show) {
            preferences.edit().putBoolean(CommonHelper.newBuilderOf("subscribe_moon").append(user.getUid()).toString(), false).apply();
            new ChangeNormalDialog(mActivity).show();
        }
    }

    @Override
    public void showVipText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 26527, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter supplies the text shown under the name in the header.
        vipDetailText.setText(content);
    }

    @Override
    public void showModules(List<VipModuleDataItem> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 26526, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only vip_info rows are redrawn, by their index in datas. This relies on the adapter
        // built by fillAdapter and on its positions matching datas.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).module.equals("vip_info")) {
                adapter.notifyItemChanged(i);
            }
        }
        // The package pop ad is offered again with the new list.
        showPackagePopAd(datas);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty state replaces the list area until the next fill hides the placeholder.
        placeHolderView.showEmpty();
    }

    @Override
    public void showAfterBuyAd(String picUrl, String redirectUrl) {
        if (PatchProxy.proxy(new Object[]{picUrl, redirectUrl}, this, changeQuickRedirect, false, 26529, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog takes the picture and target address straight from the presenter.
        new PayDoneAdDialog(mActivity, picUrl, redirectUrl).show();
    }

    public final void setOpenVipText(String text, String bigText, String tail) {
        if (PatchProxy.proxy(new Object[]{text, bigText, tail}, this, changeQuickRedirect, false, 26550, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds "<font>text<big>bigText</big></font> " followed by tail, so Html.fromHtml renders
        // only bigText enlarged.
        openVipText.setText(Html.fromHtml(CommonHelper.concatFive("<font>", text, "<big>", bigText, "</big></font> ").append(tail).toString()));
    }

    @Override
    public void showError(String throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26538, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message string becomes the placeholder's error text.
        placeHolderView.setErrorText(throwable);
    }

    @Override
    public void showData(List<VipModuleDataItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 26552, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is filled first; the coupon bar then follows the current tab.
        fillAdapter(items);
        FZCouponNum data = mPresenter.getCouponNum();
        // Example: on the SVIP tab with svip_nouseds of 2, the bar shows max_svip_cut_amount and
        // the count 2. With 0, or no coupon data, the bar is hidden. The VIP tab reads the vip_
        // fields the same way.
        if (tabIndex == 1) {
            if (data != null && data.svip_nouseds > 0) {
                couponLayout.setVisibility(View.VISIBLE);
                CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), data.max_svip_cut_amount, " ", discountText);
                CommonHelper.setTextBuilderInt(new StringBuilder(), data.svip_nouseds, " ", couponNumText);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            if (data != null && data.vip_nouseds > 0) {
                couponLayout.setVisibility(View.VISIBLE);
                CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), data.max_vip_cut_amount, " ", discountText);
                CommonHelper.setTextBuilderInt(new StringBuilder(), data.vip_nouseds, " ", couponNumText);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26539, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tapped view is matched by identity, and every exit path reports the click to
        // Sensors.
        if (view == couponLayout) {
            mActivity.startActivity(VipProviderManager.getInstance().mMineProvider.getCouponIntent(mActivity));
        } else if (view == vipTabLayout) {
            selectVipTab();
            mPresenter.trackCenterClick("VIPtab");
        } else if (view == svipTabLayout) {
            selectSvipTab();
            mPresenter.trackCenterClick("SVIPtab");
        } else if (view == detailImage) {
            // The identity details screen opens only for users whom isSvipActive accepts.
            if (isSvipActive()) {
                mPresenter.trackClickWithStatus("会员身份详情", "", isSvipActive());
                mActivity.startActivity(new Intent(mActivity, IdentityDetailsActivity.class));
            }
        } else if (view == backImage) {
            // Returns early without a context, but still reports the click.
            if (getContext() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The screen closes only when it is hosted by VipCenterActivity; in any other host the
            // tap does nothing.
            if (getContext() instanceof VipCenterActivity) {
                ((VipCenterActivity) getContext()).finish();
            }
        } else if (view == faqLayout) {
            GlobalRouter.getInstance().startWebViewActivity(FZApplicationGlobalData.getInstance().publicUrl.getFaq_url());
        } else if (view == vipOpenLayout) {
            // The floating bar acts on the packageInfo chosen in the package row. A package with
            // an activity goes to the presenter's loadPackageAd; any other package is bought at
            // once.
            if (packageInfo != null) {
                if (packageInfo.isHaveActivity()) {
                    mPresenter.loadPackageAd(packageInfo);
                } else {
                    String packageId = packageInfo.id;
                    // Bought as SVIP only when tabIndex is 1, with the presenter's package title
                    // as the page source.
                    VipProviderManager.getInstance().mCommonPayProvider.toPayVip(mActivity, packageId, tabIndex == 1, mPresenter.getPackageTitle(), getJumpFrom());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void fillAdapter(List<VipModuleDataItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 26530, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The placeholder is hidden on every fill.
        placeHolderView.hide();
        // The first fill creates the adapter and sets up the banner, pop ad and badge. Later calls
        // ignore items and only redraw, so the adapter keeps the list it was first given.
        if (adapter == null) {
            CommonRecyclerAdapter myAdapter = new VipCenterFragment$9(this);
            this.adapter = myAdapter;
            myAdapter.setDatas(items);
            recyclerView.setAdapter(adapter);

            List<VipAdBean> vipAdBeans = mPresenter.getVipAds();
            showAdBanner(vipAdBeans);
            showPackagePopAd(items);
            updateVipIcon();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showAdBanner(final List<VipAdBean> vipAdBeans) {
        if (PatchProxy.proxy(new Object[]{vipAdBeans}, this, changeQuickRedirect, false, 26531, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no ads, the method returns before the card and banner are made visible.
        if (vipAdBeans == null || vipAdBeans.isEmpty()) {
            return;
        }
        // Card size is the screen width minus 14dp on each side, with height in a 347:111 ratio.
        // Example: a 1080px screen at density 3 gives a width of 1080-84 = 996 and a height of
        // 996*111/347 = 318 after integer division.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cardLayout.getLayoutParams();
        int width = FZUtils.getScreenWidth(mActivity);
        width = width - FZUtils.dpToPx(mActivity, 14) * 2;
        int height = width * 111 / 347;
        lp.width = width;
        lp.height = height;
        cardLayout.setLayoutParams(lp);

        cardLayout.setVisibility(View.VISIBLE);
        banner.setVisibility(View.VISIBLE);
        banner.setPages(new VipCenterFragment$4(this), vipAdBeans);
        banner.setPageIndicator(new int[]{R.drawable.module_viparea_ic_banner_indicator_normal, R.drawable.module_viparea_ic_banner_indicator_selected});
        banner.setPageIndicatorAlign(com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A single ad does not rotate, shows no indicator and cannot be swiped; with more ads,
        // pages turn every 3000 ms.
        if (vipAdBeans.size() == 1) {
            banner.stopTurning();
            banner.setPointViewVisible(false);
            banner.setManualPageable(false);
        } else {
            banner.startTurning(3000L);
            banner.setPointViewVisible(true);
            banner.setManualPageable(true);
        }
    }

    @Override
    public void showPackageAd(VipAdBean vipAdBean, VipPackageInfo packageInfo) {
        if (PatchProxy.proxy(new Object[]{vipAdBean, packageInfo}, this, changeQuickRedirect, false, 26545, new Class[]{VipAdBean.class, VipPackageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both dialog buttons use the vipAdBean and packageInfo passed in, not the fragment's
        // packageInfo field.
        VipCenterActiveDialog dialog = new VipCenterActiveDialog(mActivity, new VipCenterActiveDialog.OnDialogClickListener() {
            /** Declining the activity buys the package at its own price. */
            @Override
            public void onCancel() {
                // The purchase is SVIP only when the current tab index is 1.
                VipProviderManager.getInstance().mCommonPayProvider.toPayVip(mActivity, packageInfo.id, tabIndex == 1, mPresenter.getPackageTitle(), getJumpFrom());
            }

            /** Joining the activity opens the activity's page. */
            @Override
            public void onConfirm() {
                openAd(vipAdBean);
            }
        });
        // The dialog's picture, title and subtitle come from packageInfo.slider, which must be
        // present.
        dialog.setData(packageInfo.slider.pic, packageInfo.slider.title, packageInfo.slider.sub_title);
        dialog.show();
    }

    @Override
    public void showPackageFallback(VipPackageInfo packageInfo) {
        if (PatchProxy.proxy(new Object[]{packageInfo}, this, changeQuickRedirect, false, 26547, new Class[]{VipPackageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs packageVH, which the adapter creates when it first builds the package row.
        packageVH.openMoon(packageInfo);
    }

    @Override
    public void showTab(int selectItem) {

    }

    public final void selectTab(final int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 26544, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // tabIndex changes at once, so code reading it before the posted switch already sees the
        // new tab.
        tabIndex = index;
        // switchVipType runs from a posted task, after the current event and after the tab visuals
        // the caller sets right after this call.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26562, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((IVipCenterContract.IPresenter) getPresenterForTabSwitch(VipCenterFragment.this)).switchVipType(index);
            }
        }, 0L);
    }

    public final void showPackagePopAd(List<VipModuleDataItem> items) {
        VipModuleDataItem target = null;
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 26532, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog needs a context, so nothing is shown while the fragment is detached.
        if (getContext() == null) {
            return;
        }

        //找到packageInfo这个模块
        for (VipModuleDataItem item : items) {
            // The loop does not stop at a match, so the last package_info module wins.
            if ("package_info".equals(item.getModule())) {
                target = item;
            }
        }
        if (target == null) {
            return;
        }
        // Only the first pop ad is offered, and CenterAdPopDialog.shouldShow decides whether it
        // appears.
        if (target.getPopAdlist() != null && target.getPopAdlist().size() > 0) {
            VipAdBean slider = target.getPopAdlist().get(0);
            if (slider == null) {
                return;
            }
            CenterAdPopDialog dialog = new CenterAdPopDialog(getContext(), slider, new CenterAdPopDialog.OnAdClickListener() {
                @Override
                public void onClick(VipAdBean adBean) {
                    openAd(adBean);
                }
            });
            // A null first entry returns above, before any dialog is built.
            if (dialog.shouldShow()) {
                dialog.show();
            }
        }
    }

    /** Opens an ad's scheme address, or its web address when it has none. */
    public void openAd(VipAdBean adBean) {
        if (adBean == null) {
            return;
        }
        String url = !TextUtils.isEmpty(adBean.scheme_url) ? adBean.scheme_url : adBean.url;
        if (!TextUtils.isEmpty(url)) {
            GlobalRouter.getInstance().startWebViewActivity(url);
        }
    }

    public final String formatPrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 26551, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A price that FZUtils judges empty is replaced by 0.00 before being passed with 元 to
        // concatTwoStrings.
        if (FZUtils.isEmptyString(price)) {
            price = "0.00";
        }
        return CommonHelper.concatTwoStrings(price, "元");
    }

    /**
     * 是否同时是普通会员和超级会员，且普通会员到期时间晚于超级会员
     */
    public final boolean isSvipActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26540, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both end times must parse as decimal longs, or Long.parseLong throws
        // NumberFormatException. Example: a user with both memberships, vip_endtime 200 and
        // svip_endtime 100 gives true.
        return user.isGeneralVip() && user.isSVip() && Long.parseLong(user.vip_endtime) > Long.parseLong(user.svip_endtime);
    }

    public final void selectSvipTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // selectTab runs first so that tabIndex is 1 before the visuals change; the SVIP tab comes
        // to the front at full alpha and the VIP label is dimmed to 0.4.
        selectTab(1);
        svipTabLayout.bringToFront();
        svipIndexBgView.setBackgroundResource(R.drawable.module_viparea_bg_svip_index_choose);
        svipIndexBg.setBackgroundResource(R.drawable.module_viparea_bg_vip_index);
        vipIndexText.setAlpha(0.4f);
        svipIndexText.setAlpha(1.0f);
    }

    public final void selectVipTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The mirror of selectSvipTab: tabIndex becomes 0, the VIP tab comes to the front and the
        // SVIP label is dimmed to 0.4.
        selectTab(0);
        vipTabLayout.bringToFront();
        svipIndexBgView.setBackgroundResource(R.drawable.module_viparea_bg_svip_index);
        svipIndexBg.setBackgroundResource(R.drawable.module_viparea_bg_vip_index_choose);
        svipIndexText.setAlpha(0.4f);
        vipIndexText.setAlpha(1.0f);
    }

    private void updateTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A presenter vip type of 1 selects the SVIP tab; any other value selects the VIP tab.
        if (mPresenter.getVipType() == 1) {
            selectSvipTab();
        } else {
            selectVipTab();
        }
    }

    private void updateTitleHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        int statusHeight = FZSystemBarUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams lp = titleLayout.getLayoutParams();
        // The title bar height is 44dp plus the status bar height, so its content sits below the
        // status bar.
        lp.height = FZUtils.dpToPx(getContext(), 44) + statusHeight;
        titleLayout.setLayoutParams(lp);
    }

    private void updateUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests and missing users keep the layout's default header.
        if (getContext() == null || user == null || VipProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            return;
        }
        avatarView.setAvatarUrls(user.avatar, user.avatar_frame);
        ChildImageLoader.getInstance().loadImage(mActivity, avatarFrameView, user.avatar_frame);
        nameText.setText(user.nickname);
        updateVipIcon();
    }

    public final void updateVipIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // SVIP is checked first, so a user with both memberships shows the SVIP badge; with
        // neither, the icon is left as it is.
        if (user.isSVip()) {
            vipIcon.setBackgroundResource(R.drawable.ic_svip_logo_short);
            vipIcon.setVisibility(View.VISIBLE);
        } else if (user.isVip()) {
            vipIcon.setBackgroundResource(R.drawable.ic_vip_logo_short);
            vipIcon.setVisibility(View.VISIBLE);
        }
    }

    private void updateIdentityButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (user == null) {
            return;
        }
        // The details button shows only when isSvipActive holds, matching the gate in onClick.
        if (isSvipActive()) {
            detailImage.setVisibility(View.VISIBLE);
        } else {
            detailImage.setVisibility(View.GONE);
        }
    }

}
