/*
 * Builds a wrap-content popup from a fixed layout, turns the child groups of its inner container
 * into clickable items, and shows it beside an anchor view. The constructor inflates the layout
 * and wires the clicks. showAnchoredTo measures the container to place the window. onClick passes
 * the tapped item to the listener and closes the popup. Each method first asks the patch proxy,
 * and when the proxy reports the call as handled, the method's own body is skipped.
 */
package com.fz.childmodule.dubbing.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义PopupWindow
 *
 */

public class FZPopupWindow extends PopupWindow implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewGroup popupLayout;
    public static final int layoutId = R.layout.m_dub_view_pop_window;

    /**
     * May be null, in which case a click only dismisses the popup.
     */
    public FZPopupWindowListener listener;

    public FZPopupWindow(Context context, FZPopupWindowListener listener) {
        if (PatchProxy.proxy(new Object[]{context, listener, new Integer(layoutId)}, this, changeQuickRedirect, false, 2112,
                new Class[]{Context.class, FZPopupWindowListener.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        ViewGroup popupWindowContentView = (ViewGroup) LayoutInflater.from(context)
                .inflate(layoutId, null);
        popupLayout = (ViewGroup) popupWindowContentView.findViewById(R.id.pop_layout);
        // Clickable child groups get the id 100 + index so the listener can tell them apart
        for(int i =0;i<popupLayout.getChildCount();i++){
            // Only ViewGroup children become items, but the index counts every child: with
            // children TextView, LinearLayout, LinearLayout the items get ids 101 and 102.
            if(popupLayout.getChildAt(i) instanceof ViewGroup){
                popupLayout.getChildAt(i).setId(100 + i);
                popupLayout.getChildAt(i).setOnClickListener(this);
            }
        }
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(popupWindowContentView);
        setFocusable(true);
    }

    // Shows the popup right-aligned with the anchor, starting at the anchor's vertical center
    public void showAnchoredTo(View anchorView){
        if (PatchProxy.proxy(new Object[]{anchorView}, this, changeQuickRedirect, false, 2115, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The popup has not been laid out before it is shown, so it is measured with no size
        // limits to get its natural width.
        popupLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupLayout.getMeasuredWidth();
        int anchorViewW = anchorView.getWidth();
        int anchorViewH = anchorView.getHeight();
        // Example: an anchor at x 600 with width 80 and a popup width of 300 give xPos 380, so
        // both right edges sit at 680; an anchor at y 200 with height 60 gives yPos 230.
        int xPos = location[0] - popupWidth + anchorViewW;
        int yPos = location[1] + anchorViewH/2;
        showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2116, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if(listener != null){
            listener.onItemClicked(v, v.getId());
        }
        // Dismissal comes after the callback, so the popup is still open when the listener runs;
        // tracking runs last in both branches.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public interface FZPopupWindowListener{

        void onItemClicked(View v, int id);

    }

}
