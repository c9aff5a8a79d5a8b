/*
 * Generic list fragment built on FZBaseRecyclerFragment. After the base builds the swipe-refresh
 * list, setupList attaches a CommonRecyclerAdapter built from the presenter's data list, a
 * vertical LinearLayoutManager and the listeners. Pull-to-refresh goes to onRefresh, which asks
 * the presenter to refresh. Load-more callbacks go straight to the presenter's loadMore.
 * Subclasses supply the row holder and click handling, and long press is optional. The presenter
 * must be set before onCreateView, because setupList reads its data list then.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class FZListDataFragment<P extends FZListDataContract.Presenter<D>, D> extends FZBaseRecyclerFragment<P> implements FZListDataContract.View<P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in setupList each time the view is built; null before the first onCreateView.
     */
    public CommonRecyclerAdapter<D> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4462, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4462, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // super must run first because it creates swipeRefreshView, which setupList configures.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupList();
        return view;
    }

    public void setupList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4465, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4465, new Class[0], Void.TYPE);
            return;
        }
        // A separate patch can supply the adapter in place of the anonymous one built below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4463, new Class[0], CommonRecyclerAdapter.class)) {
            adapter = (CommonRecyclerAdapter<D>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4463, new Class[0], CommonRecyclerAdapter.class);
        } else {
            // Built from mPresenter.getDataList(), so a null mPresenter here throws
            // NullPointerException.
            adapter = new CommonRecyclerAdapter<D>(mPresenter.getDataList()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 4467, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                        return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 4467, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    } else {
                        return createItemViewHolder();
                    }
                }
            };
        }
        swipeRefreshView.getSwipeRefreshLayout().setColorSchemeResources(R.color.c1);
        swipeRefreshView.setLayoutManager(onCreateLayoutManager());
        swipeRefreshView.setAdapter(adapter);
        // Refresh is routed through the overridable onRefresh. Load-more calls mPresenter.loadMore
        // directly, so no method here can be overridden to change it.
        swipeRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4468, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4468, new Class[0], Void.TYPE);
                } else {
                    FZListDataFragment.this.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4469, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4469, new Class[0], Void.TYPE);
                } else {
                    mPresenter.loadMore();
                }
            }
        });

        // Clicks are forwarded with the adapter position to the abstract onItemClick.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.isSupport(new Object[]{itemView, position}, this, changeQuickRedirect, false, 4470, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 4470, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                } else {
                    FZListDataFragment.this.onItemClick(itemView, position);
                }
            }
        });

        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(View itemView, int position) {
                if (PatchProxy.isSupport(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 4471, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 4471, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
                } else {
                    return FZListDataFragment.this.onItemLongClick(itemView, position);
                }
            }
        });
    }

    /**
     * A LinearLayoutManager built with only a context lays rows out vertically; mActivity is an
     * inherited field.
     */
    private RecyclerView.LayoutManager onCreateLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4464, new Class[0], RecyclerView.LayoutManager.class)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4464, new Class[0], RecyclerView.LayoutManager.class);
        } else {
            return new LinearLayoutManager(mActivity);
        }
    }

    /**
     * 创建viewholder
     */
    public abstract BaseViewHolder<D> createItemViewHolder();

    /**
     * item 点击
     */
    public abstract void onItemClick(View view, int position);

    /**
     * item 长按
     */
    public boolean onItemLongClick(View view, int position) {
        // By default the long press is left unhandled; subclasses return true when they consume
        // it.
        return false;
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // Runs on each pull-to-refresh through the listener set in setupList; by default it only
        // asks the presenter to refresh.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4466, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4466, new Class[0], Void.TYPE);
        } else {
            mPresenter.refresh();
        }
    }
}
