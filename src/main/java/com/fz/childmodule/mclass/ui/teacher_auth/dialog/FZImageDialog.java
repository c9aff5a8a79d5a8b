/*
 * Shows a single image in a styled AlertDialog with a close button. A caller sets clickListener
 * and imageResource before the dialog is first shown, because onCreate reads them only once when
 * it builds the views. Clicks reach this class's onClick only from the close button, which
 * dismisses the dialog and records the click for analytics.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZImageDialog extends AlertDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView imageView;
    public ImageView closeButton;

    /**
     * Applied to the image in onCreate only if it is non-null by then.
     */
    public View.OnClickListener clickListener;

    /**
     * A value of 0 means no resource is set, and onCreate then falls back to the image loader.
     */
    public int imageResource;

    public FZImageDialog(@NonNull Context context) {
        super(context, R.style.child_class_ImageDialog);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        ChangeQuickRedirect changeQuickRedirect = FZImageDialog.changeQuickRedirect;
        Class[] clsArr = {View.class};
        // The click is tracked even when a patch handles it, so analytics records it either way.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13183, clsArr, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.img_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = FZImageDialog.changeQuickRedirect;
        Class[] clsArr = {Bundle.class};
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13182, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.child_class_fz_dialog_image);
        imageView = findViewById(R.id.img);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);

        ButterKnife.bind(this);

        if (clickListener != null) {
            imageView.setOnClickListener(clickListener);
        }

        if (imageResource != 0) {
            imageView.setImageResource(imageResource);
        } else {
            // Without a resource id, the load is handed to the shared image loader with a null
            // source.
            ChildImageLoader.getInstance().loadImage(getContext(), imageView, null);
        }
    }
}
