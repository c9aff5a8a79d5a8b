/*
 * Callback for the location row. A tap opens the mine module's city picker and logs a "切换城市" page
 * click. The picked city then goes through WorkDetailFragment$9$1 to the presenter.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.works.viewhoder.WorkLocationViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorkDetailFragment$9 implements WorkLocationViewHolder.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WorkDetailFragment fragment;

    public WorkDetailFragment$9(WorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleGoSetting() {
        // Going to settings follows the same path as a location tap. It passes no entity, because
        // onLocationClick does not read it.
        onLocationClick(null);
    }

    public void onLocationClick(WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7668, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            // mActivity is cast to AppCompatActivity, so a host of another type throws
            // ClassCastException here.
            DubProviderManager.getInstance().mModuleMineProvider.selectCity((AppCompatActivity) this.fragment.mActivity, new WorkDetailFragment$9$1(this));
            WorkDetailFragment.trackPageClick(this.fragment, "切换城市", "", "");
        }
    }
}
