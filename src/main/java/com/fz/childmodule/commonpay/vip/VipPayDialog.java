/*
 * Shows the VIP and SVIP purchase dialog on top of the shared base pay dialog, driven by a
 * VipPayPresenter built from the logged-in user. The package's pay_type list, held by the
 * presenter, decides which pay rows stay visible and which type is preselected. Monthly packages
 * paid by WeChat take their own order branch, and everything else goes through the base flow.
 * Either route ends a successful payment in refreshPayInfo. The coupon-code link swaps this dialog
 * for a PayRedeemDialog and reopens it on confirm.
 */
package com.fz.childmodule.commonpay.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.crd.VsPay;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.CommonPayUtils;
import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.base.QpyBasePayDialog;
import com.fz.childmodule.commonpay.base.land.LandQrCodeVH;
import com.fz.childmodule.commonpay.bean.land.QrCodeEntity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.childmodule.commonpay.vip.dialog.PayRedeemDialog;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;

import java.util.HashMap;
import java.util.List;

public class VipPayDialog extends QpyBasePayDialog implements VipPayContract.View {

    public VipPayContract.Presenter presenter3;

    public VipPayDialog(@NonNull Activity activity, String packageId, boolean isSvip, String couponCode,
                        String key_tag) {
        super(activity, null);
        User mUser = CommonPayManager.getInstance().mLoginProvider.getUser();
        // Fixed arguments mean no year-only filtering and amountType 0, so the package price is
        // charged; the user's string uid fills the channel slot and key_tag becomes the order's
        // extraParam.
        presenter3 = new VipPayPresenter(
                this,
                DataInjection.getSchedulerProvider(),
                CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class),
                packageId,
                isSvip,
                couponCode,
                false,
                0,
                0.0f,
                mUser.getStringUid(),
                key_tag
                );
    }

    @Override
    public void refreshPayInfo() {
        // Sets only the flag for the tier just bought, so buying VIP leaves an existing SVIP flag
        // as it was, and saves the user before the broadcast is sent.
        super.refreshPayInfo();
        User mUser = CommonPayManager.getInstance().mLoginProvider.getUser();
        if(presenter3.isSvip()){
            mUser.setIsSvip(true);
        }else {
            mUser.setIsVip(true);
        }
        CommonPayManager.getInstance().mLoginProvider.saveUser(mUser);
        Intent intent=new Intent();
        intent.setAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
        this.activity.sendBroadcast(intent);
    }

    /**
     * The warning string becomes the QR code content, shown with the current pay type after the
     * four payment controls are hidden.
     */
    @Override
    public void showWarning(String warning) {
        // 隐藏支付方式，改为展示二维码
        binding.discountRow.setVisibility(View.GONE);
        binding.reportButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
        binding.payButton.setVisibility(View.GONE);

        LandQrCodeVH vhHolder = new LandQrCodeVH(presenter3);
        // Inflating against the root with attachToRoot false gives the view layout params of the
        // root's type, which the ConstraintLayout cast below depends on; the view is attached
        // separately afterwards.
        vhHolder.bindView(LayoutInflater.from(getContext()).inflate(R.layout.module_commonpay_land_vh_qrcode, (ViewGroup) binding.getRoot(), false));
        vhHolder.showQrCode(new QrCodeEntity(warning , payDetail.payType),0);

        View itemView = vhHolder.getItemView();
        ((ViewGroup)binding.getRoot()).addView(itemView);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) itemView.getLayoutParams();
        lp.topToBottom = binding.priceText.getId();
        itemView.setLayoutParams(lp);
    }

    @Override
    public int getTitleBarHeight() {
        return CommonPayUtils.getTitleBarHeight(getContext());
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        // Rate is zeroed before the base render, so it sees 0 for monthly packages and for
        // packages whose pay types lack balancePay.
        List<String> payTypes = this.presenter3.getProductIds();
        if(this.presenter3.isMoon() || !payTypes.contains("balancePay")){
            payDetail.rate = 0;
        }
        super.showPayDetail(payDetail);
        if(presenter3.isMoon()){
            // Monthly packages show only the WeChat row and preselect type 2; without weixinPay
            // nothing is selected here.
            if(payTypes.contains("weixinPay")) { // 微信
                // 微信支付
                binding.discountRow.setVisibility(View.GONE);
                binding.reportButton.setVisibility(View.VISIBLE);
                selectPayType(2);
            }
        }else {
            // 微信支付显示逻辑
            if(payTypes.contains("weixinPay") && binding.reportButton.getVisibility() == View.VISIBLE) { // 微信
                // A row stays visible only if its pay type is offered and the base render already
                // showed it; e.g. pay_type [alipay] with both rows visible leaves only the alipay
                // row.
                binding.reportButton.setVisibility(View.VISIBLE);
            }else {
                binding.reportButton.setVisibility(View.GONE);
            }
            // 支付宝支付显示逻辑
            if(payTypes.contains("alipay")  && binding.discountRow.getVisibility() == View.VISIBLE) { // 支付宝
                binding.discountRow.setVisibility(View.VISIBLE);
            }else {
                binding.discountRow.setVisibility(View.GONE);
            }
            // 未选定支付方式，则使用动态调整支付方式
            selectPayType(this.getPayType());
        }
    }

    @Override
    public int getPayType() {
        // A stored type of 0 means none chosen, giving 2 when weixinPay is offered and 3
        // otherwise; e.g. [alipay, balancePay] yields 3, and a nonzero type is returned unchanged.
        int payType = payDetail.payType;
        if(payType == 0){
            List<String> payTypes = this.presenter3.getProductIds();
            if(payTypes.contains("weixinPay")) { // 微信
                return 2;
            }
            payType = 3;
        }
        return payType;
    }

    @Override
    public String getPurchaseType() {
        // isChooseYear returns the presenter's upgrade flag, so upgrades are labelled before the
        // svip/vip split.
        if(presenter3.isChooseYear()){
            return "svip升级";
        }else {
            if(presenter3.isSvip()){
                return "svip";
            }else {
                return "vip";
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.binding.difficultyText) { // 有没有优惠码
            dismiss();
            showRedeemDialog();
            return;
        }
        super.onClick(v);
    }

    private void showRedeemDialog() {
        if (activity == null) {
            return;
        }
        PayRedeemDialog redeemDialog = new PayRedeemDialog(this.activity, presenter3.isSvip());
        redeemDialog.setCanceledOnTouchOutside(false);
        // Confirm reopens this pay dialog, while cancel only closes the redeem dialog, leaving the
        // pay dialog dismissed.
        redeemDialog.callback = new PayRedeemDialog.Callback() {
            @Override
            public void onCancel() {
                redeemDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                VipPayDialog.this.show();
            }
        };
        redeemDialog.show();
    }

    @Override
    public boolean isDiscountAvailable() {
        // On tablets the presenter sends "scan" when placing ordinary orders.
        return FZLandUtils.isTablet(activity);
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        // Monthly packages skip the base order handling; only type 2 is acted on, so a monthly
        // order with another pay type gets no further handling here.
        if (this.presenter3.isMoon()){
            // 月付业务相关处理逻辑
            User mUser = CommonPayManager.getInstance().mLoginProvider.getUser();
            if(2 == payDetail.payType) { // 微信
                weixinPayMonth(payOrder, mUser);
            }
        }else {
            super.showPayOrder(payOrder);
        }
    }

    // 微信月付
    private void weixinPayMonth(PayOrder payOrder, User user) {

        // 唤醒微信月会员支付
        HashMap<String, String> para = new HashMap<>();
        // payId is the chosen package's moon_product_id and outTradeNo is the order just created.
        para.put("command", "payMonth");
        para.put("accountNo", user.uid+"");
        para.put("accountName", user.nickname);
        para.put("payId", presenter3.getPayId());
        para.put("outTradeNo", payOrder.outTradeNo);
        // Only retCode 0 counts as success: it sets two per-user preference flags and reuses
        // refreshPayInfo; any other code shows errMsg as a toast.
        VsPay.a(activity, para, (retCode, errMsg) ->{
            if (retCode==0){
                PreferenceHelper.getInstance(activity).putWithUid(user.uid, "key_mouth_fail", true);
                PreferenceHelper.getInstance(activity).putWithUid(user.uid, "key_noupdata_mouth", true);
                VipPayDialog.this.refreshPayInfo();
            }else{
                showToast(errMsg);
            }
        });
    }
}
