/*
 * Shows a guide overlay inside a container and hides it when its OK button is pressed. attachTo
 * inflates the guide layout, passes it to bindView and adds the resulting item view to the
 * container. findView binds the annotated fields and the btnOk click handler, and makes the whole
 * overlay swallow clicks. hide only turns the item view GONE, so the view stays in the container.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZEarAudioCollectGuideVH extends FZBaseViewHolder {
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

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10835, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
        // Consumes clicks on the guide so they don't reach the views beneath it
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A swallowed click is still reported to the analytics tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_ear_audio_guide;
    }

    /**
     * The guide has no data to show, so both arguments are ignored.
     */
    @Override
    public void updateView(Object o, int position) {

    }

    @Override
    public void attachTo(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 10836, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot false applies the container's layout params without adding
        // the view, so the explicit addView below adds it exactly once.
        bindView(LayoutInflater.from(container.getContext()).inflate(getLayoutResId(), container, false));
        container.addView(getItemView());
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If no item view has been bound yet, hide does nothing.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }


    @OnClick({R2.id.btnOk})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10839, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is tracked on the patched path too, so analytics sees it either way.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.btnOk) {
            hide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
