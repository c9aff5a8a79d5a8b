/*
 * View holder for a small tip image shown under a subtitle line. inflate must run first: it
 * creates the tip view hidden and adds it to the row's RelativeLayout. show then places the tip
 * below the anchor, stores the word as the image's content description, makes the tip visible and
 * posts a DubbingSrtErrorTipVH$1 task that calls hide 3000 ms later.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ImageView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingSrtErrorTipVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(4196)
    public ImageView mImgTip;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_dubbing_srt_error_tip;
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Because of this null check, a hide that runs before inflate does nothing.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }

    }

    /** Adds the tip, hidden, to the row's root layout. */
    public void inflate(RelativeLayout root) {
        // Inflated with attachToRoot false so root supplies layout params without adding the view;
        // the addView below then adds it once.
        bindView(LayoutInflater.from(root.getContext()).inflate(getLayoutResId(), root, false));
        mItemView.setVisibility(View.GONE);
        root.addView(mItemView);
    }

    /** Shows the tip under the subtitle with the low-scored word, and hides it after 3 s. */
    public void show(TextView anchor, String word) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A view without an ID cannot be a BELOW anchor, so the tip then gets no rule and takes
        // RelativeLayout's default top-left position.
        if (anchor.getId() != View.NO_ID) {
            params.addRule(RelativeLayout.BELOW, anchor.getId());
        }
        mItemView.setLayoutParams(params);
        mImgTip.setContentDescription(word);
        mItemView.setVisibility(View.VISIBLE);
        // The hide is queued on the tip view's own message queue and runs 3000 ms after this call.
        mItemView.postDelayed(new DubbingSrtErrorTipVH$1(this), 3000);
    }

    @Override
    public void updateView(Object o, int position) {

    }
}
