/*
 * Drives a purchase-detail screen as the view half of an MVP pair, painting whatever the presenter
 * sends and passing user actions back to it. The presenter calls showLoading and then
 * showPayDetail. showPayDetail stores the PayDetail, subtracts the active discounts from the
 * price, records the payable amount and selects a default pay type. The payDetail,
 * balanceInsufficient and rechargeAmount fields are shared by all later click, coupon and balance
 * logic, so showPayDetail must run before any click handler touches payDetail. showWarning
 * switches the screen to a QR-code view. Subclasses supply the placeholder view and the QR bitmap.
 */
package com.fz.module.common.pay.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import app.util.CommonHelper;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.DependentService;
import com.fz.module.common.pay.R;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.coupon.CouponDialog;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.base.privilege.PrivilegeDialog;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class BasePayFragment extends MvpFragment<BasePayContract.Presenter> implements BasePayContract.View, View.OnClickListener {
    /**
     * Request code passed to dependentService.toRecharge; onActivityResult only resumes payment
     * for this code.
     */
    private static final int REQUEST_CODE_TO_RECHARGE = 1;
    /**
     * These values match the plain literals 1, 2 and 3 tested in selectPayType and showWarning, so
     * they must stay in step.
     */
    private static final int PAY_TYPE_BALANCE = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    private static final int PAY_TYPE_ALIPAY = 3;
    /**
     * Bits tested with discountType.hasFlag; a cleared bit means that discount is shown struck
     * through and is not subtracted.
     */
    private static final int FLAG_DISCOUNT_VIP = 1;
    private static final int FLAG_DISCOUNT_TICKET = 2;

    public TextView tvPayName;
    public TextView tvPayDesc;
    public TextView tvValidity;
    public TextView tvPrice;
    public TextView tvDiscountVip;
    public TextView tvDiscountTicket;
    public TextView tvSubtotal;
    public TextView tvVipTitle;
    public TextView tvVipPrice;
    public TextView tvVipDiscountDesc;
    public TextView tvMyBalance;
    public TextView tvBuyDescTitle;
    public TextView tvBuyDesc;
    public ImageView imgQrCode;
    public TextView tvPayAmount;
    public TextView tvPay;
    public TextView tvCheckPayResult;
    public ViewGroup layoutContent;
    public TextView tvQrCodeTitle;
    public Group groupPay;
    public Group groupDiscountVip;
    public Group groupQrCode;
    public Group groupAlipay;
    public Group groupWeChat;
    public Group groupBalance;
    public Group groupDiscountTicket;
    public Group groupBuyDesc;
    public ImageView imgQuestion;
    public IPlaceHolderView placeHolderView;
    public WaitDialog waitDialog;
    /**
     * Shortfall between the price and the balance, set only on the balance path when the balance
     * is positive; zero makes the pay button recharge the full rounded price instead.
     */
    public float rechargeAmount;
    public TextView tvOpenVip;
    public TextView tvOpenRightNow;
    public View viewWechatPayClick;
    public ImageView imgCheckWechatPay;
    /**
     * When set, the next onResume calls presenter.subscribe once and clears the flag.
     */
    public boolean needsSubscribe;
    public View viewDiscountTicketClick;
    public View viewBgVip;
    public ImageView imgCheckOpenVip;
    public View viewPayWay;
    public View viewMyBalanceClick;
    public ImageView imgCheckMyBalance;
    public View viewAlipayClick;
    public ImageView imgCheckAlipay;
    /**
     * True only while balance payment is selected and the balance is below the rounded price; it
     * switches the pay button to recharge and the amount label to the recharge template.
     */
    public boolean balanceInsufficient;
    public DependentService dependentService;

    /**
     * Last detail passed to showPayDetail; null until then, and every click handler dereferences
     * it.
     */
    public PayDetail payDetail;
    /**
     * Built lazily on the first coupon click and reused afterwards; later opens only refresh
     * couponChosen and price.
     */
    public CouponDialog couponDialog;


    @Override
    public int getContentId() {
        return R.layout.module_common_pay_fragment_base_pay;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Service resolved by route path and used for the recharge flow started from the pay
        // button.
        dependentService = (DependentService) CommonHelper.arouterNavigate("/serviceCommonPay/dependent");
    }

    @Override
    public void initView() {
        ViewGroup layoutRoot = mRootView.findViewById(R.id.layout_root);
        layoutContent = mRootView.findViewById(R.id.layout_content);
        tvPayName = mRootView.findViewById(R.id.tv_pay_name);
        tvPayDesc = mRootView.findViewById(R.id.tv_pay_desc);
        tvValidity = mRootView.findViewById(R.id.tv_validity);
        tvPrice = mRootView.findViewById(R.id.tv_price);
        tvDiscountVip = mRootView.findViewById(R.id.tv_discount_vip);
        groupDiscountVip = mRootView.findViewById(R.id.group_discount_vip);
        tvDiscountTicket = mRootView.findViewById(R.id.tv_discount_ticket);
        tvSubtotal = mRootView.findViewById(R.id.tv_subtotal);
        viewBgVip = mRootView.findViewById(R.id.view_bg_vip);
        tvVipTitle = mRootView.findViewById(R.id.tv_vip_title);
        tvVipPrice = mRootView.findViewById(R.id.tv_vip_price);
        tvVipDiscountDesc = mRootView.findViewById(R.id.tv_vip_discount_desc);
        imgCheckOpenVip = mRootView.findViewById(R.id.img_check_open_vip);
        tvMyBalance = mRootView.findViewById(R.id.tv_my_balance);
        imgCheckMyBalance = mRootView.findViewById(R.id.img_check_my_balance);
        viewMyBalanceClick = mRootView.findViewById(R.id.view_my_balance_click);
        imgCheckWechatPay = mRootView.findViewById(R.id.img_check_wechat_pay);
        viewWechatPayClick = mRootView.findViewById(R.id.view_wechat_pay_click);
        imgCheckAlipay = mRootView.findViewById(R.id.img_check_alipay);
        viewAlipayClick = mRootView.findViewById(R.id.view_alipay_click);
        tvBuyDescTitle = mRootView.findViewById(R.id.tv_buy_desc_title);
        tvBuyDesc = mRootView.findViewById(R.id.tv_buy_desc);
        layoutContent = mRootView.findViewById(R.id.layout_content);
        tvPayAmount = mRootView.findViewById(R.id.tv_pay_amount);
        tvPay = mRootView.findViewById(R.id.tv_pay);
        groupPay = mRootView.findViewById(R.id.group_pay);
        viewDiscountTicketClick = mRootView.findViewById(R.id.view_discount_ticket_click);
        groupBalance = mRootView.findViewById(R.id.group_balance);
        groupAlipay = mRootView.findViewById(R.id.group_alipay);
        groupWeChat = mRootView.findViewById(R.id.group_we_chat);
        View viewWeChatPayLine = mRootView.findViewById(R.id.view_wechat_pay_line);
        groupDiscountTicket = mRootView.findViewById(R.id.group_discount_ticket);
        imgQuestion = mRootView.findViewById(R.id.img_question);
        tvOpenVip = mRootView.findViewById(R.id.tv_open_vip);
        tvOpenRightNow = mRootView.findViewById(R.id.tv_open_right_now);
        tvQrCodeTitle = mRootView.findViewById(R.id.tv_qr_code_title);
        imgQrCode = mRootView.findViewById(R.id.img_qr_code);
        groupQrCode = mRootView.findViewById(R.id.group_qr_code);
        groupBuyDesc = mRootView.findViewById(R.id.group_buy_desc);
        viewPayWay = mRootView.findViewById(R.id.view_pay_way);
        tvCheckPayResult = mRootView.findViewById(R.id.tv_check_pay_result);
        // The subclass placeholder is added on top of the root layout; showLoading and showError
        // use it, and showPayDetail hides it.
        placeHolderView = createPlaceHolderView();
        layoutRoot.addView(placeHolderView.getView());

        waitDialog = new WaitDialog(mActivity);

        viewBgVip.setOnClickListener(this);
        viewMyBalanceClick.setOnClickListener(this);
        viewWechatPayClick.setOnClickListener(this);
        viewAlipayClick.setOnClickListener(this);
        viewDiscountTicketClick.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        imgQuestion.setOnClickListener(this);
        tvCheckPayResult.setOnClickListener(this);

        // mTvTitle is not looked up here; it comes from MvpFragment.
        mTvTitle.setText(R.string.module_common_pay_buy_detail);
    }

    protected abstract IPlaceHolderView createPlaceHolderView();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from recharge goes straight to confirming payment, so the user does
        // not press pay again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TO_RECHARGE) {
            mPresenter.confirmPay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsSubscribe) {
            needsSubscribe = false;
            mPresenter.subscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Toggling the VIP row flips the check mark, copies it into vip.enabled, tells the
        // presenter, then rebuilds the whole detail so both the subtotal and the pay amount
        // change.
        if (viewBgVip == v) {
            imgCheckOpenVip.setSelected(!imgCheckOpenVip.isSelected());
            payDetail.vip.enabled = imgCheckOpenVip.isSelected();
            mPresenter.onDialogDismissed();
            showPayDetail(payDetail);
        } else if (viewAlipayClick == v) {
            selectPayType(PAY_TYPE_ALIPAY);
        } else if (viewWechatPayClick == v) {
            selectPayType(PAY_TYPE_WECHAT);
        } else if (viewMyBalanceClick == v) {
            selectPayType(PAY_TYPE_BALANCE);
        } else if (tvPay == v) {
            if (balanceInsufficient) {
                // The recharge target is the computed shortfall, or the full rounded price when no
                // shortfall was stored (balance zero or below).
                dependentService.toRecharge(this, REQUEST_CODE_TO_RECHARGE, rechargeAmount == 0 ? payDetail.roundedPrice : rechargeAmount);
            } else {
                mPresenter.pay();
            }
        } else if (viewDiscountTicketClick == v) {
            // Coupons are read from the presenter on every click, but a dialog that already exists
            // keeps the list it was built with.
            showCouponDialog(payDetail.vip, mPresenter.getCoupons());
        } else if (imgQuestion == v) {
            mPresenter.onQuestionClick();
        } else if (tvCheckPayResult == v) {
            mPresenter.loadPayInfo();
        }
        // Reports the click to the analytics helper after whichever branch ran, including clicks
        // on views no branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoading() {
        // Hides the content and the pay bar while loading; showPayDetail makes them visible again.
        placeHolderView.showLoading();
        layoutContent.setVisibility(View.GONE);
        groupPay.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showProgress() {
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        waitDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show((CharSequence) message);
    }

    @Override
    public void showPrivileges(List<Privilege> privileges) {
        PrivilegeDialog dialog = new PrivilegeDialog(mActivity, privileges);
        dialog.show();
    }

    /**
     * Rebuilding from scratch means each call also resets the pay type to 2 at the end, so
     * toggling VIP or closing the coupon dialog drops any earlier pay-type choice.
     */
    @Override
    public void showPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
        placeHolderView.hide();
        layoutContent.setVisibility(View.VISIBLE);
        groupPay.setVisibility(View.VISIBLE);

        tvPayName.setText(payDetail.title);
        tvPayDesc.setText(payDetail.subtitle);
        tvValidity.setText(payDetail.notice);
        setAmountText(payDetail.amount, tvPrice);
        PayDetail.DiscountVip vip = payDetail.vip;
        PayDetail.DiscountTicket ticket = payDetail.ticket;
        //展示支付信息
        DiscountType discountType = payDetail.discountType;

        // The subtotal starts at the list price and loses only the discounts whose flag is set and
        // that are in effect. For example, 30 with VIP 5 and an applied ticket of 3 gives 22.
        float subtotal = payDetail.amount;

        if (vip != null) {
            if (vip.enabled) {
                groupDiscountVip.setVisibility(View.VISIBLE);
                // When the VIP flag is missing, the VIP amount is displayed as a conflict text
                // struck through from index 18 to the end and is left out of the subtotal.
                if (discountType.hasFlag(FLAG_DISCOUNT_VIP)) {
                    setAmountText(-vip.amount, tvDiscountVip);
                    subtotal -= vip.amount;
                } else {
                    SpannableString spannableString = new SpannableString(getString(R.string.module_common_pay_discount_conflict, CommonPayUtils.formatAmount(-vip.amount)));
                    spannableString.setSpan(new StrikethroughSpan(), 18, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDiscountVip.setText(spannableString);
                    tvDiscountVip.setTextColor(Color.parseColor("#FF6D7278"));
                }
            } else {
                groupDiscountVip.setVisibility(View.GONE);
            }

            // The VIP upsell row appears only for an active VIP offer, whether or not it is
            // enabled; inactive offers hide it.
            if (vip.active) {
                viewBgVip.setVisibility(View.VISIBLE);
                tvVipTitle.setText(vip.subtitle);
                tvVipDiscountDesc.setText(getString(R.string.module_common_pay_discount_vip_desc, vip.desc, CommonPayUtils.formatAmount(vip.amount)));
                tvVipPrice.setText(getString(R.string.module_common_pay_yuan_s, vip.code));
                tvOpenVip.setVisibility(View.GONE);
            } else {
                viewBgVip.setVisibility(View.GONE);
            }
        } else {
            groupDiscountVip.setVisibility(View.GONE);
        }

        // Ticket display has four cases: applied and usable (subtracted), usable but not applied,
        // usable with ticketType at or below zero (count 0, not clickable), and not usable.
        // Without the ticket flag the conflict text is shown instead.
        if (discountType.hasFlag(FLAG_DISCOUNT_TICKET)) {
            if (ticket.usable) {
                if (ticket.ticketType > 0) {
                    if (ticket.applied) {
                        setAmountText(-ticket.amount, tvDiscountTicket);
                        subtotal -= ticket.amount;
                    } else {
                        tvDiscountTicket.setText(R.string.module_common_pay_dont_use_coupon);
                        tvDiscountTicket.setTextColor(Color.parseColor("#FF6D7278"));
                    }
                } else {
                    tvDiscountTicket.setText(getString(R.string.module_common_pay_count_ticket, 0));
                    tvDiscountTicket.setTextColor(Color.parseColor("#FF6D7278"));
                    // Removing the listener stops the coupon dialog from opening for this case; no
                    // later line sets the listener again.
                    viewDiscountTicketClick.setOnClickListener(null);
                }
            } else {
                tvDiscountTicket.setText(R.string.module_common_pay_cant_use_coupon);
                tvDiscountTicket.setTextColor(Color.parseColor("#FF6D7278"));
            }
        } else {
            SpannableString spannableString = new SpannableString(getString(R.string.module_common_pay_discount_conflict, CommonPayUtils.formatAmount(-ticket.amount)));
            spannableString.setSpan(new StrikethroughSpan(), 18, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDiscountTicket.setText(spannableString);
            tvDiscountTicket.setTextColor(Color.parseColor("#FF6D7278"));
        }

        setSubtotal(subtotal);
        tvMyBalance.setText(getString(R.string.module_common_pay_f_yuan_e, payDetail.rate));

        // The VIP limit is added only to the amount to pay, not to the subtotal shown above it.
        // For example, a subtotal of 22 with a limit of 10 displays 22 but charges 32.
        if (vip != null && vip.enabled && vip.active) {
            subtotal += vip.limit;
        }
        updatePayAmount(subtotal);
        // The stored rounded price is what selectPayType and the recharge path compare and charge,
        // so it must be set before selectPayType runs.
        payDetail.setRoundedPrice(subtotal);

        selectPayType(2);
    }

    /**
     * Writes the choice into payDetail, sets the button text and insufficiency flag, then shows
     * the matching check mark. The flag must be set before updatePayAmount, because that method
     * chooses its template from it.
     */
    public void selectPayType(int payType) {
        payDetail.payType = payType;
        if (payType == 1) {
            // For example, with a balance of 20 and a rounded price of 32 the balance is short.
            // rechargeAmount becomes 12 and the label shows the recharge template with 12.
            if (isBalanceInsufficient(payDetail.rate, payDetail.roundedPrice)) {
                tvPay.setText(R.string.module_common_pay_insufficient_balance);
                balanceInsufficient = true;
                if (payDetail.rate > 0) {
                    rechargeAmount = payDetail.roundedPrice - payDetail.rate;
                    updatePayAmount(rechargeAmount);
                } else {
                    updatePayAmount(payDetail.roundedPrice);
                }
            } else {
                tvPay.setText(R.string.module_common_pay_right);
                balanceInsufficient = false;
                updatePayAmount(payDetail.roundedPrice);
            }
        } else {
            tvPay.setText(R.string.module_common_pay_right);
            balanceInsufficient = false;
            updatePayAmount(payDetail.roundedPrice);
        }
        imgCheckMyBalance.setSelected(payType == 1);
        imgCheckWechatPay.setSelected(payType == 2);
        imgCheckAlipay.setSelected(payType == 3);
    }

    // The price is rounded half-up to two decimals before comparing it with the balance
    private boolean isBalanceInsufficient(float balance, float price) {
        // BigDecimal takes the float's exact binary value before rounding. For example, a price of
        // 9.996 rounds to 10.00, so a balance of 9.99 counts as insufficient.
        return balance < new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    private void setSubtotal(float subtotal) {
        SpannableString spannableString;

        // Whole numbers use the integer format, which drops the decimals, and others use the float
        // format. The first three characters get a fixed dark color, and the span up to the
        // character before the last is enlarged 1.8 times.
        if (CommonPayUtils.isWholeNumber(subtotal)) {
            spannableString = new SpannableString(getString(R.string.module_common_pay_d_subtotal, (int) subtotal));
        } else {
            spannableString = new SpannableString(getString(R.string.module_common_pay_f_subtotal, subtotal));
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1B1B1B")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.8f), 3, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubtotal.setText(spannableString);
    }

    public final void setAmountText(float amount, TextView textView) {
        // The fixed color is set on every call, so a view greyed by an earlier pass regains it
        // when it shows an amount again.
        textView.setTextColor(Color.parseColor("#FF2DC22A"));
        if (CommonPayUtils.isWholeNumber(amount)) {
            textView.setText(getString(R.string.module_common_pay_d_yuan, (int) amount));
        } else {
            textView.setText(getString(R.string.module_common_pay_f_yuan, amount));
        }
    }

    public final void updatePayAmount(float amount) {
        // The recharge template is used only when the balance is short and positive; a balance of
        // zero or less keeps the total-price wording even while the button says insufficient.
        boolean needsRecharge = balanceInsufficient && payDetail.rate > 0;
        SpannableString spannableString;
        if (CommonPayUtils.isWholeNumber(amount)) {
            spannableString = new SpannableString(getString(needsRecharge ? R.string.module_common_pay_d_recharge : R.string.module_common_pay_d_total_price, (int) amount));
        } else {
            spannableString = new SpannableString(getString(needsRecharge ? R.string.module_common_pay_f_recharge : R.string.module_common_pay_f_total_price, amount));
        }
        // The colored prefix covers four characters in recharge mode and three otherwise, and the
        // enlarged span starts right after it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1B1B1B")), 0, needsRecharge ? 4 : 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.8f), needsRecharge ? 4 : 3, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayAmount.setText(spannableString);
    }

    @Override
    public void showWarning(String url) {
        // Switches to QR mode by hiding every pay-way row and the purchase notes, and showing the
        // QR group.
        groupQrCode.setVisibility(View.VISIBLE);
        viewPayWay.setVisibility(View.GONE);
        groupWeChat.setVisibility(View.GONE);
        groupAlipay.setVisibility(View.GONE);
        groupBalance.setVisibility(View.GONE);
        groupBuyDesc.setVisibility(View.GONE);

        int imgSize = FZUtils.dpToPx(mActivity, 120);
        // The QR is drawn at 120dp with the chosen method's icon. Pay type 1 gets a title and
        // image from neither branch.
        if (payDetail.payType == 2) {
            Bitmap codeBitmap = createQrCode(url, BitmapFactory.decodeResource(getResources(), R.drawable.module_common_pay_ic_wechat), imgSize);
            imgQrCode.setImageBitmap(codeBitmap);
            tvQrCodeTitle.setText(R.string.module_common_pay_wechat_scan_pay);
        } else if (payDetail.payType == 3) {
            tvQrCodeTitle.setText(R.string.module_common_pay_alipay_scan_pay);
            Bitmap bitmap = createQrCode(url,
                    BitmapFactory.decodeResource(getResources(), R.drawable.module_common_pay_ic_alipay),
                    imgSize
            );
            imgQrCode.setImageBitmap(bitmap);
        }
        // The pay button and amount are hidden so the user cannot start a second payment while the
        // code is displayed.
        tvPay.setVisibility(View.GONE);
        tvPayAmount.setVisibility(View.GONE);
    }

    /**
     * Subclasses render the URL as a square QR bitmap of imgSize pixels with the given icon.
     */
    public abstract Bitmap createQrCode(String url, Bitmap icon, int imgSize);

    @Override
    public void refreshPayInfo() {
        ToastUtils.show(R.string.module_common_pay_success);
        // Returns RESULT_OK to the hosting activity and closes it after the success toast.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    private void showCouponDialog(PayDetail.DiscountVip vip, List<Coupon> coupons) {
        // The coupon dialog sees the price after the VIP discount only when that discount is
        // enabled and flagged. For example, 30 minus 5 gives 25, otherwise 30.
        float price = vip.enabled && payDetail.discountType.hasFlag(FLAG_DISCOUNT_VIP) ? payDetail.amount - vip.amount : payDetail.amount;
        if (couponDialog == null) {
            couponDialog = new CouponDialog(mActivity, mPresenter.getCoupons(), price);
            // Closing the dialog notifies the presenter, then redraws from the payDetail field so
            // that a newly applied ticket changes the totals.
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mPresenter.onDialogDismissed();
                    showPayDetail(payDetail);
                }
            });
        }
        // Refreshed on every open, because the dialog instance outlives changes to the VIP toggle
        // and to the applied ticket.
        couponDialog.couponChosen = payDetail.ticket.applied;
        couponDialog.price = price;
        couponDialog.show();
    }

}
