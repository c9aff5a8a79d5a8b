/*
 * Handles the pin entry of a row's popup menu by handing the bound book to the holder's listener
 * and then closing the holder's popup. When a Robust patch reports the call as supported, the body
 * is skipped. The click is recorded with Sensors Data analytics on both paths.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookShowItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookShowItemVH holder;
    public final FZPictureBook book;

    public PicBookShowItemVH$1(PicBookShowItemVH holder, FZPictureBook book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17828, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unpinned books get pinned, pinned ones get unpinned
        holder.listener.onTopClick(book);
        // The popup is read from the holder at click time, so this closes the menu most recently
        // built for this row.
        holder.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
