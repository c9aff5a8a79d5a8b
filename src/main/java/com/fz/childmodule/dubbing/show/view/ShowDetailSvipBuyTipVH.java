/*
 * Inflates a tip row into a parent and hides it on a tap. attachTo inflates the layout, binds
 * views and adds the item view to the parent. Each of the three clickable ids (the buy button, the
 * close button and the root) calls hide, which sets the item view to GONE. The holder takes no
 * data.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDetailSvipBuyTipVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void attachTo(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 6318, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);

        bindView(view);

        parent.addView(getItemView());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_show_svip_buy;
    }

    /**
     * No data is shown, so updates are ignored.
     */
    @Override
    public void updateView(Object data, int position) {

    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6320, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A holder whose view is not yet set skips the visibility change instead of throwing.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.btnBuy, R2.id.btnClose, R2.id.layoutRoot})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6321, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The three ids share one outcome: each branch hides the tip, and a click on any other id
        // is only tracked.
        if (v.getId() == R.id.btnBuy) {
            hide();
        } else if (v.getId() == R.id.btnClose) {
            hide();
        } else if (v.getId() == R.id.layoutRoot) {
            hide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
