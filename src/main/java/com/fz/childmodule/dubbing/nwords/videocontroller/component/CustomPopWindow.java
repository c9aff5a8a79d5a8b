/*
 * Shows a focusable popup, sized to its content from a fixed layout, and reports which child item
 * was tapped. The constructor gives each ViewGroup child of pop_layout an id of 100 plus its index
 * and makes itself their click listener. onClick passes the tapped view and that id to the
 * PopupWindowListener, then dismisses the popup.
 */
package com.fz.childmodule.dubbing.nwords.videocontroller.component;

import com.fz.childmodule.dubbing.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomPopWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int layoutId = R.layout.module_dub_custom_pop_window;
    public PopupWindowListener listener;
    public ViewGroup popLayout;

    public interface PopupWindowListener {
        void onItemClick(View view, int i);
    }

    public CustomPopWindow(Context context, PopupWindowListener popupWindowListener) {
        // When a patch takes over construction, no listener, content or size is set here.
        if (PatchProxy.proxy(new Object[]{context, popupWindowListener, new Integer(layoutId)}, this, changeQuickRedirect, false, 5447, new Class[]{Context.class, PopupWindowListener.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = popupWindowListener;
        ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        this.popLayout = (ViewGroup) group.findViewById(R.id.pop_layout);
        // Each child group gets an id from 100 upward so the listener can tell the items apart.
        for (int i = 0; i < this.popLayout.getChildCount(); i++) {
            View childAt = this.popLayout.getChildAt(i);
            // Non-ViewGroup children get no id or listener but still use up an index: a text at
            // index 0 followed by two groups gives ids 101 and 102.
            if (childAt instanceof ViewGroup) {
                childAt.setId(i + 100);
                childAt.setOnClickListener(this);
            }
        }
        // -2 is WRAP_CONTENT, so the popup sizes itself to its content on both axes.
        setWidth(-2);
        setHeight(-2);
        setContentView(group);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5451, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        PopupWindowListener popupWindowListener = this.listener;
        if (popupWindowListener != null) {
            popupWindowListener.onItemClick(view, view.getId());
        }
        // The popup closes after every item tap, even when no listener is set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
