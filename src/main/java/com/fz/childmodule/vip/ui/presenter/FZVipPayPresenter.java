/*
 * Runs the VIP purchase screen: on subscribe it loads the server's pay ways, probes the device for
 * Android Pay only when a pay way uses that gateway, prunes the list, then requests VIP packages
 * keyed by the SIM carrier type and pushes packages, balance, coupons and pay ways to the view.
 * Which package is marked selected depends, in priority order, on a preset user coupon, a preset
 * package id, an earlier user choice, or else the first package. selectPayWay creates a server
 * order for a package at its discounted price and hands it to Alipay, WeChat or VsPay, or UPay.
 * Payment outcomes come back through the Alipay callback, the EventBus pay event or the onPay
 * methods. The constructor registers with EventBus and unsubscribe unregisters, and the setters
 * only affect the initial selection if called before subscribe.
 */
package com.fz.childmodule.vip.ui.presenter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.crd.VsPay;
import cn.crd.pay.IPayListener;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MySimplePresenter;
import com.fz.childmodule.vip.data.javabean.FZCoupon;
import com.fz.childmodule.vip.data.javabean.FZPersonSpace;
import com.fz.childmodule.vip.data.javabean.FZVipPayOrder;
import com.fz.childmodule.vip.data.javabean.PayWay;
import com.fz.childmodule.vip.data.javabean.PayWayItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.ui.contract.FZVipPayContract;
import com.fz.childmodule.vip.utils.ListUtils;
import com.fz.lib.childbase.data.event.FZEventPayResult;
import com.fz.lib.childbase.pay.FZAliPay;
import com.fz.lib.childbase.pay.FZWxPay;
import com.fz.lib.childbase.pay.UPay;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZVipPayPresenter extends MySimplePresenter implements FZVipPayContract.Presenter {

    protected FZVipPayContract.View view;
    /**
     * Replaced on each successful load; selection state lives in each VipPackageInfo's selected
     * flag, and selectPayWay and getCoupon index it by view position, so they need a completed
     * load first.
     */
    private List<VipPackageInfo> packageList;
    private String monthUrl, helpUrl, agreementUrl, continuityUrl;
    private List<FZCoupon> couponList;
    //礼券ID
    private String couponId;
    /**
     * Either preset through setPackageId or overwritten by the first coupon_list entry after a
     * load, so a later reload selects that package.
     */
    private String packageId;
    /**
     * Filled from the package's moon_product_id on the first selectPayWay if not preset, and then
     * kept for every later order, even for a different package.
     */
    private String payId;
    /**
     * Set through selectCoupon; it drives computeDiscount and canUseBalance when useCouponAmount
     * is false, and its user_coupon_id is sent with the order.
     */
    FZCoupon selectedCoupon;
    /**
     * Preset through setUserCouponId; when non-empty, a load selects the package the matching
     * coupon targets, and findMatchingCoupon only accepts that coupon.
     */
    private String selectedUserCouponId;

    /**
     * Account balance from the last load, compared with the discounted price in canUseBalance.
     */
    private float balance;
    private int buyHistoryNumber;
    /**
     * Replaced by the server list in subscribe and then pruned in place by
     * removeUnavailablePayWays.
     */
    private List<PayWay> payWays = new ArrayList<>();
    /**
     * Captured once at construction as a string so submitPay can compare it with the end time the
     * server reports later.
     */
    private String vipEndTime;
    /**
     * Shows the message as a toast in every case, then result code 1 shows the coupon list and any
     * other code shows the message as a tip.
     */
    private FZAliPay.FZAliPayCallBack aliPayCallback = new FZAliPay.FZAliPayCallBack() {
        @Override
        public void onPayResult(int resultCode, String msg) {
            view.showToast(msg);
            if (resultCode == 1) {
                view.showCouponList();
            } else {
                view.showCouponTip(msg);
            }
        }
    };

    /**
     * getUser must return a user here because its VIP end time is read immediately; the EventBus
     * registration is undone only in unsubscribe.
     */
    public FZVipPayPresenter(FZVipPayContract.View view) {
        super(view);
        this.view = view;
        this.view.setPresenter(this);
        EventBus.getDefault().register(this);
        user = VipProviderManager.getInstance().mLoginProvider.getUser();
        vipEndTime = String.valueOf(user.getVipEndTime());
    }

    /**
     * Overridable hook; the package request carries the carrier type from getSimOperatorType, 0
     * for unknown carriers.
     */
    protected Observable<FZResponse<VipPackageWrapper>> requestPayInfo() {
        return mNetApi.getVipPackages(getSimOperatorType(view.getHostActivity()));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Chain order matters: pay ways first, then the optional Android Pay probe, then pruning,
        // then packages; an error at any stage ends in onFail or the error consumer, both showing
        // the empty state.
        FZNetBaseSubscription.subscribe(mNetApi.getPayWays().flatMap(new Function<FZResponse<List<PayWay>>, Observable<UPay.AndroidPay>>() {
            @Override
            public Observable<UPay.AndroidPay> apply(FZResponse<List<PayWay>> response) throws Exception {
                // Stored in the field so the second stage and onSuccess can use the same list.
                payWays = response.data;
                boolean hasAndroidPay = false;
                for (PayWay p : response.data) {
                    if (p.gateway != null && p.gateway.equals("androidPay")) {
                        hasAndroidPay = true;
                        break;
                    }
                }
                if (hasAndroidPay) {
                    // The probe needs the activity, so it subscribes on the main thread and hands
                    // results to the io scheduler for the package request.
                    return UPay.getAndroidPay(view.getHostActivity()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io());
                }
                // Without an androidPay gateway no probe runs; this source pushes one null on
                // subscribe, so the next stage still runs with androidPay null, and it never
                // completes.
                Observable<UPay.AndroidPay> portal = Observable.unsafeCreate(new ObservableSource<UPay.AndroidPay>() {
                    @Override
                    public void subscribe(Observer<? super UPay.AndroidPay> observer) {
                        observer.onNext(null);
                    }
                });
                return portal;
            }
        }).flatMap(new Function<UPay.AndroidPay, Observable<FZResponse<VipPackageWrapper>>>() {
            @Override
            public Observable<FZResponse<VipPackageWrapper>> apply(UPay.AndroidPay androidPay) throws Exception {
                // Must be stored before pruning, because removeUnavailablePayWays reads this
                // field.
                FZVipPayPresenter.this.androidPay = androidPay;
                removeUnavailablePayWays(payWays);
                return requestPayInfo();
            }
        }), new FZNetBaseSubscriber<FZResponse<VipPackageWrapper>>() {
            @Override
            public void onSuccess(FZResponse<VipPackageWrapper> response) {
                super.onSuccess(response);
                VipPackageWrapper data = response.data;
                // A null payload shows the empty state and leaves all fields from the previous
                // load unchanged.
                if (data == null) {
                    view.showEmpty();
                    return;
                }
                buyHistoryNumber = data.buy_history_number;
                helpUrl = data.help_url;
                agreementUrl = data.agreement_url;
                continuityUrl = data.continuity_url;
                packageList = data.package_list;
                couponList = data.coupon;

                monthUrl = data.month_url;
                balance = data.balance;
                // Channel 2 enables hasCoupon and the end-time check in submitPay.
                isChannelTwo = data.channel == 2;

                if (packageList != null && packageList.size() > 0) {
                    boolean hasDefaultCoupon = false;
                    //礼券的逻辑和套餐的选择是相互管理的，礼券选择了某个，套餐相对应的会改变
                    if (FZUtils.isNotEmptyList(couponList) && !TextUtils.isEmpty(selectedUserCouponId)) {
                        for (FZCoupon coupon : couponList) {
                            if (!TextUtils.isEmpty(selectedUserCouponId) && selectedUserCouponId.equals(coupon.user_coupon_id)) {
                                // A general coupon with no target package selects the first
                                // package; a targeted one selects only the package whose id equals
                                // its tyid, leaving all unselected if none matches.
                                if (TextUtils.isEmpty(coupon.tyid)) {
                                    for (int i = 0; i < packageList.size(); i++) {
                                        VipPackageInfo info = packageList.get(i);
                                        if (i == 0) {
                                            info.setSelected(true);
                                        } else {
                                            info.setSelected(false);
                                        }
                                    }
                                } else {
                                    for (VipPackageInfo info : packageList) {
                                        if (info.id.equals(coupon.tyid)) {
                                            info.setSelected(true);
                                        } else {
                                            info.setSelected(false);
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        // Set even when no coupon matched the preset id, which keeps
                        // checkedPackageId empty below.
                        hasDefaultCoupon = true;
                    } else {
                        // 默认情况下设置第一月默认选中
                        if (!TextUtils.isEmpty(packageId)) {
                            // Falls back to the first package when the id is not in the list.
                            selectPackageById(packageId);
                        } else if (!hasUserChosenPackage()) {
                            VipPackageInfo info = packageList.get(0);
                            info.setSelected(true);
                            packageList.set(0, info);
                        }
                    }

                    // Only the first coupon_list entry is used; it sets couponId, packageId and
                    // couponAmount.
                    if (FZUtils.isNotEmptyList(data.coupon_list)) {
                        couponId = data.coupon_list.get(0).coupon_id;
                        packageId = data.coupon_list.get(0).package_id;
                        couponAmount = data.coupon_list.get(0).amount;
                        String checkedPackageId = "";
                        if (!hasDefaultCoupon) {
                            // data.package_list is the same list as packageList, so this sees the
                            // selection just made above.
                            for (VipPackageInfo packageInfo : data.package_list) {
                                if (packageInfo.isChecked()) {
                                    checkedPackageId = packageInfo.id;
                                    break;
                                }
                            }
                        }
                        view.showConcessions(data.coupon_list, checkedPackageId);
                        hasCouponList = true;
                    }
                    view.showPackages(packageList);
                    view.showBalance(balance);
                    view.showPrice(data.banner_url);
                    view.showPayWays(payWays);
                    // The agreement state is whether the balance covers the selected package's
                    // discounted price.
                    view.showAgreement(canUseBalance(computeDiscount(getSelectedPackagePrice())));
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.showEmpty();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                view.showEmpty();
            }
        });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPayDescription() {
        // Returns the help URL from the last load, null before the first successful one.
        return helpUrl;
    }

    @Override
    public String getPriceText() {
        // Returns the agreement URL from the last load.
        return agreementUrl;
    }

    @Override
    public String getPayTitle() {
        // Returns the continuity URL from the last load.
        return continuityUrl;
    }

    /**
     * Leaves exactly one package selected when the list is non-empty; with ids a, b, c, "b"
     * selects only b, while "x" clears all and then selects a.
     */
    public void selectPackageById(@NonNull String packageId) {
        boolean selected = false;
        for (int i = 0; i < packageList.size(); i++) {
            VipPackageInfo info = packageList.get(i);
            if (packageId.equals(info.id)) {
                selected = true;
                info.setSelected(true);
            } else {
                info.setSelected(false);
            }
            packageList.set(i, info);
        }
        if (!selected) {
            if (!ListUtils.isEmpty(packageList)) {
                VipPackageInfo info = packageList.get(0);
                info.setSelected(true);
                packageList.set(0, info);
            }
        }
    }

    /**
     * A package whose mUserChoose is 1 counts as chosen by the user.
     */
    private boolean hasUserChosenPackage() {
        for (int i = 0; i < packageList.size(); i++) {
            if (packageList.get(i).mUserChoose == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void selectPayWay(PayWayItem item, final int position, final boolean isOpenVs) {

        if (item == null) {
            return;
        }

        if (item.getType() == 0) {
            view.refresh();
        } else {
            view.showProgress();
        }

        // position must be a valid index into packageList, otherwise get throws.
        final VipPackageInfo vipPackageInfo = packageList.get(position);
        if (TextUtils.isEmpty(payId)) {
            payId = vipPackageInfo.moon_product_id;
        }
        selectedPackage = vipPackageInfo;
        if (vipPackageInfo != null) {
            // The order carries the discounted price, pay type, package id and days, the gateway
            // and the Android Pay type, or "" without it; couponId is sent only when
            // useCouponAmount is set, otherwise the selected coupon's user coupon id if any.
            FZNetBaseSubscription.subscribe(mNetApi.createPayOrder(computeDiscount(vipPackageInfo.getPayPriceFloat()),
                    item.getType(), vipPackageInfo.id, vipPackageInfo.days,
                    useCouponAmount ? couponId : null, useCouponAmount || (selectedCoupon == null)
                            ? null : selectedCoupon.user_coupon_id, item.getGateWay(), androidPay == null ? "" : androidPay.type),
                    new FZNetBaseSubscriber<FZResponse<FZVipPayOrder>>() {
                        @Override
                        public void onSuccess(final FZResponse<FZVipPayOrder> response) {
                            super.onSuccess(response);
                            FZVipPayOrder orderInfo = response.data;
                            view.hideProgress();
                            if (orderInfo != null) {
                                // Type 1 is Alipay, 3 is WeChat or VsPay, 13 is UPay with the
                                // nested OrderInfo as JSON, and 0 shows the empty view; other
                                // types do nothing after progress is hidden.
                                switch (item.getType()) {
                                    case 1:
                                        new FZAliPay()
                                                .pay(view.getHostActivity(), aliPayCallback,
                                                        orderInfo.alipay_private_key,
                                                        orderInfo.alipay_pid,
                                                        orderInfo.alipay_account,
                                                        orderInfo.order_id,
                                                        orderInfo.title,
                                                        orderInfo.desc,
                                                        orderInfo.amount,
                                                        orderInfo.return_url);
                                        break;
                                    case 3:
                                        if (isOpenVs) {
                                            //获取用户信息
                                            User user = VipProviderManager.getInstance().mLoginProvider.getUser();
                                            FZLogger.debug(FZVipPayPresenter.this.TAG, "微信支付");
                                            //封装内部支付需要参数
                                            Map parameters = new HashMap();
                                            parameters.put("command", "payMonth");
                                            parameters.put("accountNo", user.uid + "");
                                            parameters.put("accountName", user.nickname);
                                            parameters.put("payId", payId);
                                            parameters.put("outTradeNo", orderInfo.order_id);
                                            VsPay.pay(view.getHostActivity(), parameters, new IPayListener() {
                                                @Override
                                                public void onResult(int code, String msg) {
                                                    // Code 0 sets two per-user preference flags keyed by
                                                    // uid before showing the no-network view; any other
                                                    // code shows the message as an error.
                                                    if (code == 0) {
                                                        PreferenceHelper.getInstance(view.getHostActivity()).put(VipProviderManager.getInstance().mLoginProvider.getUser().uid, "key_mouth_fail", true);
                                                        PreferenceHelper.getInstance(view.getHostActivity()).put(VipProviderManager.getInstance().mLoginProvider.getUser().uid, "key_noupdata_mouth", true);
                                                        view.showNoNetwork();
                                                    } else {
                                                        view.showError(msg);
                                                    }
                                                }
                                            });
                                        } else {
                                            new FZWxPay(view.getHostActivity())
                                                    .pay(orderInfo.wx_app_id, orderInfo.wx_mch_account,
                                                            orderInfo.prepay_id, orderInfo.nonce_str,
                                                            orderInfo.sign, orderInfo.timestamp);
                                        }
                                        break;
                                    case 13:
                                        UPay.pay(view.getHostActivity(), new Gson().toJson(orderInfo.OrderInfo));
                                        break;
                                    case 0:
                                        view.showEmptyView();
                                        break;
                                }
                            } else {
                                // A success response without an order body shows a tip instead of
                                // starting payment.
                                view.showCouponTip("获取订单失败");
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            view.showCouponTip(message);
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            view.showEmpty();
                        }
                    });
        }
    }


    /**
     * 如果既有适用于该套餐的礼券又有全场通用礼券，且未指定礼券，则返回第一张适用于该套餐或通用的礼券；
     * 否则先返回适用于该套餐的礼券，其次返回通用礼券，都没有则返回null；
     *
     * @param selectedPosition 套餐位置
     */
    @Override
    public FZCoupon getCoupon(int selectedPosition) {
        // Example: for package p1 with coupons [general G, targeted T(p1)] and no preset id, the
        // first branch returns G because it comes first in the list; with only T present, the
        // second branch returns T.
        if (findMatchingCoupon(selectedPosition) != null && findDefaultCoupon() != null &&
                TextUtils.isEmpty(selectedUserCouponId) && !ListUtils.isEmpty(couponList)) {
            return findAnyCoupon(selectedPosition);
        } else if (findMatchingCoupon(selectedPosition) != null) {
            return findMatchingCoupon(selectedPosition);

        } else if (findDefaultCoupon() != null) {
            return findDefaultCoupon();
        }
        return null;
    }

    /**
     * With a preset user coupon id only a coupon that both targets this package and carries that
     * id matches; otherwise the first coupon targeting the package is returned.
     */
    private FZCoupon findMatchingCoupon(int selectedPosition) {
        if (couponList != null && !ListUtils.isEmpty(couponList)) {
            VipPackageInfo packageInfo = packageList.get(selectedPosition);
            if (!TextUtils.isEmpty(selectedUserCouponId)) {
                for (FZCoupon c : couponList) {
                    if (packageInfo.id.equals(c.tyid)) {
                        if (c.user_coupon_id.equals(selectedUserCouponId)) {
                            return c;
                        }
                    }
                }
            } else {
                for (FZCoupon c : couponList) {
                    if (packageInfo.id.equals(c.tyid)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first general coupon, meaning one with an empty tyid.
     */
    private FZCoupon findDefaultCoupon() {
        if (!ListUtils.isEmpty(couponList)) {
            for (FZCoupon c : couponList) {
                if (TextUtils.isEmpty(c.tyid)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first coupon in list order that either targets this package or is general.
     */
    private FZCoupon findAnyCoupon(int selectedPosition) {
        if (couponList != null && !ListUtils.isEmpty(couponList)) {
            VipPackageInfo packageInfo = packageList.get(selectedPosition);
            for (FZCoupon c : couponList) {
                if (packageInfo.id.equals(c.tyid) || TextUtils.isEmpty(c.tyid)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * 判断余额是否足够支付扣除优惠后的价格；
     *
     * @param packagePrice 套餐价格
     */
    @Override
    public boolean canUseBalance(float packagePrice) {

        // Example: price 30 with couponAmount 5 gives 25, rounded to 2 decimals, so a balance of
        // 25 returns true; unlike computeDiscount, a negative result is not raised to 0.
        if (useCouponAmount) {
            packagePrice -= couponAmount;
        } else if (selectedCoupon != null) {
            packagePrice = selectedCoupon.couponMoney(packagePrice);
        }
        BigDecimal b = new BigDecimal(packagePrice).setScale(2, RoundingMode.HALF_DOWN);
        return balance >= b.floatValue();
    }

    @Override
    public void submitPay() {
        if (isChannelTwo) {
            // Only channel 2 checks the account; the coupon list is shown only when the server's
            // VIP end time differs from the one captured at construction.
            FZNetBaseSubscription.subscribe(mNetApi.getPersonSpace(user.uid + ""), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                @Override
                public void onSuccess(FZResponse<FZPersonSpace> response) {
                    super.onSuccess(response);
                    if (!vipEndTime.equals(response.data.vip_endtime)) {
                        view.showCouponList();
                    }
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                }
            });
        }
    }

    @Override
    public boolean hasCoupon() {
        // Reflects the channel-2 flag from the last load, false before one.
        return isChannelTwo;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean isVipSelected() {
        return true;
    }

    @Override
    public boolean validateCode(String code) {
        return false;
    }

    @Override
    public int getSelectedPosition() {
        // Returns the package count, not an index.
        return packageList.size();
    }

    /**
     * When true, discounts subtract couponAmount instead of applying selectedCoupon.
     */
    private boolean useCouponAmount;

    @Override
    public void setAgreed(boolean agreed) {
        useCouponAmount = false;
    }

    /**
     * Amount of the first coupon_list entry from the last load.
     */
    private float couponAmount;

    /**
     * Example: price 30 with couponAmount 40 gives -10, which is raised to 0; a selected coupon
     * instead maps the price through its own couponMoney.
     */
    @Override
    public float computeDiscount(float packagePrice) {
        if (useCouponAmount) {
            packagePrice -= couponAmount;
        } else if (selectedCoupon != null) {
            packagePrice = selectedCoupon.couponMoney(packagePrice);
        }
        if (packagePrice <= 0) {
            packagePrice = 0;
        }
        return packagePrice;
    }

    /**
     * Price of the first checked package, or 0 when the list is null, empty or has nothing
     * checked.
     */
    private float getSelectedPackagePrice() {
        if (FZUtils.isNotEmptyList(packageList)) {
            for (VipPackageInfo i : packageList) {
                if (i.isChecked()) {
                    return i.getPayPriceFloat();
                }
            }
        }
        return 0F;
    }

    /**
     * Removes through the iterator so the loop can delete while iterating; androidPay must already
     * hold the probe result.
     */
    private void removeUnavailablePayWays(List<PayWay> payWays) {
        for (Iterator<PayWay> iterator = payWays.iterator(); iterator.hasNext(); ) {
            PayWay p = iterator.next();
            if (p.gateway != null && p.gateway.equals("androidPay")) {
                if (androidPay != null) {
                    p.name = androidPay.name;
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Set from the last load, true when the channel is 2.
     */
    private boolean isChannelTwo;
    private User user;
    /**
     * Result of the device probe, null when it was not run or found nothing.
     */
    private UPay.AndroidPay androidPay;
    /**
     * Set once a load returns a non-empty coupon_list and never reset afterwards.
     */
    private boolean hasCouponList;

    /**
     * Delivered on the main thread; result code 1 shows the coupon list, anything else shows the
     * message, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (event != null) {
            if (event.resultCode == 1) {
                view.showCouponList();
            } else {
                view.showCouponTip(event.msg);
            }
        }
    }

    /**
     * Must be set before subscribe to drive the initial package selection.
     */
    public void setUserCouponId(String couponId) {
        selectedUserCouponId = couponId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * A preset pay id takes precedence over the package's moon_product_id in selectPayWay.
     */
    public void setPayId(String payId) {
        this.payId = payId;
    }

    @Override
    public boolean isPaying() {
        return hasCouponList;
    }

    @Override
    public boolean isBalanceEnough() {
        return false;
    }

    /**
     * Last package an order was attempted for, set in selectPayWay.
     */
    VipPackageInfo selectedPackage;

    @Override
    public void selectCoupon(FZCoupon coupon) {
        selectedCoupon = coupon;
    }

    @Override
    public void onPaySuccess() {
        view.showCouponList();
    }

    @Override
    public void onPayFail(String s) {
        view.showCouponTip(s);
    }

    @Override
    public void onPayCancel() {
        view.hidePaying();
    }

    @Override
    public Context getContext() {
        return view.getHostActivity();
    }

    // 根据SIM卡的运营商代码（MCC+MNC）判断运营商：
    // 中国移动：46000 46002 46007，返回2
    // 中国联通：46001 46006，返回3
    // 中国电信：46003 46005 46011，返回1
    // 其他返回0
    public int getSimOperatorType(Context context){
        // 1.取得TelephonyManager
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 2.取得运营商代号:
        String simOperator = telManager.getSimOperator();
        if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46007".equals(simOperator)) {
            // 中国移动
            // CMCC
            return 2;
        } else if ("46001".equals(simOperator) || "46006".equals(simOperator)) {
            // 中国联通
            // china union
            return 3;
        } else if ("46003".equals(simOperator) || "46005".equals(simOperator) || "46011".equals(simOperator)) {
            // 中国电信
            // China Telecom
            return 1;
        }
        // Any other code, including an empty one, yields 0; null is also safe here because the
        // literal's equals is called.
        return 0;
    }
}
