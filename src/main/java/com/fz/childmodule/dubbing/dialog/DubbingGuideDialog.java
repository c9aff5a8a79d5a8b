/*
 * Shows a guide dialog whose panel is sized as a fixed fraction of the screen and which closes
 * when its guide text is tapped. The constructor inflates and sizes the layout itself rather than
 * leaving it to onCreate. onClick serves as the guide text's own click listener.
 */
package com.fz.childmodule.dubbing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubbingGuideDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public OnDialogClickListener listener;
    public TextView guideText;

    public DubbingGuideDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context, com.fz.lib.ui.R.style.lib_ui_simpleAlertDialog);
        this.listener = listener;

        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3439, new Class[]{Context.class},
                void.class).isSupported) {
            contentView = LayoutInflater.from(context).inflate(R.layout.m_dub_guide_dialog, null);
            RelativeLayout rlGuide = (RelativeLayout) contentView.findViewById(R.id.rl_guide);
            guideText = (TextView) contentView.findViewById(R.id.tv_guide);
            guideText.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = rlGuide.getLayoutParams();
            // Scales against a 375x667 reference: a 750x1334 screen gives a height of 1334*389/667
            // = 778 and a width of 750*303/375 = 606. Multiplying before dividing keeps the
            // integer rounding to one step.
            layoutParams.height = FZUtils.getScreenHeight(context) * 389 / 667;
            layoutParams.width = FZUtils.getScreenWidth(context) * 303 / 375;
            rlGuide.setLayoutParams(layoutParams);
            setContentView(contentView);
        }
    }


    public interface OnDialogClickListener {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3440, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the guide text is wired to this listener, and it dismisses only when a listener was
        // passed to the constructor.
        if (v == guideText) {
            if (listener != null) {
                dismiss();
            }
        }
        // Reached on both the patched and the unpatched path, so every click is reported to
        // analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
