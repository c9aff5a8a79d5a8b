/*
 * Makes a tab's label bold when its tab in the select-topic fragment's TabLayout is selected, and
 * normal again when it is unselected. It finds the label through the fragment's static
 * findTabTextView bridge. Each callback first hands the call to PatchProxy and returns at once if
 * the proxy reports it as supported. Reselecting a tab changes nothing.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectTopicFragment$1 implements TabLayout.BaseOnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectTopicFragment fragment;

    public FZSelectTopicFragment$1(FZSelectTopicFragment fragment) {
        this.fragment = fragment;
    }

    public void onTabSelected(TabLayout.Tab tab) {

        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 10338, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tabTextView = FZSelectTopicFragment.findTabTextView(FZSelectTopicFragment$1.this.fragment, tab);
        // The lookup returns null when the reflective read fails, so the style is then left
        // unchanged.
        if (tabTextView != null) {
            // Style 1 is Typeface.BOLD; onTabUnselected uses 0, Typeface.NORMAL, to undo it.
            tabTextView.setTypeface(Typeface.defaultFromStyle(1));
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {

        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 10339, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tabTextView = FZSelectTopicFragment.findTabTextView(FZSelectTopicFragment$1.this.fragment, tab);
        if (tabTextView != null) {
            tabTextView.setTypeface(Typeface.defaultFromStyle(0));
        }
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }
}
