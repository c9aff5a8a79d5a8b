/*
 * Drives the VIP purchase screen: a user header, a list of packages, a concession toggle, an
 * optional coupon, a pay-way picker, agreement links and a pay button. onCreateView binds the
 * views, builds the dialogs and wires the listeners, and onViewCreated then hides the content
 * behind a loading placeholder. Tapping a package runs selectPackage, which sets isMoon and
 * payPrice, pushes concession and coupon state into the presenter, and updates the pay ways and
 * the amount on the button. The pay button calls mPresenter.pay, except that balance payment on a
 * non-continuous package first needs the confirmation dialog. Tracking values build up in
 * purchaseParams and trackParams across package selection, pay-way selection and tracking calls.
 */
package com.fz.childmodule.vip.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.FZCoupon;
import com.fz.childmodule.vip.data.javabean.PayWayItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.ui.contract.FZVipPayContract;
import com.fz.childmodule.vip.utils.Clickable;
import com.fz.childmodule.vip.utils.TextClickUtils;
import com.fz.childmodule.vip.utils.ToastUtils;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.fz.childmodule.vip.vh.FZCouponPayVH;
import com.fz.childmodule.vip.vh.FZVipPayPriceVH;
import com.fz.childmodule.vip.widget.PayWayLayout;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.view.ObservableScrollView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives agreement-link taps through Clickable.ClickListener and taps on its own buttons through
 * View.OnClickListener; onClick tells those views apart by identity.
 */
public class FZVipPayFragment extends FZBaseFragment<FZVipPayContract.Presenter>
        implements FZVipPayContract.View, Clickable.ClickListener, View.OnClickListener {

    public RecyclerView recyclerView;   //商品价格列表
    public CommonRecyclerAdapter<VipPackageInfo> packageAdapter;
    public ObservableScrollView scrollView;
    public TextView payButton;          //支付按钮
    public TextView agreementText;      //协议说明
    public TextView yidongTipText;      //移动套餐说明

    //titleView
    public View titleLayout;
    public TextView titleText;
    public View lineView;
    public ImageView backImage;
    public ImageView helpImage;

    //cover
    public ImageView headImage;
    public TextView nameText;
    public TextView tipText;
    public View coverLayout;

    //concession
    public View concessionLayout;
    public ImageView checkConcessionImage;
    /**
     * Local copy of the presenter's concession flag. updateConcession sets it, onClick toggles it,
     * and FZCouponListener.isSelect reads it.
     */
    public boolean concessionChecked;
    //优惠券
    public LinearLayout couponLayout;
    /**
     * Created on the first selection of a package that has a coupon, and reused by every later
     * selection.
     */
    public FZCouponPayVH couponVH;

    public PayWayLayout payWayLayout;     //支付方式

    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    public ChildPlaceHolderView placeHolderView;

    public PayWayItem selectedPayWay;     //选择支付方式
    /**
     * Adapter index of the chosen package, passed to mPresenter.getCoupon and mPresenter.pay.
     */
    public int selectedPosition;          //选择商品项
    public boolean isMoon;                //是否为连续包
    /**
     * Price of the chosen package before the presenter's getPayAmount adjustment. That adjusted
     * figure is what the button shows.
     */
    public float payPrice;                //支付金额
    public boolean isProcessing;
    /**
     * Written only while still zero, so a recreated view keeps the first entry time.
     */
    public long startTime;                //进入页面的时间（秒）

    public Map<String, Object> payParams = new HashMap<>();
    public ArrayList<String> agreementTexts = new ArrayList<>();          //协议文案数组
    /**
     * Raw list kept parallel to agreementTexts, holding the colour for the text at the same index.
     */
    public ArrayList agreementColors = new ArrayList<>();                //协议文字颜色数组

    // 首次选择商品时上报支付埋点
    public boolean firstPurchase = true;

    /**
     * Shared by selectPackage, updatePayAmount, the pay-way listener and purChargeSensorsTrack;
     * each one adds or overwrites keys.
     */
    public HashMap<String, Object> purchaseParams = new HashMap<>();
    public HashMap<String, Object> trackParams = new HashMap<>();

    /**
     * Position 1 opens the VIP agreement URL and position 2 the renewal agreement URL. Any other
     * position, or an empty URL, does nothing.
     */
    @Override
    public void click(int position) {
        if (position == 1) {
            if(!TextUtils.isEmpty(mPresenter.getVipAgreementUrl())) {
                GlobalRouter.getInstance().startWebViewActivity(mPresenter.getVipAgreementUrl());
            }
        } else if (position == 2) {
            if(!TextUtils.isEmpty(mPresenter.getRenewAgreementUrl())) {
                GlobalRouter.getInstance().startWebViewActivity(mPresenter.getRenewAgreementUrl());
            }
        }
    }

    /**
     * Static nested listener that reaches the fragment only through its explicit target reference.
     */
    private static class FZCouponListener implements FZCouponPayVH.CouponPayListener {

        private final FZVipPayFragment target;

        FZCouponListener(FZVipPayFragment target) {
            this.target = target;
        }

        @Override
        public boolean isSelect() {
            if (target != null && !VipProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                return !target.concessionChecked;
            }
            return false;
        }

        @Override
        public Activity getFragmentActivity() {
            if (target != null) {
                return target.mActivity;
            }
            return null;
        }

        @Override
        public void onSelect(FZCoupon coupon) {
            if (target != null) {
                // Reads couponVH.isSelect() after the toggle, so deselecting clears the
                // presenter's coupon. The amount is then recomputed.
                target.mPresenter.setSelectedCoupon(target.couponVH.isSelect() ? coupon : null);
                target.updatePayAmount(target.payPrice);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_viparea_fz_fragment_vip_pay, container, false);
        bindView(view);

        if (startTime == 0) {
            startTime = System.currentTimeMillis() / 1000;
        }

        //1.首先计算出状态栏高度，然后调整titleView的上边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = FZSystemBarUtils.getStatusBarHeight((Context) mActivity);
        titleLayout.setLayoutParams(layoutParams);

        //noinspection deprecation
        progressDialog = new ProgressDialog(mActivity);
        //2.初始化确定支付对话框
        alertDialog = new AlertDialog.Builder(mActivity)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.pay(selectedPayWay, selectedPosition, isMoon);
                    }
                })
                .create();
        //占位视图
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The retry button hides the content, shows loading and calls mPresenter.subscribe()
        // again.
        placeHolderView.addIfGroup(view);
        placeHolderView.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.setVisibility(View.GONE);
                placeHolderView.showLoading();
                mPresenter.subscribe();
            }
        });
        payButton.setEnabled(false);

        //3.商品价格列表
        packageAdapter = new CommonRecyclerAdapter<VipPackageInfo>() {
            @Override
            public BaseViewHolder<VipPackageInfo> createViewHolder(int viewType) {
                // Every price row is built with the presenter's current price config.
                return new FZVipPayPriceVH(mPresenter.getPriceConfig());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(packageAdapter);
        // Turned off so the list scrolls with the outer ObservableScrollView rather than on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        packageAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(packageAdapter.getItem(position) == null) {
                    return;
                }
                // A continuous package is refused with a toast when the presenter says the user
                // cannot subscribe, and the previous selection stays.
                if (packageAdapter.getItem(position).isMoon() && !mPresenter.canSubscribe()) {
                    ToastUtils.showResText(mActivity, R.string.module_viparea_tip_unsubscribe);
                    return;
                }
                // Keeps single selection: only the tapped item is marked, then the whole list is
                // redrawn.
                for (int i = 0; i < packageAdapter.getItemCount(); i++) {
                    packageAdapter.getItem(i).setSelected(i == position);
                }
                packageAdapter.notifyDataSetChanged();
                selectPackage(packageAdapter.getItem(position), position);
            }
        });

        // 4.展示协议文本
        initAgreementText();

        // 5.设置封面高度
        ViewGroup.LayoutParams params = coverLayout.getLayoutParams();
        // Cover height is a fixed ratio of screen width. For example, 1080 px gives 1080*29/75 =
        // 417 after integer division.
        params.height = FZUtils.getScreenWidth(mActivity) * 29 / 75;
        coverLayout.setLayoutParams(params);
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldt, int oldb) {
                // The title fades in over the cover height. At t < 1 it is invisible, above
                // params.height it is opaque with the divider shown, and in between alpha is
                // t/height, e.g. 200/417 ≈ 0.48.
                if (t < 1) {
                    titleLayout.setAlpha(0);
                    titleText.setAlpha(0);
                    lineView.setVisibility(View.GONE);
                } else if (t > params.height) {
                    titleLayout.setAlpha(1);
                    titleText.setAlpha(1);
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    float alpha = (t * 1.0f) / params.height;
                    titleLayout.setAlpha(alpha);
                    titleText.setAlpha(alpha);
                    lineView.setVisibility(View.GONE);
                }
            }
        });

        //显示用户状态
        refreshUserInfo();

        setPayWayListener();
        return view;
    }

    /**
     * Some lookups only fill locals. The clickable views all register this fragment as their
     * listener.
     */
    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.rv_pay_price);
        scrollView = view.findViewById(R.id.scroll_view);
        payButton = view.findViewById(R.id.tv_pay);
        payButton.setOnClickListener(this);
        agreementText = view.findViewById(R.id.tv_agreement);
        agreementText.setOnClickListener(this);
        yidongTipText =view.findViewById(R.id.tv_yidong_tip);
        yidongTipText.setOnClickListener(this);

        titleLayout = view.findViewById(R.id.layout_title);
        titleText = view.findViewById(R.id.tv_title);
        lineView = view.findViewById(R.id.view_line);
        backImage = view.findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        helpImage = view.findViewById(R.id.img_help);
        helpImage.setOnClickListener(this);

        headImage = view.findViewById(R.id.img_head);
        nameText = view.findViewById(R.id.tv_name);
        tipText = view.findViewById(R.id.tv_tip);
        coverLayout = view.findViewById(R.id.layout_cover);

        View conSplitView = view.findViewById(R.id.view_concession_split);
        concessionLayout = view.findViewById(R.id.layout_concession);
        concessionLayout.setOnClickListener(this);
        checkConcessionImage = view.findViewById(R.id.img_check_concession);
        TextView conTitleView = view.findViewById(R.id.tv_concession_title);
        TextView conMoneyView = view.findViewById(R.id.tv_concession_count);
        TextView conDescView = view.findViewById(R.id.tv_concession_desc);

        View priSplitView = view.findViewById(R.id.view_privilege_split);
        TextView priTitleView = view.findViewById(R.id.tv_privilege_title);
        RecyclerView priRecyclerView = view.findViewById(R.id.rv_vip_privilege);

        payWayLayout = view.findViewById(R.id.layout_pay_way);
        couponLayout = view.findViewById(R.id.layoutCoupon);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // placeHolderView already exists here because onCreateView builds it before this call.
        scrollView.setVisibility(View.GONE);
        placeHolderView.showLoading();
    }

    /**
     * 刷新用户信息，头像、是否VIP用户标识、vip到期时间
     */
    public void refreshUserInfo() {

        // SVIP is checked before VIP, so a user who is both gets the SVIP badge and the SVIP end
        // date.
        User user = VipProviderManager.getInstance().mLoginProvider.getUser();
        nameText.setText(user.nickname);
        MyImageLoader.getInstance().loadAvatar(mActivity, headImage, user.avatar);
        if (user.isSVip()) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_viparea_ic_svip_logo, 0);
            tipText.setText(getString(R.string.module_viparea_expire, formatDate(user.getSVipEndTime())));
        } else if (user.isVip()) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_viparea_ic_vip_logo, 0);
            tipText.setText(getString(R.string.module_viparea_expire, formatDate(user.getVipEndTime())));
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_viparea_vip_icon_tag_gray, 0);
            tipText.setText(R.string.module_viparea_not_yet_opened);
        }
    }

    private void selectPackage(VipPackageInfo packageInfo, int position) {
        //价格、包月标识和支付方式的变化
        isMoon = packageInfo.isMoon();
        initAgreementText();
        // The mobile tip appears only for a continuous package when the presenter reports a mobile
        // user.
        if (isMoon && mPresenter.isMobileUser()) {
            yidongTipText.setVisibility(View.VISIBLE);
        } else {
            yidongTipText.setVisibility(View.GONE);
        }
        selectedPosition = position;
        payPrice = packageInfo.getPayPriceFloat();

        //优惠、优惠券状态的变化
        updateConcession(packageInfo.id);
        FZCoupon coupon = mPresenter.getCoupon(position);
        if (coupon == null) {
            couponLayout.setVisibility(View.GONE);
            mPresenter.setSelectedCoupon(null);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            // Padding is fixed once, when the holder is created, from the concession layout's
            // visibility at that moment.
            if (couponVH == null) {
                couponVH = new FZCouponPayVH(new FZCouponListener(this));
                couponVH.addToParent(couponLayout);
                if (concessionLayout.getVisibility() == View.VISIBLE) {
                    couponVH.setDefaultPadding(false);
                } else {
                    couponVH.setDefaultPadding(true);
                }
            }
            couponVH.bindData(coupon, 0);
            // If the concession is on and coupons are exclusive with it, the coupon is shown
            // unselected and cleared in the presenter. Otherwise it is preselected.
            if (mPresenter.isConcessionChecked() && mPresenter.isCouponExclusive()) {
                couponVH.updateSelected(false);
                mPresenter.setSelectedCoupon(null);
            } else {
                couponVH.updateSelected(true);
                mPresenter.setSelectedCoupon(coupon);
            }
        }

        //支付方式、金额和埋点的变化
        payWayLayout.setIsMoon(isMoon);
        // Both branches pass true to setPayWayEnabled. A continuous package keeps balance disabled
        // and sets the amount directly, because updatePayAmount could re-enable balance.
        if (isMoon) {
            setPayWayEnabled(isMoon);
            payWayLayout.setBalanceEnable(false);
            float n = mPresenter.getPayAmount(payPrice);
            purchaseParams.put("pay_amount", n);
            payButton.setText(getString(R.string.module_viparea_confirm_pay_f, n));
        } else {
            setPayWayEnabled(!isMoon);
            updatePayAmount(payPrice);
        }
        payParams.put("execute_price", payPrice);
        payParams.put("purchase_type", "" + packageInfo.desc);

        // Tracks the purchase event only on the first package selection in this fragment instance.
        if (firstPurchase) {
            purchaseParams.put("member_purchase_type", packageInfo.desc);
            trackParams.put("member_purchase_type", packageInfo.desc);
            purChargeSensorsTrack();
            firstPurchase = false;
        }
    }

    private void updateConcession(String packId) {
        // An enabled concession starts checked. A disabled one is dimmed to alpha 0.2 and
        // unchecked.
        boolean sConcession = mPresenter.isConcessionEnable(packId);
        concessionLayout.setEnabled(sConcession);
        concessionLayout.setAlpha(sConcession ? 1 : 0.2f);
        concessionChecked = sConcession;
        checkConcessionImage.setSelected(sConcession);
        mPresenter.setConcessionChecked(sConcession);
    }

    public final void setPayWayEnabled(boolean enable) {
        payWayLayout.setPayWayEnable(enable);
    }

    /**
     * Balance availability is judged on x, while the displayed amount comes from
     * getPayAmount(payPrice); every caller here passes payPrice.
     */
    public final void updatePayAmount(Float x) {
        boolean balanceEnable = mPresenter.isBalanceEnough(x.floatValue());
        payWayLayout.setBalanceEnable(balanceEnable);
        float n = mPresenter.getPayAmount(payPrice);
        purchaseParams.put("pay_amount", n);
        payButton.setText(getString(R.string.module_viparea_confirm_pay_f, n));
    }

    public final String formatDate(long date) {
        // Converts the stored time with FZTimeUtils.toMillis and formats it as yyyy-MM-dd.
        return CommonHelper.format("yyyy-MM-dd", new Date(FZTimeUtils.toMillis(date)));
    }

    /**
     * Rebuilds both lists on each call: a grey lead-in, a green VIP agreement link, and a green
     * continuous-package link only when isMoon is true.
     */
    public final void initAgreementText() {
        agreementTexts.clear();
        agreementColors.clear();
        agreementTexts.add("开通会员即表示同意");
        agreementTexts.add("《星光会员协议》");
        agreementColors.add(Color.parseColor("#828282"));
        agreementColors.add(Color.parseColor("#3fd47b"));

        if (isMoon) {
            agreementTexts.add("《星光连续包协议》");
            agreementColors.add(Color.parseColor("#3fd47b"));
        }
        TextClickUtils.setJumpText(mActivity, agreementText, agreementTexts, agreementColors, this);
    }

    private void setPayWayListener() {
        // On each pay-way choice, two events are tracked if the presenter has any coupons.
        // Otherwise only the is_coupon flag is set to 0.
        payWayLayout.setOnPayWaySelectListener(new PayWayLayout.OnPayWaySelectListener() {
            @Override
            public void onItemSelect(PayWayItem item) {
                if (mPresenter.getCouponCount() > 0) {
                    purchaseParams.put("is_coupon", "1");
                    trackParams.put("is_coupon", "1");
                    TrackDotUtil.track(purchaseParams, "member_purchase_click_pay");
                    trackParams.put("member_purchase_type", purchaseParams.get("member_purchase_type"));
                    TrackDotUtil.track(trackParams, "member_purchase_is_coupon");
                } else {
                    purchaseParams.put("is_coupon", "0");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == concessionLayout) {
            // Checking the concession drops any selected coupon. Unchecking it does not reselect
            // the coupon.
            concessionChecked = !concessionChecked;
            checkConcessionImage.setSelected(concessionChecked);
            mPresenter.setConcessionChecked(concessionChecked);
            if (concessionChecked && couponVH != null) {
                couponVH.updateSelected(false);
                mPresenter.setSelectedCoupon(null);
            }
            updatePayAmount(payPrice);
        } else if (view == backImage) {
            mActivity.finish();
        } else if (view == helpImage) {
            if(!TextUtils.isEmpty(mPresenter.getHelpUrl())) {
                startActivity(GlobalRouter.getInstance().getWebViewActivityIntent(mActivity, mPresenter.getHelpUrl()));
            }
        } else if (view == yidongTipText) {
            startActivity(GlobalRouter.getInstance().getWebViewActivityIntent(mActivity, "http://h5.migufun.com/vip?from=YOUR_FROM_ID"));
        } else if (view == payButton) {
            // A continuous package pays at once with the current pay way, with no confirmation.
            if (isMoon) {
                selectedPayWay = payWayLayout.getSelectedPayWay();
                mPresenter.pay(selectedPayWay, selectedPosition, isMoon);
            } else {
                int payType = payWayLayout.getPayWayType();
                selectedPayWay = payWayLayout.getSelectedPayWay();
                // 0 为余额支付，需先确认
                if (payType == 0) {
                    // The dialog message shows the presenter-adjusted amount, not the raw
                    // payPrice.
                    alertDialog.setMessage(getString(R.string.module_viparea_balance_pay_vip_tip, mPresenter.getPayAmount(payPrice)));
                    alertDialog.show();
                } else {
                    mPresenter.pay(selectedPayWay, selectedPosition, isMoon);
                }
            }
        }
    }

    /**
     * member_type is taken from the title text. For example, an SVIP title with is_svip 0 and
     * is_vip 1 records an upgrade. Any exception is swallowed, so tracking cannot break
     * selectPackage.
     */
    private void purChargeSensorsTrack() {
        try {
            User user = VipProviderManager.getInstance().mLoginProvider.getUser();
            purchaseParams.put("page_source", getJumpFrom());
            purchaseParams.put("click_location", "确认支付");
            if ("SVIP会员".equals(titleText.getText().toString())) {
                purchaseParams.put("member_type", "svip");
                if (user.is_svip == 0 && user.is_vip == 1) {
                    purchaseParams.put("member_opening_type", "升级");
                } else {
                    purchaseParams.put("member_opening_type", (user.is_svip == 0) ? "普通" : "续费");
                }
            } else {
                purchaseParams.put("member_type", "vip");
                purchaseParams.put("member_opening_type", (user.is_vip == 0) ? "普通" : "续费");
            }
            purchaseParams.put("member_is_first_opened", user.getIs_new());
            purchaseParams.put("pay_channel", "微信");
            purchaseParams.put("is_coupon", "0");
            // isVip is tested before isSVip here, which is the reverse of the order in
            // refreshUserInfo.
            if (user.isVip()) {
                purchaseParams.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                purchaseParams.put("user_vip_type", "SVIP");
            } else {
                purchaseParams.put("user_vip_type", "非会员");
            }
            TrackDotUtil.track(purchaseParams, "member_purchase_pay");

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, shows the success toast and closes the
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            ToastUtils.showResText(mActivity, R.string.module_viparea_subscribe_success);
            mActivity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        // Shows the shared dialog with an order-request message; hideProgress dismisses the same
        // instance.
        progressDialog.setMessage("正在请求订单…");
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showText(mActivity, msg);
    }

    @Override
    public void showToast(int errorId) {
        ToastUtils.showText(mActivity, mActivity.getString(errorId));
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showData(Object object) {
    }

    @Override
    public void showMessage(String message) {
    }
}
