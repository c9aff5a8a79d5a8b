/*
 * Dialog using the HomeAdDialog style that shows the m_main_dialog_rank_hint layout. Its only
 * behaviour is a close image that dismisses it. onCreate and the click handler each check the
 * patch proxy first. Both click paths report the click to the analytics helper.
 */
package com.fz.module.main.rank;

import com.fz.module.main.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZRankDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate has run. It is set from R.id.img_close, so the layout must contain that
     * id or the setOnClickListener call fails.
     */
    public ImageView imgClose;

    public FZRankDialog(@NonNull Context context) {
        super(context, R.style.HomeAdDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33828, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_main_dialog_rank_hint);

        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is tracked whether a patch handles it or the default dismiss runs, so
                // analytics records every tap.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33829, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


}
