/*
 * Listener for the member-join switch: onSelectChanged stores 1 when switched on and 0 when off in
 * fragment.info.is_allow_join_institution.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveCreateFragment$18 implements SlipButton.OnSelectChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$18(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectChanged(boolean select, View v) {
        // The boolean reaches PatchProxy boxed as a Byte of 1 or 0, in line with Boolean.TYPE.
        if (!PatchProxy.proxy(new Object[]{new Byte(select ? (byte) 1 : (byte) 0), v}, this, changeQuickRedirect, false, 8474, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            this.fragment.info.is_allow_join_institution = select ? 1 : 0;
        }
    }
}
