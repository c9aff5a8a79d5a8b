/*
 * Handles the clear icon: it empties the nickname field and dims the save action.
 */
package com.fz.childmodule.mclass.ui.editnickname;

import com.fz.childmodule.mclass.R;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditClassNicknameActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditClassNicknameActivity activity;

    public EditClassNicknameActivity$2(EditClassNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11050, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Setting empty text also notifies the field's text watcher, which applies the same
            // dimmed colour; the explicit call below sets that colour here as well.
            this.activity.editName.setText("");
            this.activity.mTvTitleRight.setTextColor(this.activity.getResources().getColor(R.color.child_class_white_transparent_half));
        }
        // The click is reported to the analytics helper even when the patch proxy took over the
        // body above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
