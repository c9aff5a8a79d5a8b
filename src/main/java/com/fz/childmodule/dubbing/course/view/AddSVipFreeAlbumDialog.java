/*
 * Shows a modal prompt built from one inflated layout, whose subtitle, confirm label and
 * remaining-count line are set by callers after construction. Cancel, confirm and the close image
 * all go through onClick. That method passes a cancel or confirm click to the optional
 * OnDialogClickListener and then dismisses the dialog on every click, close included. Set the
 * listener before showing if the choice matters; without one, every button only closes the dialog.
 */
package com.fz.childmodule.dubbing.course.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddSVipFreeAlbumDialog extends Dialog implements View.OnClickListener {
    /**
     * Shared by every PatchProxy guard in this class; when a guard reports the call as supported,
     * the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View dialogView;
    public TextView subTitleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public ImageView closeImage;
    public TextView tvLeft;

    public OnDialogClickListener clickListener;

    public AddSVipFreeAlbumDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // If this guard reports supported, the constructor returns before inflating, so every view
        // field stays null and no content view is set.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2480, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; setContentView at the end of the constructor attaches it to
        // the dialog window.
        dialogView = inflater.inflate(R.layout.m_dub_dialog_add_svip_free_album, null);
        TextView titleView = (TextView) dialogView.findViewById(R.id.mTvTitle);
        subTitleView = (TextView) dialogView.findViewById(R.id.mTvSubTitle);
        TextView messageView = (TextView) dialogView.findViewById(R.id.mTvMessage);
        cancelButton = (TextView) dialogView.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) dialogView.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        closeImage = (ImageView) dialogView.findViewById(R.id.mImageClose);
        closeImage.setOnClickListener(this);
        tvLeft = (TextView) dialogView.findViewById(R.id.mTvLeft);
        setContentView(dialogView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2479, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener, or a click on the close image, skips the callback, but the dialog is
        // still dismissed below.
        if (v == cancelButton && clickListener != null) {
            clickListener.onCancelClick(v);
        } else if (v == confirmButton && clickListener != null) {
            clickListener.onConfirmClick(v);
        }
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        dismiss();
        // Tracking also runs in the guard branch above, so the click is recorded on both paths.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        clickListener = listener;
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    /**
     * The free claims left: -1 (renewal) hides the line, above 0 shows the count left, and 0
     * shows the year card's gift of two terms of textbooks.
     */
    public void setLeftTxt(int leftNum) {
        // Values below -1 match no branch and leave the line's visibility and text as they were;
        // for example, 3 shows the count text with 3 inserted.
        if (leftNum == -1) {
            tvLeft.setVisibility(View.GONE);
        } else if (leftNum > 0) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("剩余" + leftNum + "次");
        } else if (leftNum == 0) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("赠送2学期教材");
        }
    }

    public void setBtnText(String text) {
        // Only the confirm button's label changes; cancel keeps its layout text.
        confirmButton.setText(text);
    }

    public interface OnDialogClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

}
