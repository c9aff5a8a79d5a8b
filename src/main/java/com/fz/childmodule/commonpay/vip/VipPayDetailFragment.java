/*
 * Shows VIP pay details and carries out the payment once a VipPayContract.Presenter has been
 * bound. showPayDetail replaces the purchase description with agreement text that holds clickable
 * links. showPayOrder passes ordinary plans to the base payment flow, but for the monthly plan
 * (presenter.isMoon()) it starts a VsPay "payMonth" call. A successful monthly payment runs
 * refreshPayInfo, which refreshes the user and sends broadcasts so other screens can update.
 * presenter is read by both show methods, by refreshPayInfo and by the link handlers, so it must
 * be bound before any of them runs.
 */
package com.fz.childmodule.commonpay.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import cn.crd.VsPay;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.CommonPayUtils;
import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class VipPayDetailFragment extends ChildBasePayFragment implements VipPayContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same presenter the base class receives, held under the VIP contract type; it stays null
     * until bindPresenter runs.
     */
    public VipPayContract.Presenter presenter;

    /**
     * Fixed answers for this screen: discounts are off, the purchase type is empty, and
     * createQrCode returns null whatever it is given.
     */
    @Override
    public boolean isDiscountAvailable() {
        return false;
    }

    @Override
    public String getPurchaseType() {
        return "";
    }

    @Override
    public Bitmap createQrCode(String orderStr, Bitmap icon, int defaultSize) {
        return null;
    }

    @Override
    public void refreshPayInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The user is refreshed before the broadcasts go out, so receivers that read user data see
        // the new state. The monthly plan sends "action_cancle_mouth" and other plans send the VIP
        // success action. The user-info-changed broadcast is sent in both cases, and the base
        // refresh runs last.
        CommonPayManager.getInstance().mLoginProvider.refreshUser();
        if (presenter.isMoon()){
            mActivity.sendBroadcast(new Intent("action_cancle_mouth"));
        }else {
            mActivity.sendBroadcast(new Intent(IBroadCastConstants.ACTION_VIP_PAY_SUC));
        }
        mActivity.sendBroadcast(new Intent(IBroadCastConstants.ACTION_USERINFO_CHANGED));
        super.refreshPayInfo();
    }

    @Override
    public int getTitleBarHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1595, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Height is measured against the host activity.
        return CommonPayUtils.getTitleBarHeight(mActivity);
    }

    @Override
    public void bindPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 1593, new Class[]{BasePayContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindPresenter(presenter);
        // The base class binds first. The cast throws ClassCastException if the presenter does not
        // implement VipPayContract.Presenter.
        this.presenter = (VipPayContract.Presenter) presenter;
    }

    @Override
    public void setPresenter(com.fz.module.common.pay.base.BasePayContract.Presenter iBasePresenter) {
        if (PatchProxy.proxy(new Object[]{iBasePresenter}, this, changeQuickRedirect, false, 1599, new Class[]{IBasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Routes through bindPresenter so either entry point sets the typed field.
        bindPresenter((BasePayContract.Presenter) iBasePresenter);
    }



    @Override
    public void showPayDetail(PayDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 1594, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showPayDetail(detail);
        // The title is hidden with INVISIBLE, which keeps its space, and the centred agreement
        // text takes the description's place.
        tvBuyDescTitle.setVisibility(View.INVISIBLE);
        tvBuyDesc.setGravity(Gravity.CENTER);
        SpannableString spannableString;
        if (presenter.isMoon()){
            // The monthly plan hides Alipay, balance and both discount groups, leaving only the
            // preset pay type.
            groupAlipay.setVisibility(View.GONE);
            groupBalance.setVisibility(View.GONE);
            groupDiscountVip.setVisibility(View.GONE);
            groupDiscountTicket.setVisibility(View.GONE);
            selectPayType(2);//月卡支付，自动选择支付方式
            // 说明
            spannableString = new SpannableString(getString(R.string.module_commonpay_vip_moon_agreement));
            // Span offsets are fixed character positions in the string resource: colour runs from
            // 9 to the end, the user link covers 9 to 18 and the service link covers 18 to the
            // end. Editing the text means moving these numbers, and a string shorter than 18
            // characters makes setSpan throw.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1))
                    , 9, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(@NonNull View view) {
                                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1601, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                return;
                                            }
                                            // An empty or null URL opens nothing, but the click is
                                            // still tracked.
                                            if (!TextUtils.isEmpty(presenter.getUserAgreementUrl())) {
                                                GlobalRouter.getInstance().startWebViewActivity(presenter.getUserAgreementUrl());
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    },9, 18,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(@NonNull View view) {
                                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1602, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                return;
                                            }
                                            if (!TextUtils.isEmpty(presenter.getServiceAgreementUrl())) {
                                                GlobalRouter.getInstance().startWebViewActivity(presenter.getServiceAgreementUrl());
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    },18, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // For other plans one link covers everything from offset 9 to the end and opens only
            // the user agreement.
            spannableString = new SpannableString(getString(R.string.module_commonpay_vip_agreement));
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1))
                    , 9, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(@NonNull View view) {
                                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1603, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                return;
                                            }
                                            if (!TextUtils.isEmpty(presenter.getUserAgreementUrl())) {
                                                GlobalRouter.getInstance().startWebViewActivity(presenter.getUserAgreementUrl());
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    },9, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvBuyDesc.setClickable(true);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        tvBuyDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvBuyDesc.setText(spannableString);
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (PatchProxy.proxy(new Object[]{payOrder}, this, changeQuickRedirect, false, 1596, new Class[]{PayOrder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isMoon()){
            // Monthly payment skips the base order flow and sends VsPay a map with command
            // "payMonth", the uid as a string, the nickname, the presenter's pay id and the
            // order's outTradeNo.
            User mUser = CommonPayManager.getInstance().mLoginProvider.getUser();
            HashMap map = CommonHelper.hashMapOfOne("command",
                    "payMonth");
            map.put("accountNo", "" + mUser.uid);
            map.put("accountName", mUser.nickname);
            map.put("payId", presenter.getPayId());
            map.put("outTradeNo", payOrder.outTradeNo);
            VsPay.pay(mActivity, map, (code, msg) ->{
                if (PatchProxy.proxy(new Object[]{mUser, new Integer(code), msg}, this, changeQuickRedirect, false, 1600, new Class[]{User.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Code 0 counts as success; any other code hides the progress indicator and shows
                // the message VsPay returned.
                if(code==0){
                    //成功 以修改做记录
                    PreferenceHelper.getInstance(mActivity).putWithUid(mUser.uid,"key_mouth_fail", true);
                    PreferenceHelper.getInstance(mActivity).putWithUid(mUser.uid,"key_noupdata_mouth", true);
                    refreshPayInfo();
                }else{
                    hideProgress();
                    showToast(msg);
                }
            });

        }else {
            // Every plan except the monthly one goes through the base payment flow.
            super.showPayOrder(payOrder);
        }
    }
}
