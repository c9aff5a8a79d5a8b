/*
 * View holder for one recommended-video cell on the publish-success screen. findView finds the
 * cover image and title views in m_dub_item_publish_video. updateView casts the bound item to
 * RecommendVideoEntity, loads its cover through ChildImageLoader and sets its title. Unlike the
 * picture-book cell, the cover keeps its layout size.
 */
package com.fz.childmodule.dubbing.pubsuc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.RecommendVideoEntity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecomondVideoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverView;
    public TextView titleView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 6045, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverView = itemView.findViewById(R.id.img_cover);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_item_publish_video;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6047, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter binds anything other than a
        // RecommendVideoEntity. A null item passes the cast and is handled by the overload.
        updateView((RecommendVideoEntity) data, position);
    }

    private void updateView(RecommendVideoEntity entity, int position) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 6046, new Class[]{RecommendVideoEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null entity returns early, leaving the recycled cell's previous cover and title in
        // place.
        if (entity == null) {
            return;
        }
        // ChildImageLoader fetches entity.pic into coverView using the holder's mContext.
        ChildImageLoader.getInstance().loadImage(mContext, coverView,entity.pic);
        titleView.setText(entity.title);
    }

}
