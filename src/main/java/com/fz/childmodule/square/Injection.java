/*
 * Builds the placeholder view shown when a list is empty or fails to load, and wires its retry tap
 * to the presenter's subscribe so the screen reloads. Both methods first ask Robust's PatchProxy
 * whether a redirect is active and, if so, use its result instead of their own body.
 */
package com.fz.childmodule.square;

import android.content.Context;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Injection {
    /**
     * Read by the PatchProxy checks here as their redirect source; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PlaceHolderView createEmptyPlaceHolder(Context context, final IBasePresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{context, presenter}, null, changeQuickRedirect, true, 21163, new Class[]{Context.class, IBasePresenter.class}, PlaceHolderView.class)) {
            return(PlaceHolderView) PatchProxy.accessDispatch(new Object[]{context, presenter}, null, changeQuickRedirect, true, 21163, new Class[]{Context.class, IBasePresenter.class}, PlaceHolderView.class);
        }
        PlaceHolderView placeHolderView = new ChildPlaceHolderView(context);
        // Empty and error states share one drawable, so a failed load looks the same as an empty
        // result.
        placeHolderView.emptyImageRes = placeHolderView.errorImageRes = R.drawable.img_empty;
        placeHolderView.retryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 21164, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 21164, new Class[]{View.class}, Void.TYPE);
                } else {
                    // With a null presenter, retry does nothing instead of throwing.
                    if (presenter != null) {
                        presenter.subscribe();
                    }
                }
                // This runs after either branch, so the click is reported to Sensors analytics
                // whether or not a redirect handled it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        return placeHolderView;
    }
}
