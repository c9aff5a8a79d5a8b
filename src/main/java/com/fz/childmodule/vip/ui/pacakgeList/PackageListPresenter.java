package com.fz.childmodule.vip.ui.pacakgeList;

import android.content.Context;

import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the VIP and then the SVIP packages into one list; the list has a single page.
 */
public class PackageListPresenter extends ListDataPresenter<PackageListContact.View, VipPackage> implements PackageListContact.Presenter {

    public Context mContext;
    public VipNetApi mNetApi;
    public String mSource;
    public String mExtra;
    public CompositeDisposable mSubscriptions = new CompositeDisposable();

    public PackageListPresenter(PackageListContact.View view, Context context, VipNetApi netApi, String source, String extra) {
        super(view);
        mContext = context;
        mNetApi = netApi;
        mSource = source;
        mExtra = extra;
    }

    @Override
    public String getSource() {
        return mSource;
    }

    @Override
    public String getExtra() {
        return mExtra;
    }

    @Override
    public void loadData() {
        if (offset > 0) {
            mView.showList(false);
            return;
        }
        dataList.clear();
        loadPackages(false);
    }

    public void loadPackages(final boolean isSvip) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mNetApi.getVipPackages(mContext, isSvip),
                new FZNetBaseSubscriber<FZResponse<VipPackageWrapper>>() {
                    @Override
                    public void onSuccess(FZResponse<VipPackageWrapper> response) {
                        super.onSuccess(response);
                        if (response.data != null && response.data.package_list != null) {
                            for (VipPackageInfo info : response.data.package_list) {
                                dataList.add(VipPackage.from(info, isSvip));
                            }
                        }
                        if (!isSvip) {
                            loadPackages(true);
                        } else if (dataList.isEmpty()) {
                            mView.showEmpty();
                        } else {
                            mView.showList(false);
                        }
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        mView.showError();
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}
