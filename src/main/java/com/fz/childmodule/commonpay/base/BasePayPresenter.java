/*
 * Drives a pay screen through its view. subscribe chains the pay-init, account and subclass
 * pay-info requests, storing the account's available balance and turning the final response into
 * the PayDetail that is shown. startPay asks the subclass for an order and, by pay-way type,
 * reports success at once or starts Alipay or WeChat, whose results come back through
 * aliPayCallBack or an EventBus FZEventPayResult. payDetail, balance and trackParams are shared by
 * all of these and are read again when tracking. init registers with EventBus, and unsubscribe
 * unregisters.
 */
package com.fz.childmodule.commonpay.base;

import android.content.Intent;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.event.FZEventPayResult;
import com.fz.lib.childbase.pay.FZAliPay;
import com.fz.lib.childbase.pay.FZWxPay;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayPresenter<D> extends FZBasePresenter implements BasePayContract.Presenter {

    /**
     * Passed to view.showPayDetail as is; nothing in this class adds to it.
     */
    public List<PayWay> payWays = new ArrayList<>();
    public PayDetail payDetail;
    public BasePayContract.View view;
    public ModuleCommonPayApi api;
    public PayWayItem selectedPayWay;
    /**
     * Stays 0 until the account step of subscribe sets it, so hasEnoughBalance compares against 0
     * before that.
     */
    public float balance;
    public String pageKey;
    /**
     * Collects keys from getPayAmount, startPay, subscribe and trackPayResult; a later put
     * replaces a value under the same key, and the whole map goes out with every track call.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * payDetail must be non-null here, because its id becomes the pageKey.
     */
    public BasePayPresenter(BasePayContract.View view, ModuleCommonPayApi api, PayDetail payDetail, String pageName) {
        this.payDetail = payDetail;
        init(view, api, payDetail.getId());
    }

    /**
     * payDetail stays null until subscribe succeeds, so getPayAmount, hasEnoughBalance and
     * buildResultIntent must not run before then.
     */
    public BasePayPresenter(BasePayContract.View view, ModuleCommonPayApi api, String pageKey, String pageName) {
        init(view, api, pageKey);
    }

    /**
     * The view gets this presenter, and the EventBus registration made here has to be matched by
     * unsubscribe.
     */
    public final void init(BasePayContract.View view, ModuleCommonPayApi api, String pageKey) {
        this.view = view;
        this.api = api;
        this.pageKey = pageKey;

        view.setPresenter(this);
        EventBus.getDefault().register(this);
    }

    public final void putTrack(String key, Object value) {
        if (trackParams == null) {
            trackParams = new HashMap<>();
        }
        trackParams.put(key, value);
    }

    @Override
    public boolean hasEnoughBalance() {
        // The float is rounded to two decimals with ties going down, so 0.125 (exact in binary)
        // becomes 0.12 and a balance of 0.12 counts as enough; getPayAmount also writes its coupon
        // keys into trackParams here.
        BigDecimal bigDecimal = new BigDecimal(getPayAmount()).setScale(2, RoundingMode.HALF_DOWN);
        return balance >= bigDecimal.floatValue();
    }

    @Override
    public void startPay(final PayWayItem payWay) {
        // If the amount is 0 or less, or payWay is null, nothing is requested and the view is left
        // unchanged, but selectedPayWay is still replaced.
        final float amount = getPayAmount();
        selectedPayWay = payWay;
        if (amount > 0 && payWay != null) {
            putTrack("pay_amount", amount);
            putTrack("pay_page", getPageName());

            // Type 0 shows the paying state, and every other type shows the plain progress
            // indicator.
            if (payWay.getType() == 0) {
                view.showPaying();
            } else {
                view.showProgress();
            }

            mSubscriptions.add(FZNetBaseSubscription.subscribe(createPayOrder(payWay.getType(), amount), new FZNetBaseSubscriber<FZResponse<FZVipPayOrder>>() {
                @Override
                public void onSuccess(FZResponse<FZVipPayOrder> fzVipPayOrderFZResponse) {
                    super.onSuccess(fzVipPayOrderFZResponse);
                    FZVipPayOrder order = fzVipPayOrderFZResponse.data;
                    if (order != null) {
                        // Type 0 is reported as paid as soon as the order exists; types 1 and 3
                        // only launch the SDK, and their result arrives later through
                        // aliPayCallBack or onPayEvent; any other type launches nothing.
                        switch (payWay.getType()) {
                            case 0:
                                view.showPaySuccess();
                                break;
                            case 1:
                                new FZAliPay().pay2(view.getCurActivity(), aliPayCallBack,
                                        order.alipay_private_key, order.alipay_pid, order.alipay_account,
                                        order.order_id, order.title, order.desc, order.amount, order.return_url);
                                break;
                            case 3:
                                new FZWxPay(CommonPayManager.getInstance().getPlatformProvider().getApplication()).sendPayRequest(
                                        order.wx_app_id, order.wx_mch_account, order.prepay_id,
                                        order.nonce_str, order.sign, order.timestamp);
                                break;
                        }
                        // Progress is hidden right after the SDK launch as well, not only for type
                        // 0.
                        view.hideProgress();
                    } else {
                        view.showError();
                        view.hideProgress();
                    }
                }

                @Override
                public void onFail(String fail) {
                    super.onFail(fail);
                    view.hideProgress();
                }
            }));
        }
    }

    /**
     * Result code 1 means paid; any other code hides progress, shows the message, and tracks a
     * failed Alipay payment.
     */
    public FZAliPay.FZAliPayCallBack aliPayCallBack = new FZAliPay.FZAliPayCallBack() {
        @Override
        public void onPayResult(int resultCode, String msg) {
            view.showToast(msg);
            if (resultCode == 1) {
                view.showPaySuccess();
                trackPayResult("支付宝", true);
            } else {
                view.hideProgress();
                view.showToast(msg);
                trackPayResult("支付宝", false);
            }
        }
    };

    @Override
    public float getPayAmount() {
        // The login provider must return a user. VIP users pay from getDiscount and others from
        // getAmount, with a selected coupon applied through couponMoney; for example, a non-VIP
        // user with no coupon and amount 30 returns 30 and records is_coupon "0".
        boolean isVip = CommonPayManager.getInstance().getLoginProvider().getUser().isVip();
        float amount;
        if (payDetail.getCoupon() != null && payDetail.getCoupon().isSelected) {
            if (isVip) {
                amount = payDetail.getCoupon().couponMoney(payDetail.getDiscount());
            } else {
                amount = payDetail.getCoupon().couponMoney(payDetail.getAmount());
            }
            putTrack("is_coupon", "1");
            putTrack("coupon_id", payDetail.getCoupon().coupon_id);
            putTrack("coupon_title", payDetail.getCoupon().title);
        } else {
            if (isVip) {
                amount = payDetail.getDiscount();
            } else {
                amount = payDetail.getAmount();
            }
            // coupon_id and coupon_title from an earlier call stay in trackParams; only is_coupon
            // changes back.
            putTrack("is_coupon", "0");
        }
        return amount;
    }

    @Override
    public PayDetail getPayDetail() {
        return payDetail;
    }

    /**
     * Any exception is swallowed, so a tracking problem can never interrupt the payment flow.
     */
    public final void trackPayResult(String payWay, boolean isSuccess) {
        try {
            putTrack("pay_page", getPageName());
            putTrack("pay_channel", payWay);
            putTrack("purchase_is_successful", isSuccess);
            // Integer division gives whole seconds, so 65400 ms since page start is sent as 65.
            putTrack("page_duration", (System.currentTimeMillis() - getPageStartTime()) / 1000);
            putTrack("click_location", "确认支付");
            // The event name depends only on isAlbumPurchase, and the whole shared trackParams map
            // is sent with it.
            CommonPayManager.getInstance().mTrackProvider.track(isAlbumPurchase() ? "album_purchase_pay" : "main_course_purchase_pay", trackParams);
        } catch (Exception e) {
        }
    }

    public abstract long getPageStartTime();

    public abstract String getPageName();

    public abstract boolean isAlbumPurchase();

    /**
     * Called by startPay with the selected pay-way type and the amount already checked to be above
     * 0.
     */
    public abstract Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payWayType, float amount);

    /**
     * Last request of the subscribe chain, started only after the balance has been stored.
     */
    public abstract Observable<FZResponse<D>> loadPayInfo();

    /**
     * Its result replaces payDetail, so it must not return null: the coupon, title and id are read
     * from it at once.
     */
    public abstract PayDetail toPayDetail(D data);

    @Override
    public Intent buildResultIntent() {
        Intent intent = new Intent();
        // The amount is computed again at call time, which also rewrites the coupon keys in
        // trackParams.
        intent.putExtra("amount", getPayAmount());
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (event != null) {
            if (event.resultCode == 1) {
                view.showPaySuccess();
                trackPayResult("微信", true);
            } else {
                view.hideProgress();
                view.showToast(event.msg);
                trackPayResult("微信", false);
            }
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // A guider user only gets the login toast; nothing is loaded, so payDetail and balance
        // keep their current values.
        if (CommonPayManager.getInstance().getLoginProvider().getUser().isGuider()) {
            view.showJumpToLoginToast();
        } else {
            view.showLoading();
            // The first response only starts the chain; the account balance is loaded next, then the pay info
            Observable<FZResponse<D>> vipInfo = api.getPayInit().flatMap(new Function<FZResponse, ObservableSource<AndroidPay>>() {
                @Override
                public ObservableSource<AndroidPay> apply(FZResponse response) throws Exception {
                    return new BasePayPresenter$4$1(this);
                }
            }).flatMap(new Function<AndroidPay, ObservableSource<FZResponse<FZAccountBean>>>() {
                @Override
                public ObservableSource<FZResponse<FZAccountBean>> apply(AndroidPay androidPay) throws Exception {
                    return api.getAccount();
                }
            }).flatMap(new Function<FZResponse<FZAccountBean>, ObservableSource<FZResponse<D>>>() {
                @Override
                public ObservableSource<FZResponse<D>> apply(FZResponse<FZAccountBean> fzAccountBeanFZResponse) throws Exception {
                    // The account response must carry data; the balance is stored before
                    // loadPayInfo starts, so it is set by the time onSuccess shows it.
                    balance = fzAccountBeanFZResponse.data.available;
                    return loadPayInfo();
                }
            });
            mSubscriptions.add(FZNetBaseSubscription.subscribe(vipInfo, new FZNetBaseSubscriber<FZResponse<D>>() {
                @Override
                public void onFail(String fail) {
                    super.onFail(fail);
                    // A failure at any of the three chained requests ends here.
                    view.showError();
                }

                @Override
                public void onSuccess(FZResponse<D> rsp) {
                    super.onSuccess(rsp);
                    payDetail = toPayDetail(rsp.data);

                    view.showPayDetail(payDetail, balance, payWays);
                    if (payDetail.getCoupon() != null) {
                        view.showCoupon(payDetail.getCoupon());
                    }
                    // Title and id are stored as strings, so a null title is sent as the text
                    // "null".
                    putTrack("album_title", payDetail.getTitle() + "");
                    putTrack("album_id", payDetail.getId() + "");
                }
            }));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Pairs with the registration in init; after this, WeChat results no longer reach
        // onPayEvent.
        EventBus.getDefault().unregister(this);
    }
}
