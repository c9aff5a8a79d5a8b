package com.fz.childmodule.vip.ui.pacakgeList;

import com.fz.lib.base.mvp.ListDataFragment;

/**
 * List of the packages a coupon can be spent on; a click starts paying for the package.
 */
public class PackageListFragment extends ListDataFragment<PackageListContact.Presenter, VipPackage> implements PackageListContact.View {

    @Override
    public void setPresenter(PackageListContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading();
    }

    @Override
    public void showList(boolean hasMore) {
        adapter.notifyDataSetChanged();
        recyclerView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        recyclerView.showEmpty();
    }

    @Override
    public void showError() {
        recyclerView.showError();
    }
}
