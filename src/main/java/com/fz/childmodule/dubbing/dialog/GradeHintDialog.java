/*
 * Shows a scoring hint dialog that offers a VIP purchase. onCreate binds the close, VIP and cancel
 * views. The VIP button's label and its tracked click location depend on whether the logged-in
 * user is already VIP. Tapping it sends a score_explain_pop tracking event and starts the VIP
 * activity, while close and cancel only dismiss.
 */
package com.fz.childmodule.dubbing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class GradeHintDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView closeButton;
    public TextView vipButton, cancelButton;

    public GradeHintDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3453, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dub_dialog_grade_hint);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        vipButton = (TextView) findViewById(R.id.tv_open);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        ImageView ivHint = (ImageView) findViewById(R.id.iv_hint);

        // Read once when the dialog is created, so the label and tracked value stay as they were
        // if VIP status changes while the dialog is open. An is_vip of 1 counts as VIP; any other
        // value shows the open-membership label.
        final boolean isVip = DubProviderManager.getInstance().mLoginProvider.getUser().is_vip == 1;
        vipButton.setText(isVip ? "续费会员" : "开通会员");

        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3454, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The tracked properties carry a fixed show location and behaviour, plus a
                // click_location that matches the label shown, either renew or open membership.
                HashMap<String, Object> properties = CommonHelper.hashMapOfTwo("show_location", "视频配音", "nterbehavior", "曝光");
                properties.put("click_location", isVip ? "续费会员" : "开通会员");
                DubProviderManager.getInstance().mITrackProvider.track("score_explain_pop", properties);
                // The VIP screen is opened from the dialog's context with a source label for this
                // popup. This listener does not dismiss the dialog.
                getContext().startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntent(getContext(), "评分说明弹窗", 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3455, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Cancel and close both just dismiss, and each click is still reported to
                // analytics, even on the patched path.
                GradeHintDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3456, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                GradeHintDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
