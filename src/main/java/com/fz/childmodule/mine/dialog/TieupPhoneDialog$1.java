package com.fz.childmodule.mine.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Confirm button handler.
 */
public class TieupPhoneDialog$1 implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TieupPhoneDialog dialog;

    public TieupPhoneDialog$1(TieupPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17141, new Class[]{View.class}, void.class).isSupported){
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
      }
        // With no listener, the click does nothing and the dialog stays open.
        if (dialog.listener != null) {
            // The listener runs before dismiss, so it sees the dialog still showing.
            dialog.listener.onConfirm();
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
