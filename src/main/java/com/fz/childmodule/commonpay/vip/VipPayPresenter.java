/*
 * Supplies package data and orders for the VIP pay dialog on top of ChildBasePayPresenter.
 * loadPayDetail fetches the package list, picks one package, fetches coupons for it and maps the
 * result to a PayDetail. That call sets vipPackage, payTypes, moon, upgrade, the URLs and balance,
 * which the getters and requestVipOrder read later, so it must run first. requestVipOrder picks
 * one of three order calls from the monthly flag, the price rounding and the view's discount
 * check, and requestPayResult queries the created order's state.
 */
package com.fz.childmodule.commonpay.vip;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.base.ChildBasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.bean.VipPackageEntity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayResult;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class VipPayPresenter extends ChildBasePayPresenter implements VipPayContract.Presenter{

    public String packageId;
    public boolean svip;//是否是svip
    public String couponCode;
    /**
     * Replaced by the chosen package's pay_type, which may be null; getProductIds then substitutes
     * an empty list.
     */
    public List<String> payTypes = new ArrayList<>();
    public String agreementUrl;
    public String continuityUrl;
    public float balance;//账户余额
    public boolean moon; //是否是连续包月套餐
    public boolean upgrade;//是否是vip会员升级到svip
    public String moonProductId;
    public VipPayContract.View vipPayView;

    public boolean yearOnly;//仅购买年卡
    public int amountType;//大于0表示自定义金额
    public float customAmount;

    /**
     * Null until loadPayDetail picks a package, and dereferenced by the detail mapping and
     * requestVipOrder.
     */
    public VipPackageEntity.Package vipPackage;

    public String channel;

    public final String extraParam;

    public VipPayPresenter(@NonNull VipPayContract.View view, @NonNull BaseSchedulerProvider schedulerProvider
            , @NonNull INetApi netApi, String packageId, boolean svip, String couponCode,boolean yearOnly,int amountType,float customAmount,String channel, String extraParam){
        super(view,schedulerProvider,netApi);
        this.vipPayView =view;
        this.packageId=packageId;
        this.svip=svip;
        this.couponCode=couponCode;
        this.yearOnly=yearOnly;
        this.amountType=amountType;
        this.customAmount=customAmount;
        this.channel=channel;
        this.extraParam =extraParam;
    }
    @Override
    public Single<Response<PayDetail>> loadPayDetail() {
        // The tier argument is 1 for svip and 0 otherwise.
        return netApi.getVipList(this.svip ? 1 : 0, vipPayView.getTitleBarHeight())
                .flatMap(vipPackageResponse -> {
                    final VipPackageEntity vipPackageEntity = vipPackageResponse.data;
                    agreementUrl = vipPackageEntity.agreement_url;
                    continuityUrl = vipPackageEntity.continuity_url;
                    balance = vipPackageEntity.balance;
                    List<VipPackageEntity.Package> packages = vipPackageEntity.package_list;
                    // With yearOnly the first year-choice package wins, otherwise the one whose id
                    // equals packageId; if none matches, the first package in the list is used.
                    for (VipPackageEntity.Package pacakge : packages){
                        if(this.yearOnly ){
                            if( pacakge.isChooseYear()) {
                                this.vipPackage = pacakge;
                                break;
                            }
                        }else {
                            if(pacakge.id.equals(packageId)) {
                                this.vipPackage = pacakge;
                                break;
                            }
                        }
                    }
                    if(this.vipPackage == null) {
                        this.vipPackage = packages.get(0);
                    }
                    this.payTypes = vipPackage.pay_type;
                    // Upgrade needs a positive upgrade amount that differs from the discount
                    // price; e.g. discount 198 and getUpAmount 120 gives true, so coupons are
                    // fetched with type 10 instead of 1.
                    upgrade =this.vipPackage.getUpAmount() != this.vipPackage.discount &&  this.vipPackage.getUpAmount()>0;
                    return netApi.getMyCoupon(this.vipPackage.id,  upgrade? 10 : 1);
                })
                .flatMap(detailResault -> {
                    Response<PayDetail> detailResponse = new Response(1);
                    moon = vipPackage.isMoon();
                    moonProductId =vipPackage.moon_product_id;
                    float amount;
                    // A positive amountType makes customAmount win; otherwise the amount is the
                    // upgrade amount or the discount price, the same base used for the coupon
                    // below.
                    if(amountType>0){
                        amount= this.customAmount ;
                    }else {
                        amount =upgrade ? vipPackage.getUpAmount() : vipPackage.discount;
                    }
                    String title =detailCreateTitle(svip, moon, upgrade, vipPackage.desc);
                    // A non-empty desc is used as is; otherwise the fallback checks upgrade first,
                    // then monthly, then tier.
                    String subTitle ="";
                    if(!TextUtils.isEmpty(vipPackage.desc)) {
                        subTitle =vipPackage.desc;
                    }else {
                        if (upgrade){
                            subTitle ="VIP升级SVIP";
                        } else if(moon){
                            subTitle =svip?"SVIP连续包月套餐":"VIP连续包月套餐";
                        } else {
                            subTitle =svip?"svip会员":"vip会员";
                        }
                    }
                    String description = vipPackage.desc;
                    DiscountType discountType = new DiscountType();
                    PayDetail.DiscountVip discountVip =super.buildDiscountVip(null, 0, 0);
                    // Monthly packages pass no server coupon to the ticket builder; couponCode is
                    // always passed along.
                    PayDetail.DiscountTicket discountTicket = super.buildSelectedDiscountTicket(vipPackage.isMoon()? null:detailResault.data.coupon,
                            this.couponCode, upgrade ? vipPackage.getUpAmount() : vipPackage.discount);
                    detailResponse.data = new PayDetail(title,subTitle,description,discountType,discountVip,discountTicket,amount,balance);
                    return Single.just(detailResponse);
                });
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        // The order id comes from vipPayOrder, held by the base presenter; state 1 means paid, and
        // any other state gives a not-paid result with a reminder.
        return netApi.getOrderState(vipPayOrder.order_id, 5)
                .flatMap(orderStateResponse -> {
                    final Response<PayResult> result = new Response(1);
                    if(orderStateResponse.data.state == 1) {
                        result.data = new PayResult(true, "");
                    }else {
                        result.data = new PayResult(false, "还未完成支付哦!");
                    }
                    return Single.just(result);
                });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        // Monthly orders always use buyVipMember with an empty source string, whatever the
        // rounding or device.
        if(moon) {
            Single<Response<FZVipPayOrder>> moonSingle = netApi.buyVipMember(
                    payDetail.roundedPrice,
                    mapPayType(payDetail.payType),
                    vipPackage.id,
                    vipPackage.days,
                    getSelectedCouponId(),
                    "",
                    extraParam);
            return moonSingle;
        }else {
            // Half-up to two decimals; e.g. a pending detail with roundedPrice 20 and price 19.9
            // has newPrice 19.90, which differs, so the balance call runs with 19.9 as its extra
            // price.
            BigDecimal newPrice = BigDecimal.valueOf(payDetail.price).setScale(2, RoundingMode.HALF_UP);
            // 金额与保留两位小数后的价格不一致时，附带该价格下单
            if(payDetail.pending && payDetail.roundedPrice!=newPrice.floatValue()){
                // This is the only call that sends channel, which the dialog fills with the user's
                // uid.
                return netApi.buyVipMemberWithBalance(payDetail.roundedPrice,
                        mapPayType(payDetail.payType),
                        vipPackage.id,
                        channel,
                        vipPackage.days,
                        getSelectedCouponId(),
                        newPrice.floatValue(),
                        extraParam);
            }else {
                // The dialog answers this with a tablet check; true tags the order "scan", false
                // sends the same call with an empty string.
                if(view.isDiscountAvailable()) {
                    return netApi.buyVipMember(payDetail.roundedPrice,
                            mapPayType(payDetail.payType),
                            vipPackage.id,
                            vipPackage.days,
                            getSelectedCouponId(),
                            "scan",
                            extraParam);

                }else {
                    return netApi.buyVipMember(payDetail.roundedPrice,
                            mapPayType(payDetail.payType),
                            vipPackage.id,
                            vipPackage.days,
                            getSelectedCouponId(),
                            "",
                            extraParam);
                }
            }
        }
    }

    public FZVipPayOrder getOrder() {
        return vipPayOrder;
    }


    @Override
    public String getUserAgreementUrl() {

        return agreementUrl;
    }

    @Override
    public List<String> getProductIds() {
        if (payTypes == null) {
            payTypes = new ArrayList<>();
        }
        return payTypes;
    }
    @Override
    public boolean isMoon() {
        return this.moon;
    }
    @Override
    public boolean isSvip() {
        return this.svip;
    }
    @Override
    public String getPayId() {
        return moonProductId;
    }
    @Override
    public boolean isChooseYear() {
        // Returns the upgrade flag from loadPayDetail, which the dialog uses to label upgrade
        // purchases.
        return upgrade;
    }
    @Override
    public String getServiceAgreementUrl() {
        return continuityUrl;
    }

    @Override
    public String getId() {
        // This is the requested packageId, which can differ from the package actually chosen after
        // the year-only or fallback selection.
        return this.packageId;
    }

    /**
     * Upgrade takes precedence over monthly, which takes precedence over the tier title; desc is
     * added to every title except the monthly ones.
     */
    private String detailCreateTitle(boolean isSvip,boolean isMoon, boolean isUpgrade, String desc) {
        if (isUpgrade) {
            return "SVIP" + desc;
        } else if (isMoon) {
            return isSvip ? "SVIP连续包月" : "VIP连续包月";
        } else {
            return isSvip ? desc + "svip会员" : desc + "vip会员";
        }
    }
}
