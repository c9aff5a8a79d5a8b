/*
 * Draws one event medal in a list row. findView caches the row's image and tag views. updateView
 * treats the row data as an event medal item: it loads the medal's picture, logs the picture
 * address under the holder's tag, and makes the tag visible. findView has to run before
 * updateView, because updateView uses the cached views.
 */
package com.fz.module.main.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveMedalVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View itemView) {
        // Robust patch hook. If a patch handles this call, the lookups below are skipped.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33997, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imgMedal = itemView.findViewById(R.id.img_medal);
        tvTag = itemView.findViewById(R.id.mTvTag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_medal_active;
    }

    /**
     * Set by findView from the layout returned by getLayoutResId. It is null until findView runs.
     */
    public ImageView imgMedal;
    public TextView tvTag;

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33999, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The data must be a DubbingMedalsItem; any other type throws ClassCastException here.
        FZTreasureBoxData.DubbingMedalsItem medal = (FZTreasureBoxData.DubbingMedalsItem) data;
        // A second patch hook for the medal-typed step. When it is patched, the image, log and tag
        // updates below are all skipped.
        if (!PatchProxy.proxy(new Object[]{medal, new Integer(position)}, this, changeQuickRedirect, false, 33998, new Class[]{FZTreasureBoxData.DubbingMedalsItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ChildImageLoader.getInstance().loadImage(mContext, imgMedal, medal.pic);
            CommonHelper.logBuilderString(CommonHelper.newBuilderOf("data.pic == "), medal.pic, TAG);
            // The tag is only ever made visible here and never hidden, so a reused row keeps it
            // shown.
            tvTag.setVisibility(View.VISIBLE);
        }
    }
}
