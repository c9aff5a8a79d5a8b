/*
 * Drives the VIP purchase screen: subscribe() chains a VIP URL request into a package request,
 * caches the package list, balance, first coupon and links, and pushes them to the view, while a
 * separate request loads the privileges. pay() creates an order through the model, using the
 * package price (reduced by the coupon when it is selected), and hands the order to balance,
 * AliPayHelper or WXPayHelper handling. Payment results come back through the Ali callback or as a
 * PayResultEvent on EventBus. The constructor registers with EventBus and unsubscribe()
 * unregisters, so the two calls pair up. The coupon flag, amount and package id are shared by
 * getPayPrice, isBalanceEnough, isConcessionEnable and order creation.
 */
package refactor.business.me.vip_pay;

import com.prilavex.child.peiyin.model.entity.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.PayResultEvent;
import refactor.business.login.LoginManager;
import refactor.business.me.MeModel;
import refactor.business.me.my_vip.FZVipUrl;
import refactor.business.me.person_home.FZPersonSpace;
import refactor.business.me.vip_pay.FZVipPayContract.PayView;
import refactor.business.me.vip_privilege.FZPrivilegeWrapper;
import refactor.common.utils.DeviceInfoUtil;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.pay.AliPayHelper;
import refactor.thirdParty.pay.WXPayHelper;

import rx.Observable;
import rx.functions.Func1;

public class FZVipPayPresenter extends FZBasePresenter implements FZVipPayContract.Presenter {

    private PayView mView;
    private MeModel mModel;
    private String mHelpUrl;
    private String mAgreementUrl;
    private List<FZVipPayPrice> mVipPayPriceList;
    private float mMyBalance;
    /**
     * Starts true and is only ever cleared, in toPackageRequest, when the first product has status
     * 2.
     */
    private boolean mIsCanMoon = true;
    private boolean mIsYiDongMoon;
    private int mBuy_history_number;
    private String mMoonUrl;
    private String mVipEndTime;
    private User mUser;

    private boolean mIsConcessionSelected;//判断优惠是否被选中
    private String mConcessionId;//优惠券id
    private float mConcessionAmount;//优惠券满减金额
    private String mPackageId;//优惠券可用的会员包的id 0为全可用

    /**
     * The result text is always shown first; status 1 then calls paySuccess, and any other status
     * calls payFail with the same text.
     */
    private AliPayHelper.AliPayCallback mAliPayCallBack = new AliPayHelper.AliPayCallback() {
        @Override
        public void onAliPayResult(int status, String result) {
            mView.showPayResult(result);
            if (status == 1) {
                mView.paySuccess();
            } else {
                mView.payFail(result);
            }
        }
    };

    public FZVipPayPresenter(PayView view, MeModel model) {
        this.mView = Preconditions.checkNotNull(view);
        this.mModel = Preconditions.checkNotNull(model);
        this.mView.setPresenter(this);
        EventBus.getDefault().register(this);
        // The user is dereferenced at once, so a logged-in user is required; the vip_endtime taken
        // here is the snapshot refreshUser compares against.
        mUser = LoginManager.getInstance().getUser();
        mVipEndTime = mUser.vip_endtime;
    }

    @Override
    public void subscribe() {
        super.subscribe();

        //请求月卡是否可见
        Observable<FZResponse<FZVipPackage>> moonPackageRequest = mModel.getVipUrl()
                .flatMap(new Func1<FZResponse<FZVipUrl>, Observable<FZResponse<FZVipPackage>>>() {
                    @Override
                    public Observable<FZResponse<FZVipPackage>> call(FZResponse<FZVipUrl> response) {
                        return toPackageRequest(response);
                    }
                });

        mSubscriptions.add(RequestHelper.request(
                moonPackageRequest, new ResponseCallback<FZResponse<FZVipPackage>>() {
                    @Override
                    public void onSuccess(FZResponse<FZVipPackage> response) {
                        super.onSuccess(response);
                        FZVipPackage data = response.data;
                        if (data != null) {
                            mBuy_history_number = data.buy_history_number;
                            mHelpUrl = data.help_url;
                            mAgreementUrl = data.agreement_url;
                            mVipPayPriceList = data.package_list;
                            mMoonUrl = data.month_url;
                            mMyBalance = data.balance;
                            // A channel value of 2 sets mIsYiDongMoon, which is the only case in
                            // which refreshUser does any work.
                            mIsYiDongMoon = data.channel == 2;

                            if (mVipPayPriceList != null
                                    && mVipPayPriceList.size() > 0) {

                                // Only the first coupon is kept; its package id later decides, in
                                // isConcessionEnable, which packages may use it.
                                if (data.coupon_list != null
                                        && data.coupon_list.size() > 0) {
                                    mConcessionId = data.coupon_list.get(0).coupon_id;
                                    mPackageId = data.coupon_list.get(0).package_id;
                                    mConcessionAmount = data.coupon_list.get(0).amount;

                                    // This stays "" when no package has choose == 1, and the view
                                    // then receives that empty id.
                                    String packageId = "";
                                    for (FZVipPayPrice fzVipPayPrice : data.package_list) {
                                        if (fzVipPayPrice.isSelected()) {
                                            packageId = fzVipPayPrice.id;
                                            break;
                                        }
                                    }
                                    mView.showCoupons(data.coupon_list, packageId);
                                }

                                // Prices, balance and banner are shown only for a non-empty list;
                                // null data or an empty list ends in showLoadError instead.
                                mView.showPrices(mVipPayPriceList);
                                mView.showBalance(mMyBalance);
                                mView.showBanner(data.banner_url);

                            } else {
                                mView.showLoadError();
                            }
                        } else {
                            mView.showLoadError();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        mView.showLoadError();
                    }
                }));


        mSubscriptions.add(RequestHelper.request(
                mModel.getPrivileges(), new ResponseCallback<FZResponse<List<FZPrivilegeWrapper>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZPrivilegeWrapper>> response) {
                        super.onSuccess(response);
                        List<FZPrivilegeWrapper.Privilege> privileges = new ArrayList<>();
                        // All wrapper lists are flattened into one list, keeping the server order.
                        for (FZPrivilegeWrapper fzPrivilegeWrapper : response.data) {
                            for (FZPrivilegeWrapper.Privilege privileWrapper : fzPrivilegeWrapper.list) {
                                privileges.add(privileWrapper);
                            }
                        }
                        mView.showPrivileges(privileges);
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getHelpUrl() {
        return mHelpUrl;
    }

    @Override
    public String getAgreementUrl() {
        return mAgreementUrl;
    }

    @Override
    public String getMoonUrl() {
        return mMoonUrl;
    }

    @Override
    public void pay(final int payType, int position) {
        if (payType == 0)
            mView.showBalancePayLoading();
        else
            mView.showLoading();
        FZVipPayPrice fzVipPayPrice = mVipPayPriceList.get(position);
        if (fzVipPayPrice != null) {
            mSubscriptions.add(
                    RequestHelper.request(mModel.createVipOrder(
                            getPayPrice(fzVipPayPrice.amount), payType, fzVipPayPrice.id, fzVipPayPrice.days,
                            mIsConcessionSelected ? mConcessionId : null),
                            new ResponseCallback<FZResponse<FZVipPayOrder>>() {
                                @Override
                                public void onSuccess(FZResponse<FZVipPayOrder> response) {
                                    super.onSuccess(response);
                                    FZVipPayOrder orderInfo = response.data;
                                    if (orderInfo != null) {
                                        // Any payType other than 0, 1 or 2 does nothing once the
                                        // order exists.
                                        switch (payType) {
                                            case 0:
                                                // For balance payment, a created order is itself
                                                // reported as success and no third-party step
                                                // follows.
                                                mView.balancePaySuccess();
                                                break;
                                            case 1://支付宝
                                                new AliPayHelper().pay(
                                                        mView.getActivity(),
                                                        mAliPayCallBack,
                                                        orderInfo.alipay_private_key,
                                                        orderInfo.alipay_pid,
                                                        orderInfo.alipay_account,
                                                        orderInfo.order_id,
                                                        orderInfo.title,
                                                        orderInfo.desc,
                                                        orderInfo.amount,
                                                        orderInfo.return_url);
                                                break;
                                            case 2://微信
                                                // WXPayHelper takes no callback; this presenter
                                                // learns the outcome of such payments through
                                                // PayResultEvent in onPayEvent.
                                                new WXPayHelper().pay(
                                                        orderInfo.wx_app_id,
                                                        orderInfo.wx_mch_account,
                                                        orderInfo.prepay_id,
                                                        orderInfo.nonce_str,
                                                        orderInfo.sign,
                                                        orderInfo.timestamp);
                                                break;
                                        }
                                    } else {
                                        mView.payFail("获取订单失败");
                                    }
                                }

                                @Override
                                public void onFail(String message) {
                                    super.onFail(message);
                                    mView.payFail(message);
                                }
                            }));
        }
    }

    @Override
    public boolean isBalanceEnough(float price) {
        // The coupon is subtracted exactly as in getPayPrice; for example 19.9 with a 10.0 coupon
        // gives about 9.9.
        float curPrice = mIsConcessionSelected ? price - mConcessionAmount : price;
        // The float's exact binary value is rounded to two places, HALF_DOWN, before the
        // comparison, so 9.9 becomes 9.90.
        BigDecimal payPrice = new BigDecimal(curPrice).setScale(2, RoundingMode.HALF_DOWN);
        return mMyBalance >= payPrice.floatValue();
    }

    @Override
    public boolean isCanMoon() {
        return mIsCanMoon;
    }

    @Override
    public void refreshUser() {
        // Fetches the person space and calls paySuccess once vip_endtime differs from the snapshot
        // taken in the constructor.
        if (mIsYiDongMoon) {
            mSubscriptions.add(RequestHelper.request(
                    mModel.getPersonSpace(mUser.uid + ""), new ResponseCallback<FZResponse<FZPersonSpace>>() {
                        @Override
                        public void onSuccess(FZResponse<FZPersonSpace> response) {
                            super.onSuccess(response);
                            if (!mVipEndTime.equals(response.data.vip_endtime))
                                mView.paySuccess();
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                        }
                    }));
        }
    }

    @Override
    public boolean isYiDongMoon() {
        return mIsYiDongMoon;
    }

    @Override
    public int getPriceCount() {
        return mVipPayPriceList.size();
    }

    @Override
    public void setIsConcessionSelected(boolean isSelect) {
        this.mIsConcessionSelected = isSelect;
    }

    @Override
    public boolean isConcessionEnable(String id) {
        // Before any coupon loads, mPackageId is null, so both checks are false and no package
        // qualifies.
        return "0".equals(mPackageId) || id.equals(mPackageId);
    }

    @Override
    public float getPayPrice(float price) {
        // The amount is not rounded here; with the coupon selected, 30.0 and 5.0 give 25.0.
        return mIsConcessionSelected ? (price - mConcessionAmount) : price;
    }

    private Observable<FZResponse<FZVipPackage>> toPackageRequest(FZResponse<FZVipUrl> response) {
        // Status 1 continues to the package request with the device info, whatever the product
        // status; any other status yields an error with an empty message.
        if (response.status == 1) {
            List<FZProduct> products = response.data.products;
            if (products != null && !products.isEmpty()) {
                FZProduct product = products.get(0);
                if (product.status == 2) {
                    mIsCanMoon = false;
                }
            }

            return mModel.getVipPackage(DeviceInfoUtil.getDeviceInfo(mView.getActivity()));
        } else {
            return Observable.error(new Throwable(""));
        }
    }

    /**
     * MAIN thread mode keeps the view calls on the main thread; status 1 means success, and any
     * other status passes the event message to payFail.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResultEvent event) {
        if (event != null) {
            if (event.status == 1) {
                mView.paySuccess();
            } else {
                mView.payFail(event.message);
            }
        }
    }

    @Override
    public int getBuy_history_number() {
        return mBuy_history_number;
    }
}
