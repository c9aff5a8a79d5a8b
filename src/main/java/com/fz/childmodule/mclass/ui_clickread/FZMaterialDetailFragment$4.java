/*
 * Handles taps on the unit rows of the material detail list. It reads the tapped unit from the
 * fragment's adapter and sends an analytics event with the book and unit names. It then routes the
 * tap: free units, and units that are neither free nor locked, open the collation home screen.
 * Locked units that are not free start payment for the whole book, using the detail the fragment
 * stored from showMaterialDetail.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZMaterialDetailFragment$4 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that the adapter, presenter and stored detail are read at click time rather than at
     * construction.
     */
    public final FZMaterialDetailFragment fragment;

    public FZMaterialDetailFragment$4(FZMaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13535, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        FZMaterialUnitInfo item = fragment.adapter.getItem(position);
        // A null item ends the click with no event and no navigation.
        if (item != null) {
            //统计点击用户数
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("pointing_textbook_name", fragment.mPresenter.getMaterialJson().book.name);
                map.put("unit_name", item.title);
                ClassProviderManager.getInstance().mTrackProvider.track("org_pointing_textbook_click", map);
            } catch (Exception e) {
            }

            // isFree is checked first, so a unit that is both free and locked opens directly
            // without payment.
            if (item.isFree) {
                FZMaterialDetailFragment.openCollationHome(fragment, item.lesson_id, item.page);
            } else if (item.isLock) {
                FZMaterialDetail detail = fragment.detail;
                // The payment step has its own redirect point in the fragment's redirect table;
                // startPay runs only when no replacement handles it.
                if (!PatchProxy.proxy(new Object[]{fragment, detail}, null, FZMaterialDetailFragment.changeQuickRedirect, true, 13531, new Class[]{FZMaterialDetailFragment.class, FZMaterialDetail.class}, void.class).isSupported) {
                    fragment.startPay(detail);
                }
            } else {
                FZMaterialDetailFragment.openCollationHome(fragment, item.lesson_id, item.page);
            }
        }
    }
}
