/*
 * Tab-selection listener for FZSelectTopicFragment that bolds the label of the tab being selected
 * and sets the label of the tab being left back to normal weight. It reaches each tab's TextView
 * through the fragment's static getTabTextView, skips the change when that lookup yields null, and
 * does nothing on reselection.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectTopicFragment$1 implements TabLayout.BaseOnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Needed because getTabTextView takes the owning fragment as well as the tab.
     */
    public final FZSelectTopicFragment fragment;

    public FZSelectTopicFragment$1(FZSelectTopicFragment fragment) {
        this.fragment = fragment;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        // When a hot-patch replacement is registered for this method, isSupported is true and the
        // body is skipped.
        if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 14654, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            TextView textView = FZSelectTopicFragment.getTabTextView(this.fragment, tab);
            if (textView != null) {
                // Style 1 is Typeface.BOLD; onTabUnselected uses 0, Typeface.NORMAL, to undo it.
                textView.setTypeface(Typeface.defaultFromStyle(1));
            }
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 14655, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            TextView textView = FZSelectTopicFragment.getTabTextView(this.fragment, tab);
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(0));
            }
        }
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }
}
