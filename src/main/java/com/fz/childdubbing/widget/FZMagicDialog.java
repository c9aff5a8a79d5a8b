package com.fz.childdubbing.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The magic cartoon coupon dialog of the main screen; once the coupon is claimed,
 * {@link #setText()} turns its text to the claimed state.
 */
public class FZMagicDialog extends Dialog {
    public TextView mTvText;

    public FZMagicDialog(@NonNull Context context) {
        super(context);
        mTvText = new TextView(context);
        mTvText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTvText.setPadding(padding, padding, padding, padding);
        mTvText.setText("领取优惠券");
        setContentView(mTvText);
    }

    /** The coupon has been claimed. */
    public void setText() {
        mTvText.setText("优惠券已领取，快去使用吧！");
    }
}
