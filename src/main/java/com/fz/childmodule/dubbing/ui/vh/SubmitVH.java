/*
 * Shows the submit button from m_dub_vh_submit_work and forwards its clicks to
 * OnClickListener.onSubmitClick. The click handler is attached only in updateUI, so findView must
 * run before updateView, and clicks do nothing until updateView has been called once.
 */
package com.fz.childmodule.dubbing.ui.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.dubbing.ui.ClickReadDubFragment;
import com.fz.childmodule.dubbing.ui.contract.ClickReadDubContract;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubmitVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called without a null check on click, so it must be non-null when the button can be pressed.
     */
    public OnClickListener mListener;
    public TextView mTvSubmitWork;

    public interface OnClickListener {
        void onSubmitClick();
    }

    public SubmitVH(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7052, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvSubmitWork = view.findViewById(R.id.mTvSubmit);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_vh_submit_work;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7054, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only clicks on the submit text view are forwarded.
        if (view == mTvSubmitWork) {
            mListener.onSubmitClick();
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7055, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a ClickReadExtra.TrackDetailsItem, or the cast throws ClassCastException.
        updateUI((ClickReadExtra.TrackDetailsItem) data, position);
    }

    void updateUI(ClickReadExtra.TrackDetailsItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7053, new Class[]{ClickReadExtra.TrackDetailsItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Attaching the same listener on every update replaces the previous one, so repeated
        // updates still give one callback per click.
        mTvSubmitWork.setOnClickListener(this);
    }
}
