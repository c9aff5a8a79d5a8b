/*
 * Shows the presenter's list of shows in a two-column pull-to-refresh grid and opens a show when
 * an item is tapped. onCreateView builds the adapter over the presenter's list, then routes
 * pull-down to subscribe and reaching the end to loadMore. The presenter fills or extends that
 * list and calls back showLoading, showList, showEmpty or showError, which switch between the
 * placeholder and the list. mPresenter must already be set when the view is created, because its
 * getters are read there.
 */
package com.fz.module.main.homeshowlist;

import com.fz.module.main.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.homepages.vh.HomeWorkVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class HomeShowsFragment extends FZBaseFragment<HomeShowsContract$Presenter> implements HomeShowsContract$View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Placeholder covering the loading, empty and error states. It is created in onCreateView, so
     * the show methods below need the view to exist first.
     */
    public ChildPlaceHolderView placeHolderView;
    public SwipeRefreshRecyclerView recyclerView;
    public CommonRecyclerAdapter<HomeShowModule.HomeSingleShow> adapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33607, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_home_fragment_home_show_lists, container, false);
        this.recyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.rv_work);
        // The adapter gets the presenter's list object itself, which the presenter clears and
        // refills in place. Show type and last time are read only once, here, and every view
        // holder the adapter makes captures them.
        this.adapter = createAdapter(((HomeShowsContract$Presenter) this.mPresenter).getShows(), ((HomeShowsContract$Presenter) this.mPresenter).getShowType(), ((HomeShowsContract$Presenter) this.mPresenter).getLastTime());
        this.recyclerView.setAdapter(this.adapter);
        setupGridLayout();
        this.placeHolderView = new ChildPlaceHolderView(getContext());
        this.recyclerView.setPlaceHolderView(this.placeHolderView);
        this.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder("一刷到底，不如一学到底", ""));
        // Pull-down calls subscribe, which resets the presenter to offset 0 and reloads the first
        // page; reaching the end calls loadMore, which asks for the next pageSize items.
        this.recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33615, new Class[0], void.class).isSupported) {
                    return;
                }
                ((HomeShowsContract$Presenter) HomeShowsFragment.this.mPresenter).subscribe();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33616, new Class[0], void.class).isSupported) {
                    return;
                }
                ((HomeShowsContract$Presenter) HomeShowsFragment.this.mPresenter).loadMore();
            }
        });
        return view;
    }

    public void setupGridLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33608, new Class[0], void.class).isSupported) {
            return;
        }
        // Two spans per row, so shows are laid out in pairs; the refresh spinner is tinted with
        // colour c1.
        GridLayoutManager manager = new GridLayoutManager(this.mActivity, 2);
        this.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.mActivity, R.color.c1));
        this.recyclerView.setLayoutManager(manager);
    }

    /**
     * Also stores the new adapter in the adapter field before returning it, so the caller's
     * assignment sets the same object again.
     */
    public CommonRecyclerAdapter<HomeShowModule.HomeSingleShow> createAdapter(List<HomeShowModule.HomeSingleShow> datas, final int showType, final long lastTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{datas, new Integer(showType), new Long(lastTime)}, this, changeQuickRedirect, false, 33609, new Class[]{List.class, int.class, long.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        this.adapter = new CommonRecyclerAdapter<HomeShowModule.HomeSingleShow>(datas) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomeShowModule.HomeSingleShow> createViewHolder(int viewType) {
                PatchProxyResult result1 = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33617, new Class[]{int.class}, BaseViewHolder.class);
                if (result1.isSupported) {
                    return (BaseViewHolder) result1.result;
                }
                // All rows use one view type, and each holder gets the showType and lastTime that
                // were captured when the adapter was built.
                return new HomeWorkVH.HomeVideoSingleShowVH(showType, lastTime);
            }
        };
        this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33618, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Looks the item up by the clicked position in the presenter's list and skips the
                // launch when the list or that entry is null. Otherwise the show_id goes to the
                // dub provider, and the Intent it returns is started from the host activity.
                if (((HomeShowsContract$Presenter) HomeShowsFragment.this.mPresenter).getShows() != null && ((HomeShowsContract$Presenter) HomeShowsFragment.this.mPresenter).getShows().get(position) != null) {
                    HomeShowsFragment.this.mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openShow(HomeShowsFragment.this.mActivity, ((HomeShowModule.HomeSingleShow) ((HomeShowsContract$Presenter) HomeShowsFragment.this.mPresenter).getShows().get(position)).show_id));
                }
            }
        });
        return this.adapter;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33614, new Class[0], void.class).isSupported) {
            return;
        }
        // The loading, empty and error states are drawn only by the placeholder; the list itself
        // is left as it is.
        this.placeHolderView.showLoading();
    }

    @Override
    public void showList(boolean more) {
        if (PatchProxy.proxy(new Object[]{new Byte(more ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33611, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The flag goes on to the list unchanged. The presenter passes true whenever it has stored
        // a page, and false when a further page comes back null or empty.
        this.placeHolderView.hide();
        this.recyclerView.showList(more);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33612, new Class[0], void.class).isSupported) {
            return;
        }
        this.placeHolderView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33613, new Class[0], void.class).isSupported) {
            return;
        }
        this.placeHolderView.showError();
    }
}
