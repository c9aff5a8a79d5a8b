/*
 * Dialog with two options that each pass a fixed string to the listener and dismiss; on creation
 * it marks as selected the option whose string matches the value read from
 * PreferenceHelper.getIsPadStatus.
 */
package com.fz.module.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.main.R;

/**
 * Dialog for switching the display orientation mode.
 */
public class OrientationDialog extends Dialog {
    public Context context;
    public ImageView option1Image, option2Image;

    public interface onClickListener {

        void onOrientationSelected(String status);

    }

    public onClickListener listener;

    /**
     * The listener is stored as given and called from both option clicks.
     */
    public OrientationDialog(@NonNull Context context, onClickListener l) {
        super(context, R.style.m_main_simpleAlertDialog);
        this.context = context;
        this.listener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_main_dialog_orentation_change);
        findViewById(R.id.option1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // option1 reports "2", the same value that preselects its image below, while
                // option2 reports "1".
                listener.onOrientationSelected("2");
                dismiss();
            }
        });
        findViewById(R.id.option2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrientationSelected("1");
                dismiss();
            }
        });
        option1Image = findViewById(R.id.iv_img1);
        option2Image = findViewById(R.id.iv_img2);
        String orientation = PreferenceHelper.getInstance(context).getIsPadStatus();
        // Comparing from the literal avoids dereferencing a null; any stored value other than "2",
        // null included, selects option2's image, so exactly one image starts selected.
        if ("2".equals(orientation)) {
            option1Image.setSelected(true);
        } else {
            option2Image.setSelected(true);
        }
    }
}
