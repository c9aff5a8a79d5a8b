/*
 * Shows a dialog with a transparent background for a VIP or SVIP membership purchase, with a title
 * and three benefit rows. It reports an impression event when created, and a click event on either
 * button before passing confirm or cancel to an optional Callback. The svip flag is fixed at
 * construction. It picks which setup method fills the views and sets popup_state in both tracking
 * events. The view fields stay null until onCreate has inflated the layout, so the setup methods
 * must run after the lookups.
 */
package com.fz.childmodule.commonpay.vip.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class PayRedeemDialog extends AlertDialog {

    /**
     * Robust hot-patch hook passed to every PatchProxy.proxy call in this class. When a patch
     * supplies a method, proxy reports isSupported and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so the static trackPopupClick can read it from the dialog it is given.
     */
    public boolean svip = false;

    public TextView titleText;

    public ImageView purviewImage1;
    public TextView purviewText1;

    public ImageView purviewImage2;
    public TextView purviewText2;

    public ImageView purviewImage3;
    public TextView purviewText3;

    /**
     * May be null. Then both buttons only report the click, and the dialog stays open.
     */
    public Callback callback;

    public PayRedeemDialog(@NonNull Context context, boolean svip) {
        super(context);
        this.svip = svip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The window background is cleared so that only the inflated layout's own drawing shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.module_commonpay_dialog_pay_redeem2);

        titleText = findViewById(R.id.title);

        purviewImage1 = findViewById(R.id.purview_image_1);
        purviewText1 = findViewById(R.id.purview_text_1);

        purviewImage2 = findViewById(R.id.purview_image_2);
        purviewText2 = findViewById(R.id.purview_text_2);

        purviewImage3 = findViewById(R.id.purview_image_3);
        purviewText3 = findViewById(R.id.purview_text_3);

        // Confirm dismisses before calling onConfirm, but only when a callback is set.
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1632, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even on the patched path, the click is still reported to Sensors
                    // auto-tracking before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Both buttons send an empty elements_content, so confirm and cancel clicks carry
                // identical parameters.
                trackPopupClick(PayRedeemDialog.this, "");
                if (null != callback) {
                    dismiss();
                    callback.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1633, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackPopupClick(PayRedeemDialog.this, "");
                // Unlike confirm, cancel does not dismiss. Closing the dialog is left to onCancel.
                if (null != callback) {
                    callback.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        if (svip) {
            initSvip();
        } else {
            initVip();
        }

        // Runs on every onCreate, so the impression event is sent each time the dialog is created.
        initTracker();
    }

    /**
     * Formats the title with "VIP" and sets text only on the middle row, clearing the other two.
     * All three icons are replaced.
     */
    private void initVip() {
        if(PatchProxy.proxy(new Object[0], this,changeQuickRedirect, false, 1627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleText.setText(getContext().getString(R.string.module_commonpay_dialog_pay_redeem_text, "VIP"));

        purviewText1.setText("");
        purviewText2.setText("会员独享内容");
        purviewText3.setText("");

        purviewImage1.setImageResource(R.drawable.module_commonpay_member_benefits_score);
        purviewImage2.setImageResource(R.drawable.module_commonpay_member_benefits_private_context);
        purviewImage3.setImageResource(R.drawable.module_commonpay_member_benefits_report);
    }

    /**
     * Changes only the title. The benefit rows keep whatever the layout defines.
     */
    private void initSvip() {
        if(PatchProxy.proxy(new Object[0], this,changeQuickRedirect, false, 1628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleText.setText(getContext().getString(R.string.module_commonpay_dialog_pay_redeem_text, "SVIP"));
    }


    /*
     会员取消购买弹窗点击事件
     */
    public static void trackPopupClick(PayRedeemDialog dialog, String elementsContent) {
        // Two patch checks: a static one for this method, then one against the given dialog.
        // Either one returning isSupported skips the tracking. The dialog must be non-null because
        // its svip flag is read.
        if (PatchProxy.proxy(new Object[]{dialog, elementsContent}, null,changeQuickRedirect, true, 1631, new Class[]{PayRedeemDialog.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if(PatchProxy.proxy(new Object[]{elementsContent}, dialog,changeQuickRedirect, false, 1630, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", "");
        params.put("popup_name", "会员取消购买弹窗");
        params.put("page", "");
        params.put("popup_state", dialog.svip ? "svip" : "vip");
        params.put("popup_type", "");
        params.put("elements_content", elementsContent);
        // Sent through the CommonPayManager singleton's mTrackProvider as "app_popup_click".
        CommonPayManager.getInstance().mTrackProvider.track("app_popup_click", params);
    }

    /*
     会员取消购买弹窗曝光事件
     */
    private void initTracker() {
        if (PatchProxy.proxy(new Object[0], this,changeQuickRedirect, false, 1629, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Same keys as the click event except elements_content. It is sent as
        // "app_popup_impression".
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", "");
        params.put("popup_name", "会员取消购买弹窗");
        params.put("page", "");
        params.put("popup_state", svip ? "svip" : "vip");
        params.put("popup_type", "");
        CommonPayManager.getInstance().mTrackProvider.track("app_popup_impression", params);
    }

    /**
     * Implemented by the dialog's owner. onConfirm runs after the dialog is dismissed; onCancel
     * runs with it still showing.
     */
    public interface Callback {
        void onConfirm();
        void onCancel();
    }
}
