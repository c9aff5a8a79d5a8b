/*
 * AlertDialog that shows a fixed layout and closes when its view with id sure is tapped. The
 * layout and click handler are set up in onCreate, so they exist only once the dialog has been
 * created, for example by show().
 */
package com.fz.childmodule.vip.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.vip.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDescriptionDialog extends AlertDialog{
    public static ChangeQuickRedirect changeQuickRedirect;

    public UpdateDescriptionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27111, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_dialog_update_vip);
        // Expects the layout set above to contain a view with id sure; without it this lookup
        // returns null and the call fails.
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27112, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only dismisses; no result is passed back to whoever showed the dialog.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
