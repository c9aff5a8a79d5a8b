package com.fz.childmodule.mine.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Bind-other button handler.
 */
public class TieupPhoneDialog$2 implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TieupPhoneDialog dialog;

    public TieupPhoneDialog$2(TieupPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17142, new Class[]{View.class}, void.class).isSupported){
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
      }
        // With no listener, the click does nothing and the dialog stays open.
        if (dialog.listener != null) {
            // The listener runs before dismiss, so it sees the dialog still showing.
            dialog.listener.onBindOther();
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
