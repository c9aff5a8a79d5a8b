/*
 * List screen for blocked users that renders each FZBlackList through FZBlackListVH and turns a
 * tap on a row's remove button into a presenter request. The view holder reports the tapped
 * position, and this fragment shows progress and asks the presenter to remove
 * adapter.getItem(position). The presenter later calls showRemoveSuccess and updateList back on
 * this view. Plain row clicks reach the empty onItemClick and do nothing.
 */
package com.fz.childmodule.mine.black_list;

import android.view.View;
import android.widget.AdapterView;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * classdes: 黑名单列表界面
 */
public class FZBlackListFragment extends FZListDataFragment<FZBlackListContract.Presenter, FZBlackList>
        implements FZBlackListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<FZBlackList> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16615, new Class[0],
                BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each call creates a new holder carrying a listener that maps a reported position back to
        // the adapter's item.
        return new FZBlackListVH(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        changeQuickRedirect, false, 16618,
                        new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    // Tracking still fires when the hot-fix proxy replaces the handler, so the tap
                    // is recorded either way.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // Progress is shown before the request and hidden in updateList, which the
                // presenter's removal callback calls on success.
                showProgress();
                mPresenter.removeFromBlackList(adapter.getItem(position));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void updateList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16616, new Class[0], void.class).isSupported) {
            return;
        }
        // Hides the progress started by a remove tap, then redraws from the adapter's current
        // data, which the presenter has already trimmed.
        hideProgress();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showRemoveSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16617, new Class[0], void.class).isSupported) {
            return;
        }
        FZToast.showResToast(mActivity,R.string.module_mine_remove_black_success);
    }

    /**
     * Left empty because removal is driven by the holder's remove-button listener, not by row
     * taps.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
