/*
 * Sends the typed class name to the presenter's createClass when the create button is tapped. The
 * click is reported to analytics on both the normal path and the early-return path.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InstituteClassCreateFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteClassCreateFragment fragment;

    public InstituteClassCreateFragment$3(InstituteClassCreateFragment instituteClassCreateFragment) {
        this.fragment = instituteClassCreateFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Past this check, the text goes to createClass as typed. The trim and the two-character
        // minimum exist only in updateButtonState, which decides whether this button is enabled.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11350, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ((InstituteClassCreateContract.Presenter) InstituteClassCreateFragment.getCreatePresenter(fragment)).createClass(fragment.classNameEdit.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
