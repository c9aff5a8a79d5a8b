/*
 * Connects a refreshable recycler list to a list presenter. The adapter is built over the
 * presenter's data list. Pull-to-refresh and load-more are passed to the presenter's refresh and
 * loadMore. Item clicks start a VIP payment using the clicked package and the presenter's source
 * and extra values.
 */
package com.fz.lib.base.mvp;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.ui.pacakgeList.PackageListContact;
import com.fz.childmodule.vip.ui.pacakgeList.PackageListFragment;
import com.fz.childmodule.vip.ui.pacakgeList.VipPackage;
import com.fz.childmodule.vip.ui.pacakgeList.VipPackageVH;
import com.fz.lib.base.fragment.RecyclerFragment;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class ListDataFragment<P extends ListDataContract.Presenter<D>, D> extends RecyclerFragment<P> {
    public CommonRecyclerAdapter<D> adapter;

    @Override
    public void initView() {
        super.initView();
        // The presenter must already be set when initView runs, because the adapter takes its data
        // list here. Every view type gets a VipPackageVH.
        adapter = new CommonRecyclerAdapter<D>(mPresenter.getDataList()){
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new VipPackageVH();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Refresh reloads from offset zero. Load-more moves the presenter's offset forward by one
        // page before loading.
        recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Starts the VIP payment for the clicked package
                PackageListFragment fragment = (PackageListFragment) ListDataFragment.this;
                VipPackage item = fragment.adapter.getItem(pos);
                // If getItem returns null for the clicked position, no payment is started.
                if (item != null) {
                    VipProviderManager.getInstance().mCommonPayProvider
                            .toPayVip(fragment.mActivity, item.id, item.type,
                                    ((PackageListContact.Presenter) fragment.mPresenter).getSource(),
                                    ((PackageListContact.Presenter) fragment.mPresenter).getExtra());
                }
            }
        });
        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int pos) {
                // Returning false leaves the long press unhandled by this listener.
                return false;
            }
        });
    }
}
