/*
 * Mediator strategy that builds each tab from the matching level. It clears the tab view's
 * padding, sets the custom title layout if none is present, writes the level's value as the title
 * and sends an app_page_browse exposure event. TabLayoutMediator calls it for each position
 * whenever it repopulates the tabs, so the exposure event fires again each time the tabs are
 * rebuilt.
 */
package com.fz.childmodule.dubbing.album;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class JKAlbumWrapperFragment$4 implements TabLayoutMediator.TabConfigurationStrategy {
    public final JKAlbumWrapperFragment fragment;
    
    public JKAlbumWrapperFragment$4(final JKAlbumWrapperFragment fragment) {
        this.fragment = fragment;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onConfigureTab(@NonNull final TabLayout.Tab tab, final int n) {
        if (PatchProxy.proxy(new Object[] { tab, new Integer(n) }, this, JKAlbumWrapperFragment$4.changeQuickRedirect, false, 1941, new Class[] { TabLayout.Tab.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        tab.view.setPadding(0, 0, 0, 0);
        // The custom view supplies tv_tab_title, which both this method and the selection listener
        // look up.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.m_dub_view_jk_album_tab);
        }
        final TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
        textView.setText(this.fragment.levels.get(n).value);
        final HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("event_type", "曝光");
        properties.put("page", "SVIP畅学计划");
        properties.put("page_from", this.fragment.fromPage);
        properties.put("page_tab", this.fragment.levels.get(n).value);
        if (this.fragment.mTrackProvider != null) {
            this.fragment.mTrackProvider.track("app_page_browse", properties);
        }
    }
}
