/*
 * Click handler for an album row in the course list: it logs a click event for the album and opens
 * the album detail screen for the album's id, using the holder's context.
 */
package com.fz.childmodule.dubbing.album.view;

import android.content.Context;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.album.AlbumDetailActivity;
import com.fz.childmodule.dubbing.album.model.JKAlbum;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class JKAlbumWrapperItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JKAlbum album;
    public final JKAlbumWrapperItemVH holder;

    public JKAlbumWrapperItemVH$1(JKAlbumWrapperItemVH jKAlbumWrapperItemVH, JKAlbum jKAlbum) {
        this.holder = jKAlbumWrapperItemVH;
        this.album = jKAlbum;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch supports this method, only the Sensors click report runs here; the
        // click event and the navigation are left to the patch.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2063, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // These properties match the exposure event the holder sends on bind, apart from
            // event_type and the event name, so click and exposure for one album share page,
            // element type, title and id.
            HashMap<String, Object> properties = CommonHelper.hashMapOfTwo("event_type", "点击", "page", "SVIP畅学计划");
            properties.put("elements_type", "课程列表");
            properties.put("elements_content", this.album.album_title);
            properties.put("elements_relational_content", this.album.id);
            if (this.holder.trackProvider != null) {
                this.holder.trackProvider.track("app_page_click", properties);
            }
            Context context = this.holder.mContext;
            context.startActivity(AlbumDetailActivity.createIntent(context, this.album.id));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
