package com.fz.lib.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.R;

/**
 * Fragment with its own title bar (back button and title) above the layout of
 * {@link #getContentId()}. The views are built in onCreateView, which then calls
 * {@link #initView()}; mRootView holds the title bar and the content.
 */
public abstract class ToolbarFragment extends BaseFragment {
    public LinearLayout mRootView;
    public RelativeLayout mToolbar;
    public ImageView mImgTitleLeft;
    public TextView mTvTitle;
    public View mToolbarDivider;

    /**
     * Layout resource of the content below the title bar.
     */
    public abstract int getContentId();

    /**
     * Called at the end of onCreateView, when mRootView holds the content.
     */
    public void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = new LinearLayout(inflater.getContext());
        mRootView.setOrientation(LinearLayout.VERTICAL);

        mToolbar = new RelativeLayout(inflater.getContext());
        mToolbar.setId(R.id.layout_toolbar);
        mToolbar.setBackgroundColor(Color.WHITE);
        mRootView.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mImgTitleLeft = new ImageView(inflater.getContext());
        mImgTitleLeft.setId(R.id.img_title_left);
        mImgTitleLeft.setImageResource(R.drawable.lib_childbase_ic_back_grey);
        mImgTitleLeft.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mToolbar.addView(mImgTitleLeft, leftParams);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        mTvTitle = new TextView(inflater.getContext());
        mTvTitle.setId(R.id.tv_title);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mToolbar.addView(mTvTitle, titleParams);

        mToolbarDivider = new View(inflater.getContext());
        mToolbarDivider.setId(R.id.divider_toolbar);
        mToolbarDivider.setBackgroundColor(0xffeeeeee);
        mRootView.addView(mToolbarDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View content = inflater.inflate(getContentId(), mRootView, false);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentParams.weight = 1;
        mRootView.addView(content, contentParams);
        initView();
        return mRootView;
    }

    public void hideToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
            mToolbarDivider.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbarDivider.setVisibility(View.VISIBLE);
        }
    }

    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
