/*
 * Wraps INetApi for Observable callers: two purchase methods turn typed arguments into the string
 * map that the body-based endpoints expect, and two methods pass through unchanged.
 */
package com.fz.childmodule.commonpay.net;

import android.text.TextUtils;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.FZAccountBean;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.base.PayWay;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ModuleCommonPayApi {

    /**
     * Robust patch hook; when a loaded patch supports a method, that method returns the patch's
     * result instead of running.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the object is built, so CommonPayManager's net provider must already be set up
     * by then.
     */
    public INetApi netApi = CommonPayManager.getInstance().getNetProvider().createApi(INetApi.class);

    public Observable<FZResponse<FZVipPayOrder>> buyCommon(float price, String pid, int type, String couponId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(price), pid, new Integer(type), couponId}, this, changeQuickRedirect, false, 1541, new Class[]{Float.TYPE, String.class, Integer.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        HashMap hashMap = new HashMap();
        // Every value is sent as a string, so a price of 9.9f goes out as "9.9" and type 2 as "2".
        hashMap.put("amount", String.valueOf(price));
        hashMap.put("pid", pid);
        hashMap.put("type", String.valueOf(type));
        // TextUtils.isEmpty is true for both null and "", so either one leaves user_coupon_id out
        // of the body.
        if (!TextUtils.isEmpty(couponId)) {
            hashMap.put("user_coupon_id", couponId);
        }
        return this.netApi.buyCommon(hashMap);
    }

    /**
     * Orders a click-to-read book; like buyCommon, the coupon key is sent only when an id is given.
     */
    public Observable<FZResponse<FZVipPayOrder>> buyBookByClick(String bookId, float price, int type, String gateway, String couponId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("book_id", bookId);
        hashMap.put("amount", String.valueOf(price));
        hashMap.put("type", String.valueOf(type));
        hashMap.put("gateway", gateway);
        if (!TextUtils.isEmpty(couponId)) {
            hashMap.put("user_coupon_id", couponId);
        }
        return this.netApi.buyBookByClick(hashMap);
    }

    /**
     * Starts the pay page's loading chain with the pay methods the server offers.
     */
    public Observable<FZResponse<List<PayWay>>> getPayInit() {
        return this.netApi.getPayMethods();
    }

    /**
     * The user's account, whose available balance the pay page offers.
     */
    public Observable<FZResponse<FZAccountBean>> getAccount() {
        return this.netApi.getMyAccount();
    }
}
