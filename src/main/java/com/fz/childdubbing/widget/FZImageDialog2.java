package com.fz.childdubbing.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.imageloader.ChildImageLoader;

/**
 * A dialog with a picture, a title and a text, and a confirm and a close button (the main screen
 * shows it for a contest found through a copied code). Each button closes the dialog after telling
 * the callback.
 */
public class FZImageDialog2 extends Dialog implements View.OnClickListener {
    public ImageView mImg;
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mBtnConfirm;
    public TextView mBtnClose;
    public Callback mCallback;

    public interface Callback {
        void onCloseClick(View v);

        void onConfirmClick(View v);
    }

    public FZImageDialog2(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        root.setPadding(padding, padding, padding, padding);

        mImg = new ImageView(context);
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(mImg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 150)));

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(0, padding / 2, 0, 0);
        root.addView(mTvTitle);

        mTvContent = new TextView(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvContent.setTextColor(Color.parseColor("#7E838E"));
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mTvContent);

        mBtnConfirm = new TextView(context);
        mBtnConfirm.setText("立即参加");
        mBtnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBtnConfirm.setTextColor(Color.WHITE);
        mBtnConfirm.setBackgroundColor(Color.parseColor("#74CF62"));
        mBtnConfirm.setGravity(Gravity.CENTER);
        mBtnConfirm.setOnClickListener(this);
        root.addView(mBtnConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        mBtnClose = new TextView(context);
        mBtnClose.setText("关闭");
        mBtnClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBtnClose.setTextColor(Color.parseColor("#7E838E"));
        mBtnClose.setGravity(Gravity.CENTER);
        mBtnClose.setPadding(0, padding / 2, 0, 0);
        mBtnClose.setOnClickListener(this);
        root.addView(mBtnClose);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public FZImageDialog2 setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public FZImageDialog2 setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public FZImageDialog2 setImgUrl(String url) {
        ChildImageLoader.getInstance().loadImage(getContext(), mImg, url);
        return this;
    }

    public FZImageDialog2 setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            if (v == mBtnConfirm) {
                mCallback.onConfirmClick(v);
            } else if (v == mBtnClose) {
                mCallback.onCloseClick(v);
            }
        }
        dismiss();
    }
}
