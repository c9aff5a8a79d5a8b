/*
 * A view holder for a purchase tip panel that is added straight into a parent ViewGroup rather
 * than used in a list. attachTo inflates the layout, binds it and adds it to the parent. Clicks
 * reach onClick, which first calls the optional SvipBuyListener and then acts. The buy button
 * opens the VIP screen from the provider, and every handled click hides the panel by setting it
 * GONE. show and hide only toggle the visibility of the item view.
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

public class FZSvipBuyTipVH extends BaseViewHolder {
    
    public String mTrackName;
    public SvipBuyListener mSvipBuyListener;

    /**
     * Inflating with attachToRoot false still uses the parent's layout params. The explicit
     * addView then adds the view exactly once.
     */
    public void attachTo(ViewGroup parent) {
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    @Override
    public void findView(View itemView) {
        // Binding connects the @OnClick ids below to onClick.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object data, int position) {
        
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_svip_buy;
    }

    @OnClick({R2.id.btnBuy, R2.id.btnClose, R2.id.layoutRoot})
    public void onClick(View v) {
        int i = v.getId();
        // The ids are compared against R, while the annotation uses R2. Tapping the root
        // background counts as a dismiss, the same as the close button.
        if (i == R.id.btnBuy) {
            if (mSvipBuyListener != null) {
                mSvipBuyListener.onClickSvipBuy();
            }
            // The listener is notified before the activity starts. The intent comes from the VIP
            // provider and uses a fixed label string and mode 1.
            mContext.startActivity(StudyNavigationProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mContext, "配音报告", 1));
            hide();
        } else if (i == R.id.btnClose || i == R.id.layoutRoot) {
            if (mSvipBuyListener != null) {
                mSvipBuyListener.onClickOther();
            }
            hide();
        }

    }

    public void setSvipBuyListener(SvipBuyListener svipBuyListener) {
        mSvipBuyListener = svipBuyListener;
    }

    public void setTrackName(String trackName) {
        mTrackName = trackName;
    }

    public void show() {
        // The null check makes show and hide do nothing while mItemView is unset.
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    /**
     * In the code shown, onClickTeacherBuy is only called by FZSvipChatBuyTipVH, which reuses this
     * interface.
     */
    public interface SvipBuyListener {
        void onClickSvipBuy();
        void onClickTeacherBuy();
        void onClickOther();
    }
}
