/*
 * A view holder for a tip panel that offers two purchases, VIP and a teacher chat, and reuses
 * FZSvipBuyTipVH.SvipBuyListener. attachTo inflates the layout, binds it and adds it to the
 * parent. Clicks reach onClick, which calls the optional listener first and then hides the panel.
 * Only the VIP button also opens the VIP screen. show and hide toggle the item view between
 * VISIBLE and GONE.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZSvipChatBuyTipVH extends BaseViewHolder {

    public String mTrackName;
    public FZSvipBuyTipVH.SvipBuyListener mSvipBuyListener;

    /**
     * Inflating with attachToRoot false keeps the parent's layout params, and the single addView
     * places the panel in the parent.
     */
    public void attachTo(ViewGroup parent) {
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object data, int position) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_svip_chat_buy;
    }

    /**
     * The annotation lists R2 ids, while the comparisons inside use R ids.
     */
    @OnClick({R2.id.btnBuyVip,R2.id.btnBuyChat, R2.id.btnClose, R2.id.layoutRoot})
    public void onClick(View v) {
        int i = v.getId();
        // The chat button only notifies onClickTeacherBuy and hides the panel. Starting any
        // purchase screen is left to the listener.
        if (i == R.id.btnBuyChat) {
            if (mSvipBuyListener != null) {
                mSvipBuyListener.onClickTeacherBuy();
            }
            hide();
        } else if (i == R.id.btnBuyVip) {
            if (mSvipBuyListener != null) {
                mSvipBuyListener.onClickSvipBuy();
            }

            // Runs after onClickSvipBuy. The VIP intent comes from the provider with a fixed label
            // string and mode 1, the same call as in FZSvipBuyTipVH.
            mContext.startActivity(StudyNavigationProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mContext, "配音报告", 1));
            hide();
        } else if (i == R.id.btnClose || i == R.id.layoutRoot) {
            if (mSvipBuyListener != null) {
                mSvipBuyListener.onClickOther();
            }
            hide();
        }

    }

    public void setSvipBuyListener(FZSvipBuyTipVH.SvipBuyListener svipBuyListener) {
        mSvipBuyListener = svipBuyListener;
    }

    public void setTrackName(String trackName) {
        mTrackName = trackName;
    }

    public void show() {
        // While mItemView is unset, show and hide do nothing.
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }
}
