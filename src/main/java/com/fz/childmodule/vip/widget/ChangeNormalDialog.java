/*
 * Builds a transparent-themed dialog whose content is inflated from the change-normal layout in
 * the constructor, with a cancel button that closes it. Each cancel click is reported to Sensors
 * auto-tracking.
 */
package com.fz.childmodule.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 会员转换《转换成功弹窗》
 */

public class ChangeNormalDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public TextView cancelButton;

    public ChangeNormalDialog(@NonNull Context context) {
        super(context, R.style.module_viparea_TransparentDialog);
        // This check runs after super, so when a patch takes over, the dialog exists but gets no
        // content view or click listener.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27078, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent, so layout params on the XML root are not applied.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.module_viparea_dialog_change_normal, null);
        TextView msg = contentView.findViewById(R.id.mTvMessage);
        cancelButton = contentView.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported on both paths, whether the patch or dismiss handles
                    // it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setContentView(contentView);
    }
}
