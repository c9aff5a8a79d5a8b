/*
 * Runs the purchase flow for the pay screen. It loads the account balance, sends the purchase
 * request chosen by the item kind, then completes through the path chosen by payType. AliPayHelper
 * and WXPayHelper report back through onAliPayResult and onWXPayResult, while balance payments
 * complete straight from the server reply. Each success path ends in finishActivityWithResult. The
 * constructor registers on the default EventBus so FZEventUpdateVip refreshes the view, and one
 * tracking map collects fields that every tract call sends.
 */
package refactor.business.pay;

import com.prilavex.child.peiyin.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventUpdateVip;
import refactor.business.event.PayFinishedEvent;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.pay.AliPayHelper;
import refactor.thirdParty.pay.WXPayHelper;
import refactor.thirdParty.analytics.EventTracker;

public class FZPayPresenter extends FZBasePresenter implements FZIPayPresenter, AliPayHelper.AliPayCallback, WXPayHelper.WXPayListener {
    // 支付方式 0 余额 1 支付宝 2 PAL 3 微信
    public static final int PAY_BALANCEPAY_TYPE = 0;
    public static final int PAY_ALIPAY_TYPE = 1;
    public static final int PAY_PALPAY_TYPE = 2;
    public static final int PAY_WXPAY_TYPE = 3;
    /**
     * Handed to activity.setResult as the result code whenever a purchase completes.
     */
    public static final int PAY_SUCCESS = 1609280946;
    private FZBaseActivity activity;
    private PayModel payModel;
    private FZIPayView iPayView;
    /**
     * Stays 0, which is PAY_WHAT_TYPE_STRATEGY, until setPayWhatType is called.
     */
    private int mPayWhatType;
    /**
     * Cached from the last successful account load so refreshPayInfo can recheck it without a new
     * request.
     */
    private float mBalanceAvailable;
    /**
     * Shared for the whole screen and never cleared, so each tracking event carries every key set
     * before it; later puts overwrite earlier ones.
     */
    private Map<String, Object> tractParams = new HashMap<>();

    /**
     * setPresenter is how the activity gets its presenter reference. EventBus registration lets
     * onEventVipPaySuccess receive events.
     */
    public FZPayPresenter(FZBaseActivity mActivity, FZIPayView iPayView) {
        this.activity = mActivity;
        iPayView.setPresenter(this);
        this.iPayView = iPayView;
        payModel = new PayModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void setPayWhatType(int type) {
        mPayWhatType = type;
    }

    @Override
    public void getAccountData() {
        // Relabels the view before the request, so the headers match the item kind even if loading
        // fails.
        iPayView.updateForPayWhatType(mPayWhatType);

        mSubscriptions.a(RequestHelper.request(payModel.getAccount(), new ResponseCallback<FZResponse<FZAccountBean>>() {
            @Override
            public void onFail(String msg) {
                iPayView.showError("网络异常,点击重试");
            }

            @Override
            public void onSuccess(FZResponse<FZAccountBean> response) {
                // A reply without data is handled like a network failure, showing the retry
                // message.
                if (response.data != null) {
                    FZAccountBean data = response.data;
                    mBalanceAvailable = data.available;
                    iPayView.onBalanceLoaded(data.available);
                } else {
                    iPayView.showError("网络异常,点击重试");
                }
            }
        }));
    }

    @Override
    public void payStrate(String augo_id, float price, final int payType) {
        addTractParams("actual_payment_price_new", "" + price);
        // PAY_WHAT_TYPE_FM (2), like any code not listed, falls to default and goes out as a
        // strategy purchase.
        rx.c_2<FZResponse<FZStrateBean>> request;
        switch (mPayWhatType) {
            case PAY_WHAT_TYPE_ALBUM:
                request = payModel.payAlbum(augo_id, price, payType);
                addTractParams("course_classify", "专辑");
                break;
            case PAY_WHAT_TYPE_TV:
                request = payModel.payTV(augo_id, price, payType);
                addTractParams("course_classify", "TV");
                break;

            case PAY_WHAT_TYPE_COLLATION:
                request = payModel.payCollation(augo_id, price, payType);
                addTractParams("course_classify", "点读");
                break;

            default:
                request =  payModel.payStrategy(augo_id, price, payType);
                addTractParams("course_classify", "攻略");
                break;
        }

        mSubscriptions.a(RequestHelper.request(request, new ResponseCallback<FZResponse<FZStrateBean>>() {
            @Override
            public void onFail(String msg) {
                iPayView.hideProgress();
                iPayView.showToast(msg);
            }

            @Override
            public void onSuccess(FZResponse<FZStrateBean> response) {
                // Progress is hidden before branching, so the overlay is gone whichever payment
                // path follows.
                iPayView.hideProgress();
                if (response.data != null) {
                    FZStrateBean data = response.data;
                    switch (payType) {
                        case PAY_ALIPAY_TYPE:
                            AliPayHelper payHelper = new AliPayHelper();
                            payHelper.pay(activity, FZPayPresenter.this, data.alipay_private_key,
                                    data.alipay_pid, data.alipay_account, data.order_id,
                                    data.title, data.desc, data.amount, data.return_url);
                            break;
                        case PAY_WXPAY_TYPE:
                            // Set before launching, so the static field points at this presenter
                            // when the WXPayHelper payment reports its result; onDestory resets it
                            // to null.
                            WXPayEntryActivity.payListener = FZPayPresenter.this;
                            WXPayHelper wxPayHelper = new WXPayHelper();
                            wxPayHelper.pay(data.wx_app_id, data.wx_mch_account, data.prepay_id, data.nonce_str,
                                    data.sign, data.timestamp);
                            break;
                        // Balance payments are settled by the server reply itself, so success is
                        // reported here with no further callback.
                        case PAY_BALANCEPAY_TYPE:
                            iPayView.showToast("支付成功");
                            finishActivityWithResult();
                            tract("余额支付", "支付成功", true);
                            break;
                        default:
                            iPayView.showToast(response.msg);
                            tract("余额支付", response.msg, true);
                            break;
                    }
                } else {
                    if (payType == PAY_BALANCEPAY_TYPE) {
                        iPayView.showToast("支付成功");
                        finishActivityWithResult();
                        tract("余额支付", "支付成功", true);
                    } else {
                        iPayView.showToast(response.msg);
                        tract("余额支付", response.msg, true);
                    }
                }
            }
        }));
    }

    @Override
    public void onAliPayResult(int status, String msg) {
        iPayView.showToast(msg);
        // Status 1 finishes the screen and 3 is tracked as cancelled; any other status only shows
        // the toast and is not tracked.
        if (status == 1) {
            finishActivityWithResult();
            tract("支付宝支付", "支付成功", true);
        } else if (status == 3) {
            tract("支付宝支付", "支付取消", false);
        }
    }

    @Override
    public void onWXPayResult(int status, String msg) {
        iPayView.showToast(msg);
        // Status 1 finishes the screen, 2 is tracked as failed, and every other status is tracked
        // as cancelled.
        if (status == 1) {
            finishActivityWithResult();
            tract("微信支付", "支付成功", true);
        } else if (status == 2) {
            tract("微信支付", "支付失败", false);
        } else {
            tract("微信支付", "支付取消", false);
        }
    }

    @Override
    public void onDestory() {
        WXPayEntryActivity.payListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void paySuccess() {
        finishActivityWithResult();
    }

    @Override
    public float getBalanceAvailable() {
        return mBalanceAvailable;
    }

    /**
     * setResult(int) passes PAY_SUCCESS as the result code; after finish, PayFinishedEvent is
     * posted to any other EventBus subscriber.
     */
    private void finishActivityWithResult() {
        activity.setResult(PAY_SUCCESS);
        activity.finish();
        EventBus.getDefault().post(new PayFinishedEvent());
    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipPaySuccess(FZEventUpdateVip updataVipTime) {
        iPayView.refreshPayInfo();
    }

    @Override
    public void addTractParams(String key, Object value) {
        tractParams.put(key, value);
    }

    /**
     * Adds the outcome keys to the shared map and sends the whole map as purchase_course, so the
     * course name, id, price and classify set by earlier calls go along.
     */
    @Override
    public void tract(String payment_method, String cause_of_failure, boolean is_success) {
        addTractParams("is_success", is_success);
        addTractParams("cause_of_failure", cause_of_failure + "");
        addTractParams("payment_method", payment_method + "");
        EventTracker.track("purchase_course", tractParams);
    }
}
