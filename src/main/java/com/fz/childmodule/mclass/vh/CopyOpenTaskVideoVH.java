/*
 * Row holder for one video entry of an open task. findView caches the delete icon and the cover,
 * then hides the delete icon. updateView records the item's value as videoUrl and loads the item's
 * pic into the cover with a placeholder drawable and animationMode 0. It then attaches
 * CopyOpenTaskVideoVH$1, so that a tap opens VideoCutActivity for that video.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CopyOpenTaskVideoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView delView;
    public ImageView coverView;
    /**
     * The video address comes from item.value, while the cover image comes from a separate field,
     * item.pic.
     */
    public String videoUrl;


    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_edit_opentask_video;
    }

    @Override
    public void findView(View parent) {
        // Robust hot-patch hook: a supported patch replaces the method and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15792, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15794, new Class[]{View.class}, Void.TYPE).isSupported) {
            delView = parent.findViewById(R.id.mImgDel);
            coverView = parent.findViewById(R.id.mImgCover);
            // The delete icon stays hidden because no delete action is wired in this holder.
            delView.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 15795, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires an OpenTaskPubItem; any other type throws ClassCastException.
        OpenTaskPubItem item = (OpenTaskPubItem) obj;
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15793, new Class[]{OpenTaskPubItem.class, int.class}, Void.TYPE).isSupported) {
            videoUrl = item.value;
            ChildImageLoader loader = ChildImageLoader.getInstance();
            // The placeholder drawable shows in the cover until pic has loaded.
            LoaderOptions options = LoaderOptionsFactory.withPlaceholder(R.drawable.bg_slip_selected);
            // animationMode is set on these options before loadImage, so this one load uses the
            // value 0.
            options.animationMode = 0;
            // The cover loads item.pic rather than videoUrl.
            loader.loadImage(mContext, coverView, item.pic, options);
            // A fresh listener replaces the previous one on every bind.
            coverView.setOnClickListener(new CopyOpenTaskVideoVH$1(this));
        }
    }
}
