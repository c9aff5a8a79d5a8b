/*
 * Shows a fixed tip layout as a dialog in the shared alert style. Tapping either the confirm
 * button or the close image dismisses it and reports the click for analytics.
 */
package com.fz.childmodule.dubbing.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HeadsetTipDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView confirmButton;
    public ImageView closeButton;
    public View rootView;

    public HeadsetTipDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7061, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("MagicSimpleDialog", "init .. ");
        // Inflating with a null parent means the root's layout_* attributes are not applied. Both
        // views must exist in the layout, or findViewById returns null and setOnClickListener
        // throws.
        rootView = LayoutInflater.from(context).inflate(R.layout.m_dub_dialog_headset_tip, null);
        confirmButton = rootView.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        closeButton = rootView.findViewById(R.id.mImageClose);
        closeButton.setOnClickListener(this);
        setContentView(rootView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to SensorsData on both the early-return path and the path after
        // dismiss, so each tap is tracked once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7060, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
