/*
 * A cell that only shows an already chosen picture. findView looks up the image by id with no
 * ButterKnife binding and no height change, so the size comes from the layout file alone.
 * updateView loads the picture's path into that image. findView must run first, or imgPicture is
 * still null. Robust patch hooks guard both methods.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectedPictureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView imgPicture;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_report_pick_picture_selected;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 19636, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        imgPicture = rootView.findViewById(R.id.img_picture);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19638, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        FZPicture picture = (FZPicture) data;
        // A second patch hook on the typed signature; if either hook is supported, the image is
        // not loaded.
        if (PatchProxy.proxy(new Object[]{picture, new Integer(position)}, this, changeQuickRedirect, false, 19637, new Class[]{FZPicture.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        ChildImageLoader.getInstance().loadImage(mContext, imgPicture, picture.path);
    }
}
