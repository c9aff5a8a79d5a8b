/*
 * Toggles the banner flag of the activity being built whenever the slide switch changes.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Banner switch: stores 1 or 0 in is_auto_add_banner.
 */
public class FZActiveCreateFragment$17 implements SlipButton.OnSelectChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$17(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectChanged(boolean select, View v) {
        // The boolean reaches PatchProxy boxed as a Byte of 1 or 0, matching the Boolean.TYPE
        // entry in the type array.
        if (!PatchProxy.proxy(new Object[]{new Byte(select ? (byte) 1 : (byte) 0), v}, this, changeQuickRedirect, false, 8473, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            this.fragment.info.is_auto_add_banner = select ? 1 : 0;
        }
    }
}
