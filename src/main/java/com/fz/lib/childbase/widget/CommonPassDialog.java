/*
 * Full-screen dialog built from a layout with a close image and cancel and confirm buttons, each
 * of which only dismisses it. show() first plays one of two sound effects when playSound is set,
 * chosen by withProp, and then displays the dialog. Both flags must therefore be set before show()
 * is called.
 */
package com.fz.lib.childbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.utils.FZAudioHelper;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonPassDialog extends Dialog implements View.OnClickListener {
    public ImageView closeImage;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Set to false to show the dialog silently.
     */
    public boolean playSound = true;
    public boolean withProp = false;

    public CommonPassDialog(@NonNull Context context) {
        super(context, R.style.lib_childbase_MyDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_childbase_dialog_common_pass, null);
        closeImage = view.findViewById(R.id.mImageClose);
        closeImage.setOnClickListener(this);
        ImageView starImage1 = view.findViewById(R.id.mImageStar1);
        ImageView starImage2 = view.findViewById(R.id.mImageStar2);
        ImageView starImage3 = view.findViewById(R.id.mImageStar3);
        ImageView starImage4 = view.findViewById(R.id.mImageStar4);
        ImageView starImage5 = view.findViewById(R.id.mImageStar5);
        ImageView medalImage = view.findViewById(R.id.mImageMedal);
        ViewGroup layoutProp = view.findViewById(R.id.mLayoutProp);
        cancelButton = view.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        setContentView(view);

        // Set after setContentView to the screen's width and height, so the dialog covers the
        // whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = FZUtils.getScreenWidth(getContext());
        params.height = FZUtils.getScreenHeight(getContext());
        getWindow().setAttributes(params);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // All three handled views close the dialog the same way; taps on any other view are
        // ignored.
        if (view == closeImage) {
            dismiss();
        } else if (view == cancelButton) {
            dismiss();
        } else if (view == confirmButton) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // withProp selects the trophy-with-prop effect; otherwise the plain trophy effect plays.
        if (playSound) {
            if (withProp)
                FZAudioHelper.getInstance().playRaw(getContext(), R.raw.effect_trophy_with_prop);
            else
                FZAudioHelper.getInstance().playRaw(getContext(), R.raw.effect_trophy);
        }
        super.show();
    }
}
