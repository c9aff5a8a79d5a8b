/*
 * Holds one ProgressBar from m_dub_vh_media_progressbar and sets its progress from an Integer,
 * either through updateView or directly from the dubbing screen.
 */
package com.fz.childmodule.dubbing.ui.vh;

import android.view.View;
import android.widget.ProgressBar;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MediaProgressBarVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProgressBar progressBar;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7049, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        progressBar = view.findViewById(R.id.mProgressBar);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_vh_media_progressbar;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7051, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be an Integer, or the cast throws ClassCastException.
        setProgress((Integer) data, position);
    }

    public void setProgress(Integer progress, int totalProgress) {
        if (PatchProxy.proxy(new Object[]{progress, new Integer(totalProgress)}, this, changeQuickRedirect, false, 7050, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unboxing a null progress throws NullPointerException; the ProgressBar clamps the value
        // to its own range.
        int progress1 = progress;
        progressBar.setProgress(progress1);
    }
}
