package com.fz.childmodule.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Asks the user to choose an orientation, with the current choice from preferences shown as
 * selected.
 */
public class OrientationDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Called before the dialog dismisses itself; it must not be null, because the click handlers
     * do not check it.
     */
    public onClickListener listener;
    public ImageView imageOption1, imageOption2;

    public interface onClickListener {
        void onOptionSelected(String optionSelected);
    }

    public OrientationDialog(@NonNull Context context, onClickListener listener) {
        super(context, R.style.module_mine_simpleAlertDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17137, new Class[]{Bundle.class}, void.class).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_orentation_change);
        findViewById(R.id.option1).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17138, new Class[]{View.class}, void.class).isSupported){
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  return;
              }
                // option1 reports "2", which matches the stored value that pre-selects
                // imageOption1 below.
                listener.onOptionSelected("2");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.option2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17139, new Class[]{View.class}, void.class).isSupported){
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  return;
              }
                // option2 reports "1"; unlike option1, it is not paired with any stored value in
                // this class.
                listener.onOptionSelected("1");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageOption1 = findViewById(R.id.iv_img1);
        imageOption2 = findViewById(R.id.iv_img2);
        // Any stored value other than "2", including null, selects the second image.
        if ("2".equals(PreferenceHelper.getInstance(context).getIsPadStatus()))
            imageOption1.setSelected(true);
        else
            imageOption2.setSelected(true);
    }


}
