/*
 * Row holder that shows one image entry of an open task. findView looks up the delete icon and the
 * cover, then hides the delete icon. updateView keeps the item's value as imageUrl and loads it
 * into the cover through ChildImageLoader.loadRoundImage with a 16 dp value converted to pixels.
 * It then attaches CopyOpenTaskImageVH$1 so that a tap opens that URL.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CopyOpenTaskImageVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView delView;
    public ImageView coverView;
    public String imageUrl;


    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_edit_opentask_image;
    }

    @Override
    public void findView(View parent) {
        // Robust hot-patch hook: a supported patch replaces the whole method and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15783, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A separate hook covers just the lookup and the hiding of the delete icon.
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15785, new Class[]{View.class}, Void.TYPE).isSupported) {
            delView = parent.findViewById(R.id.mImgDel);
            coverView = parent.findViewById(R.id.mImgCover);
            delView.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 15786, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding anything other than an OpenTaskPubItem throws ClassCastException here.
        OpenTaskPubItem item = (OpenTaskPubItem) obj;
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15784, new Class[]{OpenTaskPubItem.class, int.class}, Void.TYPE).isSupported) {
            imageUrl = item.value;
            // dpToPx scales 16 dp by the screen density, for example to 32 px at density 2.
            ChildImageLoader.getInstance().loadRoundImage(mContext, coverView, imageUrl, FZUtils.dpToPx(mContext, 16));
            // The listener reads imageUrl at click time, so it follows the latest bind.
            coverView.setOnClickListener(new CopyOpenTaskImageVH$1(this));
        }
    }
}
