/*
 * Bottom-anchored dialog that renders pay details and forwards user actions to a presenter.
 * setPresenter must run before onCreate, because onCreate calls presenter.subscribe, and
 * dismissing the dialog calls unsubscribe. showPayDetail works out the payable price from the
 * amount, an applied ticket and a member rate, sets visibilities, and writes price, pay type and
 * pending back into the shared PayDetail. Clicks toggle the member option and re-render, open a
 * reused coupon dialog whose dismissal re-renders, pick pay type 2 or 3, or start payment.
 */
package com.fz.module.common.pay.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.R;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.coupon.CouponDialog;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBinding;
import com.fz.module.common.pay.utils.CommonPayUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class BasePayDialog extends AlertDialog implements BasePayContract.View, View.OnClickListener{
    public CouponDialog couponDialog;
    public BasePayContract.Presenter presenter;
    public ModuleCommonPayDialogBasePayBinding binding;
    public WaitDialog waitDialog;
    public PayDetail payDetail;
    public String title;

    public BasePayDialog(@NonNull Context context, String title) {
        super(context, R.style.module_common_pay_BottomDialog);
        this.title = title;
    }

    /**
     * Binds the presenter the dialog reports to.
     */
    @Override
    public void setPresenter(BasePayContract.Presenter presenter) {
        // This must happen before onCreate, which calls presenter.subscribe.
        bindPresenter((BasePayContract.Presenter)presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding stays null until here, and showPayDetail and onClick dereference it, so
        // neither works before onCreate.
        binding = ModuleCommonPayDialogBasePayBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        LoaderOptions options = new LoaderOptions();
        options.placeholderRes = R.drawable.module_common_pay_img_ad_default;
        options.errorRes = R.drawable.module_common_pay_img_ad_default;
        options.cornerRadius = FZUtils.dpToPx(getContext(), 8);
        options.transformations = new LoaderOptions.Transformation[]{
                LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND
        };

        binding.setClickListener(this);
        binding.setImageUrl(title);
        binding.setLoaderOptions(options);
        waitDialog = new WaitDialog(getContext());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog
            // of content height.
            window.setLayout(-1, -2);
        }

        // Only the close control or a back press closes the dialog.
        setCanceledOnTouchOutside(false);
        // The member toggle starts selected, so the first showPayDetail applies the rate when it
        // is positive.
        binding.vipText.setSelected(true);

        // Unsubscribing on dismiss pairs with the subscribe below; a later setOnDismissListener
        // call would replace this listener.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.unsubscribe();
            }
        });

        // Subscribing last means the binding and waitDialog already exist if the presenter calls
        // back into view methods.
        presenter.subscribe();
    }

    public void bindPresenter(BasePayContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showPrivileges(List<Privilege> privileges) {
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        // The detail is kept so clicks and the coupon dialog can re-render the same object.
        this.payDetail = payDetail;
        binding.descText.setVisibility(View.GONE);
        binding.readIcon.setText(payDetail.title);

        PayDetail.DiscountTicket ticket = payDetail.ticket;
        float price = payDetail.amount;

        boolean returnPrice = false;

        // A ticket type of 0 or below hides the ticket row. An applied ticket shows as a negative
        // amount and lowers the price, e.g. amount 100 and ticket 10 give 90.
        if(ticket.ticketType > 0){
            if(ticket.applied){
                binding.discountText.setTextColor(Color.parseColor("#F94427"));
                setAmountText(-ticket.amount, binding.discountText);
                price -= ticket.amount;
            } else{
                binding.discountText.setText(R.string.module_common_pay_dont_use_coupon);
                binding.discountText.setTextColor(Color.parseColor("#FF6D7278"));
            }

            binding.shareButton.setVisibility(View.VISIBLE);
        } else{
            binding.shareButton.setVisibility(View.GONE);
        }

        // A positive rate enables the member option. Its result depends on whether the toggle is
        // on and whether the rate beats the price so far.
        if(payDetail.rate > 0 ){
            if(binding.vipText.isSelected()){
                binding.backButton.setVisibility(View.VISIBLE);
                if(isVipPriceLower(payDetail.rate, price)){
                    binding.reportButton.setVisibility(View.VISIBLE);
                    binding.discountRow.setVisibility(View.VISIBLE);
                    // payDetail.price is set to the rate, and that same value is subtracted from
                    // the running price. For example, price 90 and rate 20 show 20 in rateText and
                    // 70 as the price.
                    price -= payDetail.price = payDetail.rate;
                    selectPayType(getPayType());
                    setAmountText(payDetail.rate, binding.rateText);
                } else{
                    binding.reportButton.setVisibility(View.GONE);
                    binding.discountRow.setVisibility(View.GONE);
                    // If the rate is not lower, e.g. rate 95 against price 90, pay type 1 is
                    // chosen, rateText shows 90 and the price text shows 0.
                    returnPrice = true;
                    payDetail.price = price;
                    selectPayType(1);
                    setAmountText(price, binding.rateText);
                }
            } else{
                // Clearing the pay type to 0 makes getPayType fall back to 2.
                payDetail.payType = 0;
                binding.reportButton.setVisibility(View.VISIBLE);
                binding.discountRow.setVisibility(View.VISIBLE);
                selectPayType(getPayType());
            }

            // pending records whether the member option was on during this render.
            payDetail.pending = binding.vipText.isSelected();
        } else{
            binding.backButton.setVisibility(View.GONE);
            binding.reportButton.setVisibility(View.VISIBLE);
            binding.discountRow.setVisibility(View.VISIBLE);
            selectPayType(getPayType());
        }

        // With returnPrice set, the price text reads zero, though the running price is still
        // stored below.
        if(!returnPrice){
            setAmountText(price, binding.priceText);
        } else{
            setAmountText(0, binding.priceText);
        }

        payDetail.setRoundedPrice(price);
        binding.payButton.setVisibility(View.VISIBLE);

        // The discount area is hidden only when both the ticket row and the member row are gone.
        if(binding.shareButton.getVisibility() == View.GONE
                && binding.backButton.getVisibility() == View.GONE){
            binding.discountArea.setVisibility(View.GONE);
        } else{
            binding.discountArea.setVisibility(View.VISIBLE);
        }
    }

    // Compares against the price rounded half-up to two decimals
    private boolean isVipPriceLower(float vipPrice, float price) {
        // new BigDecimal(float) takes the float's exact binary value before rounding, e.g. 89.999
        // becomes 90.00. Equal values count as not lower.
        return vipPrice < new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Type 2 selects titleText and type 3 selects coverImage; any other value, such as 1,
     * deselects both.
     */
    public void selectPayType(int payType){
        payDetail.payType = payType;
        binding.titleText.setSelected(payType == 2);
        binding.coverImage.setSelected(payType == 3);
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
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public int getPayType(){
        // A payType of 0 means unset and defaults to 2.
        return payDetail.payType == 0 ?
                2 : payDetail.payType;
    }

    public final void setAmountText(float amount, TextView textView) {
        // A negative amount is shown as "-" followed by its formatted absolute value, e.g. -10 is
        // shown as "-" plus the formatted 10.
        if (amount < 0) {
            float newAmount = Math.abs(amount);
            textView.setText("-");
            textView.append(getContext().getString(R.string.module_common_pay_yuan_s,
                    CommonPayUtils.formatAmount(newAmount)));
        } else {
            textView.setText(getContext().getString(R.string.module_common_pay_yuan_s,
                    CommonPayUtils.formatAmount(amount)));
        }
    }

    @Override
    public void onClick(View v){
        if(v == binding.difficultyText){
            dismiss();
        }
        else if (v == binding.zanRankText){
            // The member flag flips and showPayDetail re-runs to recompute the price.
            binding.vipText.setSelected(!binding.vipText.isSelected());
            showPayDetail(payDetail);
        }
        else if (v == binding.couponButton) {
            PayDetail.DiscountVip vip = payDetail.vip;
            List<Coupon> coupons = presenter.getCoupons();

            float price;

            // The coupon base price drops the member amount only when the member discount is
            // enabled and discount flag 1 is set, e.g. 100 minus 20 gives 80.
            if(vip.enabled && payDetail.discountType.hasFlag(1)){
                price = payDetail.amount - vip.amount;
            } else{
                price = payDetail.amount;
            }

            // The coupon dialog is built once and reused; its dismiss listener re-renders this
            // dialog.
            if(couponDialog == null){
                couponDialog = new CouponDialog(getContext(), presenter.getCoupons(), price);
                couponDialog.setOnDismissListener(new BasePayDialog$2(this));
            }

            // The chosen state and price are reset on each open because the reused dialog keeps
            // old values.
            couponDialog.couponChosen = payDetail.ticket.applied;
            couponDialog.price = price;
            couponDialog.show();
        }
        else if (v == binding.selectTypeThreeButton){
            selectPayType(3);
        }
        else if (v == binding.selectTypeTwoButton){
            selectPayType(2);
        }
        else if (v == binding.payButton){
            presenter.pay();
        }
        else if (v == binding.collectText){

        }
    }
}
