/*
 * Restores the activity window to full opacity when a popup closes: on dismiss it sets the
 * fragment's shared windowParams alpha to 1.0 and reapplies them, unless a Robust hot patch
 * handles the call.
 */
package com.fz.childmodule.dubbing.course;

import android.widget.PopupWindow;

import com.fz.childmodule.dubbing.FZAddSinglePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailFragment$10 implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetailFragment fragment;
    public final FZAddSinglePopup popup;

    public CourseDetailFragment$10(CourseDetailFragment fragment, FZAddSinglePopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2265, new Class[0], Void.TYPE).isSupported) {
            this.fragment.windowParams.alpha = 1.0f;
            // Editing windowParams alone changes nothing on screen; setAttributes pushes the new
            // alpha to the window.
            this.fragment.getActivity().getWindow().setAttributes(this.fragment.windowParams);
        }
    }
}
