package com.fz.childmodule.mine.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Close icon handler.
 */
public class TieupPhoneDialog$3 implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TieupPhoneDialog dialog;

    public TieupPhoneDialog$3(TieupPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17143, new Class[]{View.class}, void.class).isSupported){
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
      }
        // With no listener, the close icon cannot dismiss the dialog.
        if (dialog.listener != null) {
            // The listener runs before dismiss, so it sees the dialog still showing.
            dialog.listener.onClose();
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
