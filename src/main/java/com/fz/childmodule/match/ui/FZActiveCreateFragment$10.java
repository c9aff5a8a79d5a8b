/*
 * Keeps the three grouping tab buttons in step with the name typed for the group on the pager's
 * current page. onNameChanged reads fragment.viewPager to pick the button, then writes either the
 * typed name or a numbered default label.
 */
package com.fz.childmodule.match.ui;

import android.text.TextUtils;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.vh.FZContestAddGroupingVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveCreateFragment$10 implements FZContestAddGroupingVH.Callback {
    /**
     * Shared by every instance. PatchProxy.proxy is given it on each call, before the method's own
     * body can run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$10(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNameChanged(String name) {
        // A supported result from PatchProxy means the call was answered there, so nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 8461, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pages 0, 1 and 2 map to grouping1Button, grouping2Button and grouping3Button. Any other
        // page index changes nothing.
        int currentPosition = this.fragment.viewPager.getCurrentItem();
        switch (currentPosition) {
            case 0:
                // A null or empty name falls back to the default label, formatted with the 1-based
                // group number; page 0 gets 1.
                if (TextUtils.isEmpty(name)) {
                    this.fragment.grouping1Button.setText(this.fragment.getString(R.string.module_match_default_grouping_x, Integer.valueOf(1)));
                    return;
                } else {
                    this.fragment.grouping1Button.setText(name);
                    return;
                }
            case 1:
                if (TextUtils.isEmpty(name)) {
                    this.fragment.grouping2Button.setText(this.fragment.getString(R.string.module_match_default_grouping_x, Integer.valueOf(2)));
                    return;
                } else {
                    this.fragment.grouping2Button.setText(name);
                    return;
                }
            case 2:
                if (TextUtils.isEmpty(name)) {
                    this.fragment.grouping3Button.setText(this.fragment.getString(R.string.module_match_default_grouping_x, Integer.valueOf(3)));
                    return;
                } else {
                    this.fragment.grouping3Button.setText(name);
                    return;
                }
            default:
                return;
        }
    }
}
