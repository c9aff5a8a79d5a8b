/*
 * Row holder that shows one audio entry of an open task with its delete icon hidden. findView must
 * run first: it looks up the delete icon, the play area and the duration label, then hides the
 * delete icon. updateView then stores the item's value as audioUrl and asks FZAudioHelper2 for the
 * clip length, which CopyOpenTaskAudioVH$1 writes into durationView. It also wires
 * CopyOpenTaskAudioVH$2 to play audioUrl on a tap.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CopyOpenTaskAudioVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView delView;
    public ConstraintLayout playLayout;
    public TextView durationView;
    /**
     * Set from the bound item on each updateView and read by the click listener when the play area
     * is tapped.
     */
    public String audioUrl;


    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_edit_opentask_audio;
    }

    @Override
    public void findView(View parent) {
        // Robust hot-patch hook: when PatchProxy reports isSupported, a patch has handled the call
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15777, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second hook guards only the view lookup, so a patch can replace that step alone.
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15779, new Class[]{View.class}, Void.TYPE).isSupported) {
            delView = parent.findViewById(R.id.mImgDel);
            playLayout = parent.findViewById(R.id.mLayoutPlay);
            durationView = parent.findViewById(R.id.mTvDuration);
            // The delete icon is hidden because no delete handler is wired in this holder.
            delView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 15780, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes only OpenTaskPubItem is bound here; any other type throws
        // ClassCastException.
        OpenTaskPubItem item = (OpenTaskPubItem) obj;
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15778, new Class[]{OpenTaskPubItem.class, int.class}, Void.TYPE).isSupported) {
            audioUrl = item.value;

            // The duration is delivered through the callback, which formats it into durationView.
            FZAudioHelper2.getInstance().getAudioDuration(audioUrl, new CopyOpenTaskAudioVH$1(this));
            // A new listener is attached on every bind and replaces the previous one.
            playLayout.setOnClickListener(new CopyOpenTaskAudioVH$2(this));
        }
    }
}
