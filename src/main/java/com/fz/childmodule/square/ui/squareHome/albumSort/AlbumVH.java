/*
 * Binds one album category row: a title plus a nested grid of its sub-albums, each of which opens
 * an album screen through the dubbing provider. The constructor injects the provider and keeps the
 * parent id, title, orientation and sort flag. findView caches the two views, and each bind passes
 * through updateView to update. update sets the title, the grid's layout manager and spacing, a
 * new adapter and a click listener. The click handler reads albumBean when the tap happens, so it
 * uses whichever bean was bound last.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.albumSort.bean.AlbumBean;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class AlbumVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by AlbumVH$$ARouter$$Autowired when the constructor calls inject. The click handler
     * calls it directly, so injection has to have succeeded before any tap.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    public RecyclerView recyclerView;
    public TextView titleView;
    public boolean isLand;
    /**
     * Created on the first bind and reused afterwards, so later binds don't stack extra spacing
     * decorations on the same RecyclerView.
     */
    public GridSpacingItemDecoration itemDecoration;
    /**
     * Starts as an empty bean and is replaced by each bound bean in update. The click handler
     * reads sub from it.
     */
    public AlbumBean albumBean = new AlbumBean();
    public String parentId;
    public String parentTitle;
    /**
     * Only compared against "1", and only on portrait clicks, to choose the label passed to the
     * album screen.
     */
    public String sortFlag;

    public AlbumVH(String parentId, String parentTitle, boolean isLand, String sortFlag) {
        // Injection runs before anything else so that mIDubProvider is set before the holder is
        // ever bound. The remaining lines just assign the arguments.
        ARouter.getInstance().inject(this);
        this.parentId = parentId;
        this.parentTitle = parentTitle;
        this.isLand = isLand;
        this.sortFlag = sortFlag;
    }

    @Override
    public void findView(View itemView) {
        // If a patch handles this call, the patched code runs instead and this body returns early;
        // the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 21725, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null for an id that child_square_item_albumvh lacks, and update
        // uses both views without checking.
        recyclerView = itemView.findViewById(R.id.recycler_view);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_albumvh;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21727, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must supply AlbumBean items here; any other type makes the cast throw
        // ClassCastException.
        update((AlbumBean) data, position);
    }

    private void update(AlbumBean object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 21726, new Class[]{AlbumBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        albumBean = object;
        titleView.setText(albumBean.nature_title);
        // Landscape uses 6 columns with 10dp spacing converted to pixels, while portrait uses 3
        // columns with a raw spacing of 24. The layout manager is replaced on every bind, but the
        // decoration keeps the column count from the first bind, so a holder's isLand must stay
        // the same.
        if (isLand) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
            if (itemDecoration == null) {
                itemDecoration = new GridSpacingItemDecoration(6, FZUtils.dpToPx(mContext, 10), false);
                recyclerView.addItemDecoration(itemDecoration);
            }
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (itemDecoration == null) {
                itemDecoration = new GridSpacingItemDecoration(3, 24, false);
                recyclerView.addItemDecoration(itemDecoration);
            }
        }

        // A new adapter over albumBean.sub is built on every bind, and each sub item gets an
        // AlbumContentVH with the same orientation.
        CommonRecyclerAdapter<AlbumBean.AlbumItemBean> adapter = new CommonRecyclerAdapter<AlbumBean.AlbumItemBean>(albumBean.sub){
            @Override
            public BaseViewHolder<AlbumBean.AlbumItemBean> createViewHolder(int viewType) {
                // If a patch handles this call, the holder it returns is used instead of a new
                // AlbumContentVH.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21729, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new AlbumContentVH(isLand);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21730, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // position indexes albumBean.sub, the list this adapter shows, so the tapped
                // item's id and title are sent along with the parent id and title.
                if (isLand) {
                    mIDubProvider.openLandNaturtAlbumActivity(mContext,
                            albumBean.sub.get(position).id,
                            albumBean.sub.get(position).nature_title,
                            parentId,
                            parentTitle,
                            "专辑分类");
                } else {
                    // A sortFlag of "1" selects the first label; any other value, null included,
                    // selects the second.
                    String title = "1".equals(sortFlag) ? "专辑分类" : "语文分类";
                    mIDubProvider.openNaturtAlbumActivity(mContext,
                            albumBean.sub.get(position).id,
                            albumBean.sub.get(position).nature_title,
                            parentId,
                            parentTitle,
                            title);
                }
            }
        });
    }
}
