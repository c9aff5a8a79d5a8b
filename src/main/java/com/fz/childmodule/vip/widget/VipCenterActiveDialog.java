/*
 * Dialog for a VIP activity offer with a background picture, a close image, a cancel text and a
 * confirm button. Taps on cancel and confirm go to the listener passed to the constructor. They
 * are also logged as a vip_activity_click event with a click_location label, while the close image
 * only dismisses. Every tap ends with dismiss. setData loads the background picture.
 */
package com.fz.childmodule.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class VipCenterActiveDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView closeImage;
    public ImageView backgroundImage;
    public TextView cancelButton;
    public Button confirmButton;
    public View contentView;
    public OnDialogClickListener listener;

    public VipCenterActiveDialog(@NonNull Context context ,OnDialogClickListener listener) {
        super(context, R.style.module_viparea_simpleAlertDialog);
        // The view setup runs only when PatchProxy does not report the call as supported; the
        // listener is stored in both cases.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27118, new Class[]{Context.class}, Void.TYPE).isSupported) {
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.module_viparea_dialog_vipcenter_active, null);
            backgroundImage = contentView.findViewById(R.id.mImgBg);
            closeImage = contentView.findViewById(R.id.mImgClose);
            closeImage.setOnClickListener(this);
            cancelButton = contentView.findViewById(R.id.mBtnCancel);
            cancelButton.setOnClickListener(this);
            confirmButton = contentView.findViewById(R.id.mBtnConfirm);
            confirmButton.setOnClickListener(this);
            setContentView(contentView);
        }
        this.listener = listener ;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27116, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener also skips both tracking events.
        if (listener != null) {
            if (v == cancelButton) {
                listener.onCancel();
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Each button has its own fixed click_location label, so the event records
                    // which choice was made.
                    hashMap.put("click_location", "不参与活动原价购买");
                    VipProviderManager.getInstance().mTrackProvider.track("vip_activity_click", hashMap);
                }catch (Exception e){
                    // tracking failures are ignored
                }

            } else if (v == confirmButton) {
                // The listener is called before tracking is attempted, so a failed track happens
                // after the caller has already been told.
                listener.onConfirm();
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "参与活动");
                    VipProviderManager.getInstance().mTrackProvider.track("vip_activity_click", hashMap);
                }catch (Exception e){
                    // tracking failures are ignored
                }

            }
        }
        // The close image reaches this point without any listener call, since it matches neither
        // button.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Shows the activity's picture as the dialog's background; the picture carries the activity's
     * title and sub-title, which are kept as the content description.
     */
    public void setData(String pic, String title, String subTitle) {
        // The guard covers a constructor whose view setup was skipped, leaving backgroundImage
        // null. Title and subtitle are joined by one space, e.g. "Spring" and "Sale" give "Spring
        // Sale".
        if (backgroundImage != null) {
            ChildImageLoader.getInstance().loadImage(getContext(), backgroundImage, pic);
            backgroundImage.setContentDescription(title + " " + subTitle);
        }
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm();
    }
}
