/*
 * Shows a paged list of series bags, each row drawn by FZMoreHotIpVH. Tapping a row logs a click
 * event and opens VipSeriesListActivity for that series. The presenter owns the data list, so the
 * click handler reads the tapped item from it by position. updateList redraws the rows after the
 * presenter changes that list. Every method first asks Robust's PatchProxy whether a hot patch
 * takes the call, and returns early if one does.
 */
package com.fz.childmodule.vip.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonHelper;

import com.fz.childmodule.vip.data.javabean.FZSeriesBagBean;
import com.fz.childmodule.vip.ui.contract.IVipMoreHotIpContract;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.vh.FZMoreHotIpVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class VipHotIpFragment extends FZListDataFragment<IVipMoreHotIpContract.Presenter, FZSeriesBagBean> implements IVipMoreHotIpContract.View {
    /**
     * Hook that Robust's PatchProxy checks on each call to decide whether a patch replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews(ViewGroup view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26291, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initViews(view);
        refreshView.getRecyclerView();
    }

    @Override
    public BaseViewHolder<FZSeriesBagBean> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26294, new Class[0], BaseViewHolder.class);
        return result.isSupported ? (BaseViewHolder) result.result : new FZMoreHotIpVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 26292, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //埋点
        String sId = ((FZSeriesBagBean) (mPresenter.getDataList().get(position))).id;
        String sTitle = ((FZSeriesBagBean) (mPresenter.getDataList().get(position))).title;
        // Tracking runs before the activity starts, with the same id and title that go into the
        // extras.
        track(sId, sTitle);

        Intent intent = new Intent(mActivity, VipSeriesListActivity.class);
        intent.putExtra("seriesId", sId);
        intent.putExtra("title", sTitle);
        startActivity(intent);

    }

    //埋点
    private void track(String sId, String sTitle) {
        if (!PatchProxy.proxy(new Object[]{sId, sTitle}, this, changeQuickRedirect, false, 26293, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // The event carries the series id and title plus a fixed interaction value for a
            // click, under the event name member_series_theme_list.
            HashMap<String, Object> map = CommonHelper.hashMapOfTwo("series_course_id", sId, "series_course_title", sTitle);
            map.put("nterbehavior", "点击");
            TrackDotUtil.track(map, "member_series_theme_list");
        }

    }

    @Override
    public void updateList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebinds every row rather than a changed range, so it covers inserts, removals and edits
        // alike.
        adapter.notifyDataSetChanged();

    }
}
