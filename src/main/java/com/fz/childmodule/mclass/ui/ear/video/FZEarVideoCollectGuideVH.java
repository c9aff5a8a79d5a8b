/*
 * Shows a guide overlay on top of a parent view. attachTo inflates the layout, binds it and adds
 * it to the parent. findView binds six views through ButterKnife, rounds the background and gives
 * the root its own click listener. The OK button calls hide, which only sets the overlay to GONE
 * and leaves it in the parent. updateView is empty because the overlay shows no per-item data.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Guide overlay attached to a parent view and dismissed with its OK button.
 */
public class FZEarVideoCollectGuideVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layoutWrapper)
    public RelativeLayout mLayoutWrapper;

    @BindView(R2.id.imgBg)
    public ImageView mImgBg;

    @BindView(R2.id.imgIcon)
    public ImageView mImgIcon;

    @BindView(R2.id.textName)
    public TextView mTextName;

    @BindView(R2.id.textTip)
    public TextView mTextTip;

    @BindView(R2.id.imgSubscribe)
    public ImageView mImgSubscribe;

    @Override
    public void findView(View view) {
        if (
                PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10959, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        ButterKnife.bind(this, view);
        RoundImageView imgBg = view.findViewById(R.id.imgBg);
        // The 68dp radius matches the one used for channel cells in FZEarVideoChannelsItemVH.
        imgBg.setRadius(FZUtils.dpToPx(mContext, 68));

        // Consume clicks on the overlay itself
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tap is only recorded for analytics; nothing else happens.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_ear_video_guide;
    }

    @Override
    public void updateView(Object data, int position) {
    }

    @Override
    public void attachTo(ViewGroup parentView) {

        if (
                PatchProxy.proxy(new Object[]{parentView}, this, changeQuickRedirect, false, 10960, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating against parentView with attachToRoot false gives the view layout params from
        // the parent without adding it. The addView below adds it to the parent.
        View view = LayoutInflater.from(parentView.getContext()).inflate(getLayoutResId(), parentView, false);
        bindView(view);
        parentView.addView(getItemView());
    }

    public void hide() {
        if (
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guards against hide being called before attachTo has bound a view.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @OnClick(R2.id.btnOk)
    public void onClick(View view) {
        if (
                PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10963, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Like the fragment's back button, a click that a patch handles is still tracked
            // before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.btnOk) {
            hide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
