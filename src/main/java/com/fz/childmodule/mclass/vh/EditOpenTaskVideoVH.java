/*
 * Shows one picked video in an editable open-task list as a rounded cover with a delete button.
 * findView looks up both views and must run before bind. updateView casts to OpenTaskPubItem and
 * calls bind. bind stores the item, sets a delete handler that reads the stored item at tap time
 * and a cover handler that captures the item, then loads the cover. Delete requests go to the
 * OnClickListener passed to the constructor.
 */
package com.fz.childmodule.mclass.vh;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.trans.GlideRoundTransform;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class EditOpenTaskVideoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnClickListener listener;
    public ImageView deleteView;
    public ImageView coverView;
    public OpenTaskPubItem item;

    public EditOpenTaskVideoVH(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_edit_opentask_video;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15824, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The lookups run only if this second check is also not supported.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15826, new Class[]{View.class},
                void.class).isSupported) {
            deleteView = (ImageView) itemView.findViewById(R.id.mImgDel);
            coverView = (ImageView) itemView.findViewById(R.id.mImgCover);
        }
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15827,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bind((OpenTaskPubItem) o, position);
    }

    public void bind(OpenTaskPubItem item, int postion) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(postion)}, this, changeQuickRedirect, false, 15825,
                new Class[]{OpenTaskPubItem.class, int.class}, void.class).isSupported) {
            return;
        }
        // Stored so that the delete handler can read it when tapped.
        this.item = item;
        deleteView.setOnClickListener(new EditOpenTaskVideoVH$1(this));
        coverView.setOnClickListener(new EditOpenTaskVideoVH$2(this, item));

        // mNativeUrl is treated as a local file path and turned into a file Uri for Glide. The
        // cover is drawn with a 5 dp corner radius converted to pixels for the screen.
        Glide.with(mContext).load(Uri.fromFile(new File(item.mNativeUrl))).transform(new GlideRoundTransform(mContext, FZUtils.dpToPx(mContext, 5))).into(coverView);
    }

    /**
     * Receives the local path of the video whose delete button was tapped.
     */
    public interface OnClickListener {
        void onDelete(String filePath);
    }
}
