/*
 * Shows one picked image in an editable open-task list, with a delete button and a rounded
 * preview. findView must run before bind, which uses both views. Unlike the audio and video
 * holders, this one keeps no item field. bind passes the item straight into the delete and preview
 * handlers, so each bind replaces both listeners with ones that hold the new item. Delete requests
 * go to the OnClickListener given to the constructor.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditOpenTaskImageVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnClickListener listener;
    public ImageView deleteView;
    public ImageView coverView;

    public EditOpenTaskImageVH(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_edit_opentask_image;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15818, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The lookups run only if this second check is also not supported.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15820, new Class[]{View.class},
                void.class).isSupported) {
            deleteView = (ImageView) itemView.findViewById(R.id.mImgDel);
            coverView = (ImageView) itemView.findViewById(R.id.mImgCover);
        }
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15821,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bind((OpenTaskPubItem) o, position);
    }

    public void bind(OpenTaskPubItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15819,
                new Class[]{OpenTaskPubItem.class, int.class}, void.class).isSupported) {
            return;
        }
        deleteView.setOnClickListener(new EditOpenTaskImageVH$1(this, item));
        // The 16 dp corner radius is converted to pixels before loading, and the loader receives
        // the item's local path.
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverView, item.mNativeUrl, FZUtils.dpToPx(mContext, 16));
        coverView.setOnClickListener(new EditOpenTaskImageVH$2(this, item));
    }

    /**
     * Receives the local path of the image whose delete button was tapped.
     */
    public interface OnClickListener {
        void onDelete(String filePath);
    }
}
