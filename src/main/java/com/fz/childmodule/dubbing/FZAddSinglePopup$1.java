/*
 * Keeps the popup's hint label in step with its text box. Only onTextChanged has a body, and it
 * reads the popup's hintView field on every change, so FZAddSinglePopup must have set hintView
 * before this watcher is attached.
 */
package com.fz.childmodule.dubbing;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the hint while the input is empty.
 */
public class FZAddSinglePopup$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The owning popup, fixed at construction; its hintView is the only part this watcher touches.
     */
    public final FZAddSinglePopup popup;

    public FZAddSinglePopup$1(FZAddSinglePopup addSinglePopup) {
        popup = addSinglePopup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 1819, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a length of zero counts as empty, so a single typed space already hides the hint.
        if (TextUtils.isEmpty(s.toString())) {
            popup.hintView.setVisibility(View.VISIBLE);
        } else {
            popup.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
