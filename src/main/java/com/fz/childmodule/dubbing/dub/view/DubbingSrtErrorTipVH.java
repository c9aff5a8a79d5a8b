package com.fz.childmodule.dubbing.dub.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holder for the subtitle error tip; it shows an image and takes no data.
 */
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
        // Patch hook with id 3838; a supported patch replaces the hide below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mItemView may be null before the view is created, so hiding is skipped then.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }

    }

    /**
     * Left empty on purpose: the tip has no per-item content to bind.
     */
    @Override
    public void updateView(Object o, int position) {

    }
}
