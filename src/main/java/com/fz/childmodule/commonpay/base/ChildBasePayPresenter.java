/*
 * Base presenter for the pay screen that turns network responses into the generic types the shared
 * pay module uses. Privileges and balance come from INetApi, and the order comes from the
 * subclass's requestVipOrder. Each arrives as a Single and goes through a flatMap into a mapper
 * that copies status and msg and converts the data. The order mapper also keeps the raw
 * FZVipPayOrder and sends a purchase tracking event. Coupon and VIP builders fill PayDetail parts
 * for the view, and pay results arrive over EventBus, so the constructor's registration must be
 * undone by unsubscribe.
 */
package com.fz.childmodule.commonpay.base;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.CouponColorHelper;
import com.fz.childmodule.commonpay.bean.BalanceEntity;
import com.fz.childmodule.commonpay.bean.CouponEntity;
import com.fz.childmodule.commonpay.bean.PrivilegeEntity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.lib.childbase.data.event.FZEventPayResult;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.BasePayPresenter;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.coupon.CouponFactory;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ChildBasePayPresenter extends BasePayPresenter implements QpyBasePayContract.Presenter {
    /**
     * Hot-patch redirect slot read by every PatchProxy.proxy call in this class; when the proxy
     * reports a call as supported, its result is returned and the body below is skipped. Nothing
     * in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public INetApi netApi;
    /**
     * Set only by submitVipOrder when a response carries data; a later response without data
     * leaves the previous order here.
     */
    public FZVipPayOrder vipPayOrder;

    /**
     * Registering here means every constructed presenter must reach unsubscribe, or the bus keeps
     * a reference to it and goes on delivering pay results.
     */
    public ChildBasePayPresenter(@NonNull BasePayContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull INetApi netApi) {
        super(view, schedulerProvider);
        this.netApi = netApi;
        EventBus.getDefault().register(this);
    }

    /**
     * payDetail and payDetail.vip are read directly, so both must be filled before this is called;
     * the title is returned only when vip is both active and enabled, else an empty string.
     */
    public String getVipDiscountTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1386, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return payDetail.vip.active && payDetail.vip.enabled ? payDetail.vip.title : "";
    }

    /**
     * Subclasses send the actual purchase request; mapToPayOrderSingle chains its response into
     * submitVipOrder.
     */
    public abstract Single<Response<FZVipPayOrder>> requestVipOrder();

    /** The order of the last purchase request; null before one was made. */
    @Override
    public FZVipPayOrder getVipPayOrder() {
        return vipPayOrder;
    }

    /** The VIP privileges shown on the pay screen, mapped by mapToPrivileges. */
    @SuppressWarnings("unchecked")
    public Single<Response<List<Privilege>>> mapToPrivilegesSingle() {
        // The cast only satisfies the compiler, because mapToPrivileges returns a raw
        // SingleSource; the same holds for the balance and order chains below.
        return netApi.getPrivilege().flatMap(response -> (SingleSource<Response<List<Privilege>>>) mapToPrivileges(response));
    }

    /** The user's available balance, mapped by mapToBalance. */
    @SuppressWarnings("unchecked")
    public Single<Response<Float>> mapToBalanceSingle() {
        return netApi.getMyBalance().flatMap(response -> (SingleSource<Response<Float>>) mapToBalance(response));
    }

    /** The order of this screen's purchase (requestVipOrder), as the generic PayOrder. */
    @SuppressWarnings("unchecked")
    public Single<Response<PayOrder>> mapToPayOrderSingle() {
        return requestVipOrder().flatMap(response -> (SingleSource<Response<PayOrder>>) submitVipOrder(response));
    }

    /**
     * Data is converted and cached only when present, so a failed response yields null data and
     * keeps the old vipPayOrder. trackPay runs for every response, success or not, before the
     * result is emitted as a one-item Single.
     */
    public SingleSource submitVipOrder(Response<FZVipPayOrder> orderResponse) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderResponse}, this, changeQuickRedirect, false, 1392, new Class[]{Response.class}, SingleSource.class);
        if (result.isSupported) {
            return (SingleSource) result.result;
        }
        Response<PayOrder> response = new Response<>(orderResponse.status);
        response.msg = orderResponse.msg;
        if (orderResponse.data != null) {
            response.data = map(orderResponse.data);
            vipPayOrder = orderResponse.data;
        }
        trackPay();
        return Single.just(response);
    }

    /**
     * Arguments are passed by position, so their order must follow the PayOrder constructor; every
     * field except code_url is inherited from FZStrateBean.
     */
    private PayOrder map(FZVipPayOrder fzVipPayOrder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fzVipPayOrder}, this, changeQuickRedirect, false, 1390, new Class[]{FZVipPayOrder.class}, PayOrder.class);
        if (result.isSupported) {
            return (PayOrder) result.result;
        }
        return new PayOrder(fzVipPayOrder.wx_app_id, fzVipPayOrder.wx_mch_account,
                fzVipPayOrder.prepay_id, fzVipPayOrder.nonce_str, fzVipPayOrder.sign, fzVipPayOrder.timestamp,
                fzVipPayOrder.alipay_private_key, fzVipPayOrder.alipay_pid, fzVipPayOrder.alipay_account,
                fzVipPayOrder.order_id, fzVipPayOrder.title, fzVipPayOrder.desc, fzVipPayOrder.amount, fzVipPayOrder.return_url,
                fzVipPayOrder.code_url);
    }

    /**
     * Keeps only entries for which isSvip, isYearSvip and isBigPic are all false, preferring
     * small_icon and falling back to icon. The output list is always created and attached, so an
     * empty input list gives an empty list rather than null data.
     */
    public static SingleSource mapToPrivileges(Response<List<PrivilegeEntity>> response) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 1391, new Class[]{Response.class}, SingleSource.class);
        if (result.isSupported) {
            return (SingleSource) result.result;
        }
        Response<List<Privilege>> privilegeResponse = new Response<>(response.status);
        privilegeResponse.msg = response.msg;
        List<PrivilegeEntity> dataList = response.data;
        ArrayList<Privilege> tmp = new ArrayList<>();
        privilegeResponse.data = tmp;
        if (FZUtils.isNotEmptyList(dataList)) {
            for (PrivilegeEntity data : dataList) {
                if (!data.isSvip() && !data.isYearSvip() && !data.isBigPic()) {
                    String url = data.small_icon;
                    if (FZUtils.isEmptyString(url)) {
                        url = data.icon;
                    }
                    tmp.add(new Privilege(url, data.desc));
                }
            }
        }
        return Single.just(privilegeResponse);
    }

    /**
     * Only the available amount of the balance entity becomes the response data; status and msg
     * are copied as they are.
     */
    public static SingleSource mapToBalance(Response<BalanceEntity> response) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 1393, new Class[]{Response.class}, SingleSource.class);
        if (result.isSupported) {
            return (SingleSource) result.result;
        }
        Response<Float> floatResponse = new Response<>(response.status);
        floatResponse.data = response.data.available;
        floatResponse.msg = response.msg;
        return Single.just(floatResponse);
    }

    /**
     * Translates one set of pay-type codes into another: 2 becomes 3, 3 becomes 1, and every other
     * value, 0 and 1 included, becomes 0.
     */
    public int mapPayType(int type) {
        switch (type) {
            case 2:
                return 3;
            case 3:
                return 1;
        }
        return 0;
    }


    /**
     * Returns the selected coupon's note, but only when a coupon is selected, payDetail.ticket is
     * usable and the discount type carries flag 2; in every other case an empty string, never
     * null.
     */
    public String getSelectedCouponId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1385, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Coupon coupon = getSelectedCoupon();
        if (coupon != null && payDetail.ticket.usable && payDetail.discountType.hasFlag(2)) {
            return coupon.note;
        }
        return "";
    }

    /**
     * Runs on the main thread since it touches the view. resultCode 1 makes the view reload pay
     * info; any other code hides the progress indicator and shows the event's msg as a toast. A
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1380, new Class[]{FZEventPayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null) {
            if (event.resultCode == 1) {
                view.refreshPayInfo();
            } else {
                view.hideProgress();
                view.showToast(event.msg);
            }
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Base cleanup runs first, then the constructor's EventBus registration is undone, so no
        // later pay result reaches the view.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Passing a null token makes the builder select the first coupon that is usable at price.
     */
    public PayDetail.DiscountTicket buildDiscountTicket(List<CouponEntity.Coupon> coupons, float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupons, new Float(price)}, this, changeQuickRedirect, false, 1387, new Class[]{List.class, Float.TYPE}, PayDetail.DiscountTicket.class);
        if (result.isSupported) {
            return (PayDetail.DiscountTicket) result.result;
        }
        return buildSelectedDiscountTicket(coupons, null, price);
    }

    /**
     * Without a token a coupon starts selected while none has been kept yet; with a token only
     * coupons whose user_coupon_id equals it start selected, and a starting selection is dropped
     * when isUsable(price) is false. For example, with no token and coupons A, B, C where A is not
     * usable and B is: A ends unselected, B selected, and C unselected because hasSelect is
     * already true. An empty list gives a ticket with capacity 0.
     */
    public PayDetail.DiscountTicket buildSelectedDiscountTicket(List<CouponEntity.Coupon> coupons, String couponToken, float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupons, couponToken, new Float(price)}, this, changeQuickRedirect, false, 1388, new Class[]{List.class, String.class, Float.TYPE}, PayDetail.DiscountTicket.class);
        if (result.isSupported) {
            return (PayDetail.DiscountTicket) result.result;
        }
        PayDetail.DiscountTicket discountTicket;
        if (!FZUtils.isEmptyList(coupons)) {
            discountTicket = new PayDetail.DiscountTicket(coupons.size());
            boolean hasSelect = false;
            for (CouponEntity.Coupon data : coupons) {
                boolean selected = !hasSelect;
                if (!FZUtils.isEmptyString(couponToken)) {
                    selected = couponToken.equals(data.user_coupon_id);
                }
                // Start and end times become milliseconds through FZTimeUtils, the color comes
                // from the coupon type, and usevip_type is passed as a flag that is true only when
                // it equals 0.
                Coupon coupon = CouponFactory.buildCoupon(selected, data.amount, data.enough_amount, data.title, data.description,
                        data.rate_type, FZTimeUtils.toMillis(data.start_time), FZTimeUtils.toMillis(data.end_time), data.tag,
                        data.user_coupon_id, data.usevip_type == 0, CouponColorHelper.getColor(data.type));
                if (coupon.selected) {
                    if (!coupon.isUsable(price)) {
                        coupon.selected = false;
                    } else {
                        hasSelect = true;
                    }
                }
                discountTicket.coupons.add(coupon);
            }
        } else {
            discountTicket = new PayDetail.DiscountTicket(0);
        }
        return discountTicket;
    }

    /**
     * A null package or title gives an empty DiscountVip. Otherwise the saving is originPrice
     * minus currentPrice, e.g. 30 and 25 give 5. The two flags split on the logged-in user's VIP
     * state: the first is for a non-VIP user, the second for a VIP user. Both need the prices to
     * differ under exact float comparison, so at most one is true.
     */
    public PayDetail.DiscountVip buildDiscountVip(CouponEntity.VipPackageEntity vipPackage, float originPrice, float currentPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipPackage, new Float(originPrice), new Float(currentPrice)}, this, changeQuickRedirect, false, 1389, new Class[]{CouponEntity.VipPackageEntity.class, Float.TYPE, Float.TYPE}, PayDetail.DiscountVip.class);
        if (result.isSupported) {
            return (PayDetail.DiscountVip) result.result;
        }
        boolean hasDiscount = originPrice != currentPrice;
        PayDetail.DiscountVip vip = new PayDetail.DiscountVip();
        if (vipPackage != null && vipPackage.title != null) {
            vip = new PayDetail.DiscountVip(
                    vipPackage.id, vipPackage.title, vipPackage.amount,
                    vipPackage.desc, originPrice - currentPrice, vipPackage.discount,
                    !CommonPayManager.getInstance().mLoginProvider.getUser().isVip() && hasDiscount,
                    CommonPayManager.getInstance().mLoginProvider.getUser().isVip() && hasDiscount
            );
        }
        return vip;
    }

    /**
     * Sends purchase_click through the shared track provider with payDetail's title, amount and
     * rounded price, the id and two fixed labels. Any exception while building or sending it is
     * swallowed, so tracking cannot stop submitVipOrder from returning the order.
     */
    private void trackPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1383, new Class[0], Void.TYPE).isSupported) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("purchase_method", "普通");
                params.put("purchase_name", payDetail.title);
                params.put("purchase_id", getId());
                params.put("purchase_discount_price", payDetail.amount);
                params.put("purchase_price", payDetail.roundedPrice);
                params.put("click_location", "直接购买");
                CommonPayManager.getInstance().mTrackProvider.track("purchase_click", params);
            } catch (Exception e) {
            }
        }
    }
}
