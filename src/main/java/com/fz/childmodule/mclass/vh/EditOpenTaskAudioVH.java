/*
 * Shows one recorded audio attachment in an editable open-task list, with a delete button, a play
 * area and its duration. findView looks up the three views and must run before bind, which uses
 * them. updateView casts the adapter's object to OpenTaskPubItem and calls bind. bind stores the
 * object in item, sets delete and play handlers that both read item when tapped, and asks
 * FZAudioHelper2 for the file's duration; the duration callback writes the duration text. Delete
 * requests go to the OnClickListener given to the constructor.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditOpenTaskAudioVH extends FZBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView deleteView;
    public ConstraintLayout playLayout;
    public TextView durationView;
    public OpenTaskPubItem item;
    /**
     * May be null; in that case the delete handler only tracks the click.
     */
    public OnClickListener listener;

    public EditOpenTaskAudioVH(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_edit_opentask_audio;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15811, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The lookups run only when this second check is also not supported.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15813, new Class[]{View.class},
                void.class).isSupported) {
            deleteView = (ImageView) itemView.findViewById(R.id.mImgDel);
            playLayout = (ConstraintLayout) itemView.findViewById(R.id.mLayoutPlay);
            durationView = (TextView) itemView.findViewById(R.id.mTvDuration);
        }
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15814,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bind((OpenTaskPubItem) o, position);
    }

    void bind(OpenTaskPubItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15812,
                new Class[]{OpenTaskPubItem.class, int.class}, void.class).isSupported) {
            return;
        }
        this.item = item;
        deleteView.setOnClickListener(new EditOpenTaskAudioVH$1(this));
        // Only the callback sets the duration text, and bind does not clear it, so a reused row
        // keeps its previous text until the callback runs.
        FZAudioHelper2.getInstance().getAudioDuration(this.item.mNativeUrl, new EditOpenTaskAudioVH$2(this));
        playLayout.setOnClickListener(new EditOpenTaskAudioVH$3(this));
    }

    /**
     * Receives the local path of the audio attachment whose delete button was tapped.
     */
    public interface OnClickListener {
        void onDelete(String filePath);
    }
}
