/*
 * Shows a dialog with title, message, reward text, a confirm button and a close image, all built
 * from one layout in the constructor. The setters return this so calls can be chained before show,
 * and each writes straight into a view found at construction. Tapping either the confirm button or
 * the close image dismisses the dialog; only confirm notifies dialogClickListener, and only when
 * it is set.
 */
package com.fz.module.main.signIn;

import com.fz.module.main.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RemedyDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    /**
     * Receives onConfirmClick when the confirm button is tapped; while null it is skipped and the
     * tap just closes the dialog.
     */
    public SimpleDialog.OnDialogClickListener dialogClickListener;
    public TextView messageView;
    public TextView rewardView;
    public TextView titleView;
    public TextView mBtnConfirm;
    public ImageView mImageClose;

    public RemedyDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // The layout is inflated and the views found only when PatchProxy does not handle the
        // constructor; the setters and onClick rely on those fields being set.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34104, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Inflated without a parent because setContentView below supplies the window's root.
            this.contentView = LayoutInflater.from(context).inflate(R.layout.m_main_remedy_dialog, null);
            this.titleView = (TextView) this.contentView.findViewById(R.id.mTvTitle);
            this.messageView = (TextView) this.contentView.findViewById(R.id.mTvMessage);
            this.mBtnConfirm = (TextView) this.contentView.findViewById(R.id.mBtnConfirm);
            this.rewardView = (TextView) this.contentView.findViewById(R.id.tv_reward);
            this.mBtnConfirm.setOnClickListener(this);
            this.mImageClose = (ImageView) this.contentView.findViewById(R.id.mImageClose);
            this.mImageClose.setOnClickListener(this);
            setContentView(this.contentView);
        }
    }

    public RemedyDialog setMessageText(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34106, new Class[]{String.class}, RemedyDialog.class);
        if (result.isSupported) {
            return (RemedyDialog) result.result;
        }
        this.messageView.setText(message);
        return this;
    }

    public RemedyDialog setRewardText(String reward) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reward}, this, changeQuickRedirect, false, 34107, new Class[]{String.class}, RemedyDialog.class);
        if (result.isSupported) {
            return (RemedyDialog) result.result;
        }
        this.rewardView.setText(reward);
        return this;
    }

    public RemedyDialog setTitleText(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 34105, new Class[]{String.class}, RemedyDialog.class);
        if (result.isSupported) {
            return (RemedyDialog) result.result;
        }
        // Setting a title also makes the title view visible whatever the layout gave it, so a
        // dialog built without setTitleText keeps the layout's own title visibility.
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is reported to SensorsDataAutoTrackHelper on both the patched and the normal
        // path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34113, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.mBtnConfirm && this.dialogClickListener != null) {
            this.dialogClickListener.onConfirmClick(view);
        }
        // Also runs for the close image, the only other view given this listener, so any click
        // handled here closes the dialog.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
