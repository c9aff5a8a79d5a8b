/*
 * Shows a purchase screen for one paid item and hands payment off to the presenter. onCreateView
 * inflates the layout, binds the views, and builds a loading placeholder, a progress dialog and a
 * confirm dialog that are reused while the view lives. The presenter drives the screen through the
 * view callbacks: showLoading hides the content, showPayDetail fills it and the pay-way list,
 * showCoupon may add a coupon row, and the progress and success callbacks report the order and
 * payment steps. A tap on pay reads the chosen pay way from PayWayLayout and either asks for
 * confirmation first (type 0) or calls startPay at once.
 */
package com.fz.childmodule.commonpay.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.R2;
import com.fz.childmodule.commonpay.coupon.FZCouponPayVH;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventCoursePaySuccess;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasePayFragment extends FZBaseFragment<BasePayContract.Presenter> implements BasePayContract.View {
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.tv_album_name)
    public TextView mTvAlbumName;
    @BindView(R2.id.tv_buy_explain)
    public TextView mTvBuyExplain;
    @BindView(R2.id.tv_validity)
    public TextView mTvValidity;
    @BindView(R2.id.layout_validity)
    public LinearLayout mLayoutValidity;
    @BindView(R2.id.tv_vip_price)
    public TextView mTvVipPrice;
    @BindView(R2.id.tv_price)
    public TextView mTvPrice;
    @BindView(R2.id.view_open_vip_hold)
    public View mViewOpenVipHold;
    @BindView(R2.id.tv_open_vip)
    public TextView mTvOpenVip;
    @BindView(R2.id.tv_explain)
    public TextView mTvExplain;
    @BindView(R2.id.sv_content)
    public ScrollView mSvContent;
    @BindView(R2.id.tv_pay)
    public TextView mTvPay;
    @BindView(R2.id.layout_root)
    public RelativeLayout mLayoutRoot;
    @BindView(R2.id.layout_pay_way)
    public PayWayLayout mPayWayLayout;
    @BindView(R2.id.layoutCoupon)
    public LinearLayout mLayoutCoupon;

    /**
     * Created only when showCoupon gets a non-null coupon, so it stays null on screens without
     * one.
     */
    public FZCouponPayVH couponPayVH;

    public Unbinder unbinder;
    /**
     * Both are copied from mPayWayLayout on each pay tap; selectedPayWay is what the confirm
     * dialog's positive button later passes to startPay.
     */
    public int payWayType;
    public PayWayItem selectedPayWay;
    public ChildPlaceHolderView placeHolderView;
    public ProgressDialog progressDialog;
    public AlertDialog confirmDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything below touches mLayoutRoot; it fills every
        // @BindView field through the generated binding class and returns the Unbinder released in
        // onDestroyView.
        View view = inflater.inflate(R.layout.module_commonpay_fragment_common_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Placing mLayoutRoot under the placeholder lets showLoading and showError cover the real
        // content.
        placeHolderView.addChildIfAbsent(mLayoutRoot);
        progressDialog = new ProgressDialog(mActivity);
        // Built once per view; only its message changes per tap, and the positive button reads
        // selectedPayWay when clicked, so it pays with whatever the latest pay tap stored.
        confirmDialog = new AlertDialog.Builder(mActivity)
                .setNegativeButton(R.string.module_commonpay_cancel, null)
                .setPositiveButton(R.string.module_commonpay_sure, new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.startPay(selectedPayWay);
                    }
                }).create();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null and drops the two click listeners, so no view
        // callback may run after this; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R2.id.tv_open_vip, R2.id.tv_pay})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids while this compares R ids; both name the same views, so the
        // two branches match the two bound click views.
        int i = view.getId();
        if (i == R.id.tv_open_vip) {
            // The two trailing nulls are passed to the VIP provider as given; only the context and
            // the holding activity's track name are filled in.
            startActivity(CommonPayManager.getInstance().getVipProvider().getVipPayIntent(mActivity, getHoldingActivity().getTrackName(), null, null));
        } else if (i == R.id.tv_pay) {
            // Read fresh on every tap so a pay-way change made since the last tap is used.
            payWayType = mPayWayLayout.getPayWayType();
            selectedPayWay = mPayWayLayout.getSelectedPayWay();
            if (payWayType == 0) { //余额支付
                // The message is formatted with the presenter's current amount, which already
                // includes any selected coupon; startPay runs only if the user confirms.
                confirmDialog.setMessage(getString(R.string.module_commonpay_balance_pay_courses_tip, mPresenter.getPayAmount()));
                confirmDialog.show();
            } else {
                mPresenter.startPay(selectedPayWay);
            }
        }
    }

    /**
     * Called after the details load and after every coupon toggle, so the button text and the
     * balance option follow the presenter's current amount; balance is disabled whenever
     * hasEnoughBalance returns false.
     */
    public final void refreshPayButton() {
        mTvPay.setText(getString(R.string.module_commonpay_confirm_pay_f, mPresenter.getPayAmount()));
        mPayWayLayout.setBalanceEnable(mPresenter.hasEnoughBalance());
    }

    @Override
    public void showJumpToLoginToast() {
        Toast.makeText(mActivity, "跳登录页", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // Content and pay button stay hidden until showPayDetail makes them visible and hides the
        // placeholder again.
        placeHolderView.showLoading();
        mSvContent.setVisibility(View.GONE);
        mTvPay.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        placeHolderView.showError();
        // Also closes the progress dialog, so an error during an order request does not leave it
        // on screen.
        progressDialog.dismiss();
    }

    @Override
    public void showPayDetail(final PayDetail payDetail, float balance, List<PayWay> payWayList) {
        mSvContent.setVisibility(View.VISIBLE);
        mTvPay.setVisibility(View.VISIBLE);
        placeHolderView.hide();

        payWayType = 3;
        User user = CommonPayManager.getInstance().getLoginProvider().getUser();
        mTvAlbumName.setText(payDetail.getTitle());
        mTvBuyExplain.setText(payDetail.getDesc());
        // The cover is hidden only when there is neither a URL nor a positive resource id; a URL
        // wins over a resource id. For example cover "" with resId 0 gives GONE, and cover "" with
        // resId 12 shows that resource.
        if (FZUtils.isEmptyString(payDetail.getCover()) && payDetail.getCoverResId() <= 0) {
            mImgCover.setVisibility(View.GONE);
        } else {
            mImgCover.setVisibility(View.VISIBLE);
            if (!FZUtils.isEmptyString(payDetail.getCover())) {
                ChildImageLoader.getInstance().loadImage(mActivity, mImgCover, payDetail.getCover());
            } else {
                mImgCover.setImageResource(payDetail.getCoverResId());
            }
        }
        mTvPrice.setText(getString(R.string.module_commonpay_f_yuan, payDetail.getAmount()));
        // The validity row appears only when the days text is non-empty; null and "" both hide it.
        if (!TextUtils.isEmpty(payDetail.getDays())) {
            mTvValidity.setText(payDetail.getDays());
            mLayoutValidity.setVisibility(View.VISIBLE);
        } else {
            mLayoutValidity.setVisibility(View.GONE);
        }

        // The explanation row follows the same rule, with the instruction placed into a formatted
        // string.
        if (TextUtils.isEmpty(payDetail.getInstruction())) {
            mTvExplain.setVisibility(View.GONE);
        } else {
            mTvExplain.setVisibility(View.VISIBLE);
            mTvExplain.setText(getString(R.string.module_commonpay_common_pay_explain, payDetail.getInstruction()));
        }

        mTvOpenVip.setVisibility(View.GONE);
        mViewOpenVipHold.setVisibility(View.GONE);
        if (payDetail.getDiscount() != 0f) {
            mTvVipPrice.setVisibility(View.GONE);
            mTvVipPrice.setText(getString(R.string.module_commonpay_member_price, String.valueOf(payDetail.getDiscount())));
            if (!user.isVip()) {
                mTvOpenVip.setVisibility(View.VISIBLE);
                mTvOpenVip.setText(getString(R.string.module_commonpay_buy_course_open_vip, payDetail.getAmount() - payDetail.getDiscount()));
                mViewOpenVipHold.setVisibility(View.VISIBLE);
            }
            mTvOpenVip.setVisibility(View.GONE);
            mViewOpenVipHold.setVisibility(View.GONE);
        }
        // refreshPayButton runs before the pay-way list is set, so the balance enable state is
        // applied again after setPayWayItemList to the new items.
        refreshPayButton();
        mPayWayLayout.setBalance(balance);
        mPayWayLayout.setPayWayItemList(payWayList);
        mPayWayLayout.setBalanceEnable(mPresenter.hasEnoughBalance());
    }

    @Override
    public void showCoupon(FZCoupon coupon) {
        // A null coupon adds no row and leaves the pay button as set by showPayDetail.
        if (coupon == null) {
            return;
        }
        couponPayVH = new FZCouponPayVH(new FZCouponPayVH.CouponPayListener() {
            @Override
            public void onSelect(boolean selected, FZCoupon coupon) {
                // Toggling the coupon row changes the amount shown on the pay button.
                coupon.isSelected = selected;
                refreshPayButton();
            }
        });
        // inflate the coupon item into its container and attach it
        couponPayVH.bindView(LayoutInflater.from(mLayoutCoupon.getContext())
                .inflate(couponPayVH.getLayoutResId(), mLayoutCoupon, false));
        // Each call appends one more row, since no earlier child of mLayoutCoupon is removed here.
        mLayoutCoupon.addView(couponPayVH.getItemView());
        couponPayVH.bindCoupon(coupon, 0);
        // The row and the presenter's PayDetail coupon are both marked selected before refreshing,
        // so the first amount shown already counts the coupon.
        couponPayVH.selected(true);
        mPresenter.getPayDetail().getCoupon().isSelected = true;
        refreshPayButton();
    }

    @Override
    public void showProgress() {
        // One dialog serves both the order request and the payment step; only its message differs
        // between showProgress and showPaying.
        progressDialog.setMessage(getString(R.string.module_commonpay_request_order));
        progressDialog.show();
    }

    @Override
    public void showPaying() {
        progressDialog.setMessage(getString(R.string.module_commonpay_paying));
        progressDialog.show();
    }

    @Override
    public void showPaySuccess() {
        showToast(R.string.module_commonpay_toast_pay_success);
        progressDialog.dismiss();
        // Reloads the user after paying so account state such as balance or VIP status can update.
        CommonPayManager.getInstance().getLoginProvider().refreshUser();
        // When the presenter builds a result intent it is returned with RESULT_OK; otherwise
        // RESULT_OK alone is set.
        if (mPresenter.buildResultIntent() != null) {
            mActivity.setResult(Activity.RESULT_OK, mPresenter.buildResultIntent());
        } else {
            mActivity.setResult(Activity.RESULT_OK);
        }

        // Posted on the default EventBus before finish so subscribers elsewhere learn of the
        // purchase while this screen closes.
        EventBus.getDefault().post(new FZEventCoursePaySuccess());
        finish();
    }

    @Override
    public Activity getCurActivity() {
        return mActivity;
    }

    @Override
    public void hideProgress() {
        // Runs the base class's handling first, then closes this fragment's own progress dialog as
        // well.
        super.hideProgress();
        progressDialog.dismiss();
    }

}
