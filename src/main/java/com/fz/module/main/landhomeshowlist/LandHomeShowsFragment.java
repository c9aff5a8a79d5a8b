/*
 * Landscape variant of the home shows fragment. It lays the list out as a four-column grid and
 * builds an adapter whose cells are landscape show holders. A tap opens the dub provider's
 * landscape show page for that entry's show_id. The parent decides when setupGridLayout and
 * createAdapter run. createAdapter also stores the adapter in the inherited field before returning
 * it.
 */
package com.fz.module.main.landhomeshowlist;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.homeshowlist.HomeShowsFragment;
import com.fz.module.main.landhomepages.vh.LandHomeWorkVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LandHomeShowsFragment extends HomeShowsFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setupGridLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Four cells per row, so for example 10 shows fill two full rows and two cells of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(this.mActivity, 4);
        this.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.mActivity, R.color.c1));
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public CommonRecyclerAdapter<HomeShowModule.HomeSingleShow> createAdapter(final List<HomeShowModule.HomeSingleShow> list, final int type, final long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, new Integer(type), new Long(id)}, this, changeQuickRedirect, false, 33770, new Class[]{List.class, Integer.TYPE, Long.TYPE}, CommonRecyclerAdapter.class);
        if (proxy.isSupported) {
            return (CommonRecyclerAdapter) proxy.result;
        }
        (this.adapter = new CommonRecyclerAdapter<HomeShowModule.HomeSingleShow>(list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomeShowModule.HomeSingleShow> createViewHolder(int viewType) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33771, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // Unless patched, every view type gets the same landscape single-show holder,
                // built with this call's type and id.
                return proxy2.isSupported ? (BaseViewHolder) proxy2.result : new LandHomeWorkVH.LandHomeVideoSingleShowVH(type, id);
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                // The click is ignored when a patch handles it, when list is null, or when the
                // entry at position is null.
                if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33772, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported && list != null && list.get(position) != null) {
                    // Started from the host activity; the tapped entry's show_id selects the show.
                    LandHomeShowsFragment.this.mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandShow(LandHomeShowsFragment.this.mActivity, ((HomeShowModule.HomeSingleShow) list.get(position)).show_id, false));
                }
            }
        });
        return this.adapter;
    }
}
