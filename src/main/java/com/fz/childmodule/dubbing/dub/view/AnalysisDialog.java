/*
 * A simple dialog that inflates the analysis popup layout and sends tracking events through the
 * dubbing provider's track provider. Building it logs and records a browse event. A tap on cancel,
 * confirm or the close image records one click event and dismisses the dialog, because all three
 * views share the single onClick handler.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.lib.logger.FZLogger;

import java.util.HashMap;

public class AnalysisDialog extends Dialog implements View.OnClickListener {
    public View rootView;
    public TextView cancelButton;
    public TextView confirmButton;
    public ImageView closeImage;

    public AnalysisDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        FZLogger.debug("AnalysisDialog","init .. ");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so layout params declared on the layout's root view are
        // ignored.
        rootView = inflater.inflate(R.layout.m_dub_analysis_dialog,null);
        TextView titleText = (TextView)rootView.findViewById(R.id.mTvTitle);
        TextView titleNumber = (TextView)rootView.findViewById(R.id.mTvTitleNumber);
        TextView messageText = (TextView)rootView.findViewById(R.id.mTvMessage);
        TextView titleTag = (TextView)rootView.findViewById(R.id.mTvTag);
        cancelButton = (TextView)rootView.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView)rootView.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        closeImage = (ImageView)rootView.findViewById(R.id.mImageClose);
        closeImage.setOnClickListener(this);
        this.setContentView(rootView);
        // The browse event is sent when the dialog is constructed, not when show is called, so a
        // dialog that is built but never shown still counts as browsed.
        DubProviderManager.getInstance().mITrackProvider.track("explain_popup_browse");
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // The params map is empty, so the event does not say which of the three views was tapped.
        DubProviderManager.getInstance().mITrackProvider.track("explain_popup_click", params);
        dismiss();
    }

}
