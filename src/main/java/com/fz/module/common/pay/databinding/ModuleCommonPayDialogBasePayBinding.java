package com.fz.module.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.common.pay.R;

/**
 * Data binding of the pay dialog (module_common_pay_dialog_base_pay): the ad picture, close
 * button, discount-ticket, balance, wait-to-pay and pay-way rows, and the pay button. Variables:
 * loaderOptions and imageUrl (the ad picture, hidden when the url is empty) and clickListener
 * (set on the seven clickable views). Views come in the order of ModuleCommonPayDialogBasePayBindingImpl's
 * constructor; the names are the ones BasePayDialog and the Impl use.
 */
public abstract class ModuleCommonPayDialogBasePayBinding extends ViewDataBinding {
    /** group_alipay: the Alipay row. */
    @NonNull
    public final Group discountRow;
    /** group_balance: the balance row, shown when there is balance to use. */
    @NonNull
    public final Group backButton;
    /** group_discount: the discount-ticket row, shown when a ticket applies. */
    @NonNull
    public final Group shareButton;
    /** group_wechat_pay: the WeChat row. */
    @NonNull
    public final Group reportButton;
    /** The ad picture. */
    @NonNull
    public final ImageView collectText;
    @NonNull
    public final ImageView imgArrowRight;
    /** img_check_alipay: checked when Alipay is the pay way. */
    @NonNull
    public final ImageView coverImage;
    /** img_check_use_balance: checked when the balance is used. */
    @NonNull
    public final ImageView vipText;
    /** img_check_wechat_pay: checked when WeChat is the pay way. */
    @NonNull
    public final ImageView titleText;
    /** The close button. */
    @NonNull
    public final ImageView difficultyText;
    /** The root layout. */
    @NonNull
    public final ConstraintLayout wordsNumText;
    /** pb_loading: shown until the pay detail arrives. */
    @NonNull
    public final ProgressBar descText;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final Space spaceWaitPay;
    @NonNull
    public final TextView tvAlipayTitle;
    /** tv_discount_ticket: the ticket's amount, or that none is used. */
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView tvDiscountTicketTitle;
    /** The pay button. */
    @NonNull
    public final TextView payButton;
    /** tv_title: the title of what is bought. */
    @NonNull
    public final TextView readIcon;
    /** tv_use_balance: the balance used. */
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView tvUseBalanceTitle;
    /** tv_wait_pay: the amount still to pay. */
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tvWaitPayTitle;
    @NonNull
    public final TextView tvWechatPayTitle;
    /** The Alipay row's click area. */
    @NonNull
    public final View selectTypeThreeButton;
    /** The balance row's click area: toggles using the balance. */
    @NonNull
    public final View zanRankText;
    /** The discount-ticket row's click area: opens the coupons. */
    @NonNull
    public final View couponButton;
    /** view_line: the divider under the discount and balance rows. */
    @NonNull
    public final View discountArea;
    /** The WeChat row's click area. */
    @NonNull
    public final View selectTypeTwoButton;

    @Bindable
    protected LoaderOptions mLoaderOptions;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ModuleCommonPayDialogBasePayBinding(Object bindingComponent, View root, int localFieldCount,
            Group groupAlipay, Group groupBalance, Group groupDiscount, Group groupWechatPay,
            ImageView imgAd, ImageView imgArrowRight, ImageView imgCheckAlipay, ImageView imgCheckUseBalance,
            ImageView imgCheckWechatPay, ImageView imgClose, ConstraintLayout layoutRoot, ProgressBar pbLoading,
            Space spaceTop, Space spaceWaitPay, TextView tvAlipayTitle, TextView tvDiscountTicket,
            TextView tvDiscountTicketTitle, TextView tvPay, TextView tvTitle, TextView tvUseBalance,
            TextView tvUseBalanceTitle, TextView tvWaitPay, TextView tvWaitPayTitle, TextView tvWechatPayTitle,
            View viewAlipay, View viewBalance, View viewDiscount, View viewLine, View viewWechatPay) {
        super(bindingComponent, root, localFieldCount);
        this.discountRow = groupAlipay;
        this.backButton = groupBalance;
        this.shareButton = groupDiscount;
        this.reportButton = groupWechatPay;
        this.collectText = imgAd;
        this.imgArrowRight = imgArrowRight;
        this.coverImage = imgCheckAlipay;
        this.vipText = imgCheckUseBalance;
        this.titleText = imgCheckWechatPay;
        this.difficultyText = imgClose;
        this.wordsNumText = layoutRoot;
        this.descText = pbLoading;
        this.spaceTop = spaceTop;
        this.spaceWaitPay = spaceWaitPay;
        this.tvAlipayTitle = tvAlipayTitle;
        this.discountText = tvDiscountTicket;
        this.tvDiscountTicketTitle = tvDiscountTicketTitle;
        this.payButton = tvPay;
        this.readIcon = tvTitle;
        this.rateText = tvUseBalance;
        this.tvUseBalanceTitle = tvUseBalanceTitle;
        this.priceText = tvWaitPay;
        this.tvWaitPayTitle = tvWaitPayTitle;
        this.tvWechatPayTitle = tvWechatPayTitle;
        this.selectTypeThreeButton = viewAlipay;
        this.zanRankText = viewBalance;
        this.couponButton = viewDiscount;
        this.discountArea = viewLine;
        this.selectTypeTwoButton = viewWechatPay;
    }

    public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public LoaderOptions getLoaderOptions() {
        return mLoaderOptions;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ModuleCommonPayDialogBasePayBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ModuleCommonPayDialogBasePayBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_common_pay_dialog_base_pay, null, false, component);
    }
}
