/*
 * Shows the activity list on top of the base list fragment, which the presenter drives through
 * ActivityListContract.View. Each row comes from a new ActivityItemVH made by createViewHolder.
 * Taps on the row itself do nothing, and only the row's detail button acts.
 */
package com.fz.childmodule.mine.activitylist;

import android.view.View;

import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 活动列表页
 */
public class ActivityListFragment extends FZListDataFragment<ActivityListContract.Presenter, ActivityResultBean> implements ActivityListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left empty so that a row tap has no effect, while ActivityItemVH handles the detail button.
     */
    @Override // com.fz.lib.childbase.FZListDataFragment
    public void onItemClick(View view, int position) {
    }

    @Override // com.fz.lib.childbase.FZListDataFragment
    public BaseViewHolder createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16607, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // A fresh holder is returned on each call, so each row binds its own views.
        return new ActivityItemVH();
    }
}
