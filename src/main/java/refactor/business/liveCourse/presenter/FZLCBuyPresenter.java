/*
 * Drives the purchase of course packages for a buy screen. vipPackages loads the package list once
 * and keeps it in mPackages. pay creates a server order for the chosen package and then, by
 * payType, finishes in place (0), hands the order to Alipay (1) or hands it to WeChat Pay (2). The
 * third-party results come back through onAliPayResult and onWXPayResult. A status of 1 from
 * either leads to paySuccess, which reloads the user record into LoginManager so membership
 * changes become visible. The lesson-related contract methods here do nothing or return null.
 */
package refactor.business.liveCourse.presenter;

import android.text.TextUtils;

import cn.galvetor.fltv.bean.TVListBean;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.util.CountdownHandler;
import com.prilavex.child.peiyin.wxapi.WXPayEntryActivity;

import java.util.List;

import refactor.business.liveCourse.contract.FZLCBuyContract;
import refactor.business.liveCourse.model.LiveCourseJoinHelper;
import refactor.business.liveCourse.model.LiveCourseModel;
import refactor.business.liveCourse.model.bean.FZLCLesson;
import refactor.business.liveCourse.model.bean.FZLCPay;
import refactor.business.liveCourse.model.bean.FZLCReport;
import refactor.business.login.LoginManager;
import refactor.business.me.vip_pay.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.pay.AliPayHelper;
import refactor.thirdParty.pay.WXPayHelper;

/**
 * 购买商品的逻辑
 */

public class FZLCBuyPresenter extends FZBasePresenter implements FZLCBuyContract.IPresenter,
        LiveCourseJoinHelper.JoinListener, AliPayHelper.AliPayCallback, WXPayHelper.WXPayListener {
    /**
     * View that receives every result; the constructor sets it and registers this presenter back
     * on it.
     */
    FZLCBuyContract.BuyView mView;
    LiveCourseModel mModel;
    /**
     * Package list from the first successful getPackages call; later vipPackages calls reuse it
     * instead of requesting again.
     */
    FZLCPay mPackages;
    /**
     * Package passed to the most recent pay call.
     */
    FZLCPay.Package mPackage;

    public FZLCBuyPresenter(FZLCBuyContract.BuyView view) {
        mView = view;
        mModel = new LiveCourseModel();
        mView.setPresenter(this);
    }

    public void onLessonListSuccess(List<TVListBean.ListBean> data) {

    }

    public void onLessonListError(String message) {

    }

    @Override
    public void onJoinSuccess() {

    }

    @Override
    public void onJoinError(String message) {

    }

    @Override
    public List<Object> getDatas() {
        return null;
    }

    @Override
    public TVListBean.ListBean getListBean() {
        return null;
    }

    @Override
    public FZLCLesson getCurLesson() {
        return null;
    }

    @Override
    public void vipPackages() {
        // The cache counts only when its packages list is present, so a response with null
        // packages is requested again next time.
        if (mPackages != null && mPackages.packages != null) {
            mView.showPayResult(mPackages);
        } else {
            mSubscriptions.add(RequestHelper.request(mModel.getPackages(), new ResponseCallback<FZResponse<FZLCPay>>() {
                @Override
                public void onSuccess(FZResponse<FZLCPay> data) {
                    mPackages = data.data;
                    mView.showPayResult(mPackages);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            }));
        }
    }

    @Override
    public void getAvailable() {
        mSubscriptions.add(RequestHelper.request(mModel.getAccount(), new ResponseCallback<FZResponse<FZAccountBean>>() {
            @Override
            public void onSuccess(FZResponse<FZAccountBean> data) {
                super.onSuccess(data);
                mView.showAccount(data.data);
            }
        }));
    }

    @Override
    public void pay(final int payType, FZLCPay.Package data) {
        mPackage = data;
        // The order carries the package's discount, payType, id (turned into a string by
        // concatenation) and days.
        mSubscriptions.add(RequestHelper.request(mModel.createOrder(data.discount, payType, "" + data.id, data.days), new ResponseCallback<FZResponse<FZVipPayOrder>>() {
            @Override
            public void onSuccess(FZResponse<FZVipPayOrder> info) {
                FZVipPayOrder order = info.data;
                // payType 0 needs no third-party step: once the order request succeeds, the user
                // record and account balance are reloaded and the package list is shown again.
                // This runs before the null-order check, so a null order still triggers these
                // refreshes and then the failure message.
                if (payType == 0) {
                    refreshVip();
                    getAvailable();
                    mView.showPackages();
                }
                if (order != null) {
                    switch (payType) {
                        case 1: {//支付宝
                            // This presenter is passed as the Alipay callback, so the result
                            // arrives in onAliPayResult; the current activity is taken from the
                            // application.
                            new AliPayHelper().pay(IShowDubbingApplication.getInstance().getCurActivity(), FZLCBuyPresenter.this,
                                    order.alipay_private_key, order.alipay_pid
                                    , order.alipay_account, order.order_id, order.title, order.desc, order.amount, order.return_url);

                        }
                        break;
                        case 2: {//微信
                            // The WeChat result is delivered through a static field on
                            // WXPayEntryActivity, so the listener is set before the payment
                            // starts; FZLCHomePresenter.unsubscribe sets it back to null.
                            WXPayEntryActivity.wxPayListener = FZLCBuyPresenter.this;
                            new WXPayHelper().pay(order.wx_app_id, order.wx_mch_account, order.prepay_id
                                    , order.nonce_str, order.sign, order.timestamp);
                        }
                        break;
                    }
                } else {
                    mView.showMessage("获取订单失败");
                }
            }

            @Override
            public void onFail(String error) {
                // Only payType 0 reacts to a failed order request; for types 1 and 2 nothing is
                // shown here.
                if (payType == 0) {
                    refreshVip();
                    mView.showToast(error);
                }
            }


        }));
    }

    @Override
    public void getReport(int type, String lessonId) {
        mSubscriptions.add(RequestHelper.request(mModel.getReport(type, lessonId), new ResponseCallback<FZResponse<FZLCReport>>() {
            @Override
            public void onSuccess(FZResponse<FZLCReport> data) {
                super.onSuccess(data);
                // A report whose desc is null or empty counts as no report and shows the empty
                // state.
                if (!TextUtils.isEmpty(data.data.desc)) {
                    mView.showReport(data.data);
                } else {
                    mView.showEmpty();
                }
            }


            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }

    //微信支付
    @Override
    public void onWXPayResult(int status, String message) {
        mView.showMessage(message);
        // Status 1 is the only success value; any other status shows the message again through
        // showError.
        if (status == 1) {
            paySuccess();
        } else {
            mView.showError(message);
        }
    }

    //支付宝支付
    @Override
    public void onAliPayResult(int status, String message) {
        mView.showMessage(message);
        if (status == 1) {
            paySuccess();
        } else {
            mView.showError(message);
        }
    }

    /**
     * Runs after a successful payment: it hides loading and reloads the user twice, once right
     * away and once two seconds later through CountdownHandler. This gives the server a second
     * chance to return the updated membership.
     */
    void paySuccess() {
        mView.hideLoading();
        try {
            new CountdownHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshVip();
                }
            }, 2000L);
        }catch (Exception e){
        }
        refreshVip();
    }

    /**
     * Fetches the current user, stores a non-null result in LoginManager and calls showLoading; a
     * null user and any failure are ignored.
     */
    void refreshVip() {
        mSubscriptions.add(RequestHelper.request(mModel.getUserInfo(), new ResponseCallback<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> userResponse) {
                if (userResponse.data != null) {
                    LoginManager.getInstance().saveUser(userResponse.data);
                    mView.showLoading();
                }
            }

            @Override
            public void onFail(String error) {
            }
        }));
    }
}
