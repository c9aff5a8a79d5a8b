/*
 * Opens the definition popup when the definition button is clicked. bindDefinitions creates it
 * with the action view and the change listener, and onClick hands both to
 * FZVideoActionView.showDefinitionPopup unless a hot patch handles the call. The click is reported
 * to the analytics helper in either case, because that call sits outside the guard.
 */
package com.fz.lib.media.video;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZVideoActionView$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZVideoActionView actionView;
    public final DefinitionSelectPopupWindow.DefinitionChangedListener definitionListener;

    public FZVideoActionView$6(FZVideoActionView actionView, DefinitionSelectPopupWindow.DefinitionChangedListener definitionListener) {
        this.actionView = actionView;
        this.definitionListener = definitionListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30152, new Class[]{View.class}, Void.TYPE).isSupported) {
            FZVideoActionView.showDefinitionPopup(this.actionView, this.definitionListener);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
