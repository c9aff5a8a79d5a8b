/*
 * Shows one coupon, fetched using the id passed in the launching intent. onCreate binds the views
 * and starts the request. The success callback fills the card and posts a claim event, and the
 * failure callback shows a blocking dialog. The fetched coupon is kept in a field that the use
 * button later reads, either passing it to FZCouponFragment or returning it to the caller as a
 * result. Every button path and every dialog button ends by finishing the screen.
 */
package com.fz.childmodule.mine.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.eventbus.FZEventGetCouponSuc;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import org.greenrobot.eventbus.EventBus;

public class FZCouponGetActivty extends FZBaseActivity {

    @BindView(R2.id.progress)
    public ProgressBar mProgress;

    @BindView(R2.id.layoutInfo)
    public LinearLayout mLayoutInfo;

    @BindView(R2.id.textCoupon)
    public TextView mTextCoupon;

    @BindView(R2.id.textDesc)
    public TextView mTextDesc;

    @BindView(R2.id.textTime)
    public TextView mTextTime;

    public FZCoupon coupon;

    /**
     * The id is stored under the coupon_id key that getCoupon reads back, so the two keys must
     * stay identical.
     */
    public static Intent createIntent(Context context, String couponId) {
        return CommonHelper.createExtraIntent(context,
                FZCouponGetActivty.class, "coupon_id",
                couponId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_coupon_get);
        hideToolbar();
        // Binding must run before getCoupon and the paint call below, because the request
        // callbacks and the next lines write to the bound view fields.
        ButterKnife.bind(this);
        getCoupon();
        setDarkMode(true);
        mTextCoupon.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clicks on the background root, the see-all text and the use text all arrive here, and a
     * click on the root simply dismisses the screen.
     */
    @OnClick({R2.id.textSee, R2.id.textUse, R2.id.layoutRoot})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textSee) {
            mActivity.startActivity(FZCouponActivity.createIntent(mActivity));
            finish();
        } else if (id == R.id.textUse) {
            // Only a usable coupon is acted on; an unusable one just reaches the finish below.
            if (CouponHelper.isUsable(coupon)) {
                // The intent_by_detail flag picks the path: false passes the coupon to
                // FZCouponFragment's click handling, and true returns it to the launching activity
                // under result_coupon with result code 100010.
                boolean intentByDetail = getIntent().getBooleanExtra("intent_by_detail", false);
                if (!intentByDetail) {
                    FZCouponFragment.handleCouponClick(coupon);
                } else {
                    if (coupon != null) {
                        Intent data = new Intent();
                        data.putExtra("result_coupon", coupon);
                        setResult(100010, data);
                    }
                }
            }
            finish();
        } else if (id == R.id.layoutRoot) {
            finish();
        }
    }

    /**
     * The screen stays in its loading state until onSuccess hides the progress bar and reveals the
     * info layout, or onFail shows the dialog.
     */
    private void getCoupon() {
        String couponId = getIntent().getStringExtra("coupon_id");
        FZNetBaseSubscription.subscribe(new MineModel(). getCoupon(couponId), new FZNetBaseSubscriber<FZResponse<FZCoupon>>() {
            @Override
            public void onFail(@Nullable String message) {
                try {
                    // The dialog cannot be cancelled, so the user must pick a button; both buttons
                    // close this screen, and the positive one also opens the coupon list.
                    new AlertDialog.Builder(mActivity)
                            .setMessage("" + message)
                            .setNegativeButton(R.string.module_mine_click_know, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setPositiveButton(R.string.module_mine_click_too_see, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    startActivity(FZCouponActivity.createIntent(mActivity));
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                } catch (Exception e) {
                }

            }

            @Override
            public void onSuccess(FZResponse<FZCoupon> response) {
                // A response without data is treated as nothing to show and closes the screen.
                if (response.data != null) {
                    coupon = response.data;
                    mProgress.setVisibility(View.GONE);
                    mLayoutInfo.setVisibility(View.VISIBLE);

                    // Both timestamps are multiplied by 1000 before formatting, so a start_time of
                    // 1 reaches the formatter as 1000.
                    mTextTime.setText(FZUtils.formatDateWithPattern(response.data.start_time * 1000, "yyyy.MM.dd") + " - " +
                            FZUtils.formatDateWithPattern(response.data.end_time * 1000, "yyyy.MM.dd"));
                    mTextDesc.setText(response.data.title);
                    // rate_type 2 is shown as a discount: the amount times ten, so 8 becomes 80,
                    // then a one-character suffix. The span ends at length minus one, so the
                    // suffix keeps its normal size.
                    if (response.data.rate_type == 2) {
                        SpannableString spannableString = new SpannableString(response.data.amount * 10 + "折");
                        spannableString.setSpan(new AbsoluteSizeSpan(23, true), 0,
                                spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextCoupon.setText(spannableString);
                    }else {
                        // Other rate types put a currency sign before the amount, and the span
                        // starts at index 1 so only the digits get the 23dip size.
                        SpannableString spannableString = new SpannableString(CommonHelper.newBuilderOf("¥").append(response.data.amount).toString());
                        spannableString.setSpan(new AbsoluteSizeSpan(23, true), 1, spannableString.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextCoupon.setText(spannableString);
                    }
                    // Posted only after a non-null coupon is shown, carrying the user coupon id so
                    // subscribers can react to the claim.
                    EventBus.getDefault().post(new FZEventGetCouponSuc(coupon.user_coupon_id));
                } else {
                    finish();
                }
            }
        });
    }
}
