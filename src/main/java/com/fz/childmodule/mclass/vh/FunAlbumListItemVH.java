/*
 * Binds a FunDubAlbum to an album list row. findView caches the cover, title, create-time and menu
 * views, and it must run before updateView, because binding writes into those cached fields.
 * updateView casts the item and hands it to updateViewInner, which fills the views and attaches a
 * fresh menu listener. Menu taps reach the Callback given to the constructor through that
 * listener.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FunAlbumListItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public TextView titleView;
    public TextView createTimeView;
    public ImageView menuView;
    /**
     * This receives the row position on menu taps. It is set once in the constructor and read by
     * the click listener.
     */
    public Callback callback;

    public interface Callback {
        void onMenuClick(int position);
    }

    public FunAlbumListItemVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_fun_album_list_item;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16069, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lookups run only when neither Robust hook intercepts. The ids must exist in the
        // layout from getLayoutResId, or the fields stay null and binding throws.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16071, new Class[]{View.class}, Void.TYPE).isSupported) {
            coverImage = (ImageView) itemView.findViewById(R.id.img_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            createTimeView = (TextView) itemView.findViewById(R.id.tv_create_time);
            menuView = (ImageView) itemView.findViewById(R.id.img_menu);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16072, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateViewInner((FunDubAlbum) data, position);
    }

    private void updateViewInner(FunDubAlbum item, final int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16070, new Class[]{FunDubAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, item.pic, FZUtils.dpToPx(mContext, 8));
        titleView.setText(item.getTitle());
        // A preparation_type of "3" hides the create time. Any other value shows getCreateTime(),
        // and so does null, since equals is called on the literal.
        if ("3".equals(item.preparation_type)) {
            createTimeView.setVisibility(View.GONE);
        } else {
            createTimeView.setVisibility(View.VISIBLE);
            createTimeView.setText(item.getCreateTime());
        }
        // A new listener is built on each bind so that its captured position matches this bind. It
        // replaces the listener set for the previous item.
        menuView.setOnClickListener(new FunAlbumListItemVH$1(this, position));
    }
}
