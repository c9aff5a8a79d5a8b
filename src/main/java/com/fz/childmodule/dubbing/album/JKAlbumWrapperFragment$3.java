/*
 * Restyles tab titles and reports tab clicks. Selecting a tab gives its title a rounded gradient
 * background and white text, then sends an app_page_click event carrying the page origin and the
 * tab's level value. Unselecting restores the oval drawable and black text. Custom views holding
 * tv_tab_title come from the mediator strategy in JKAlbumWrapperFragment$4, so the title lookup
 * here depends on that layout.
 */
package com.fz.childmodule.dubbing.album;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class JKAlbumWrapperFragment$3 implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JKAlbumWrapperFragment fragment;
    
    public JKAlbumWrapperFragment$3(final JKAlbumWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(final TabLayout.Tab tab) {
        if (!PatchProxy.proxy(new Object[] { tab }, this, JKAlbumWrapperFragment$3.changeQuickRedirect, false, 1939, new Class[] { TabLayout.Tab.class }, Void.TYPE).isSupported) {
            // A tab without a custom view is left unstyled, but its click is still tracked below.
            if (tab.getCustomView() != null) {
                TextView textView = ((TextView)tab.getCustomView().findViewById(R.id.tv_tab_title));
                final JKAlbumWrapperFragment fragment = this.fragment;
                // A new drawable is built on every selection rather than shared. activityOf
                // supplies the context the radius conversion needs.
                textView.setBackground((Drawable)new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(JKAlbumWrapperFragment.activityOf(fragment), 40)).setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F")).setGradientAngle(0).build());
                textView.setTextColor(Color.WHITE);
            }
            final HashMap<String, Object> properties = CommonHelper.hashMapOfTwo("event_type", "点击", "page", "SVIP畅学计划");
            properties.put("page_from", this.fragment.fromPage);
            // tab.getPosition() indexes levels, so the tab count must match the list. The mediator
            // creates one tab per adapter item, and the adapter's count is levels.size().
            properties.put("page_tab", this.fragment.levels.get(tab.getPosition()).value);
            if (this.fragment.mTrackProvider != null) {
                this.fragment.mTrackProvider.track("app_page_click", properties);
            }
            // The auto-track helper is called on both branches, so the selection is reported even
            // when the patched path replaces the body.
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        } else {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }
    }
    
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        if (!PatchProxy.proxy(new Object[] { tab }, this, JKAlbumWrapperFragment$3.changeQuickRedirect, false, 1940, new Class[] { TabLayout.Tab.class }, Void.TYPE).isSupported && tab.getCustomView() != null) {
            final TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setBackgroundResource(R.drawable.m_dub_oval_c8);
            textView.setTextColor(Color.BLACK);
        }
    }
    
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
