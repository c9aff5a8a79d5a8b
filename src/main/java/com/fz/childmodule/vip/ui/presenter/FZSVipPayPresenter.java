/*
 * Inherits every step of FZVipPayPresenter and swaps only the package request for
 * getSvipPackageInfo, built from the host activity's parameters.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.ui.contract.FZVipPayContract;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

public class FZSVipPayPresenter extends FZVipPayPresenter {
    public FZSVipPayPresenter(FZVipPayContract.View view) {
        super(view);
    }

    @Override
    protected Observable<FZResponse<VipPackageWrapper>> requestPayInfo() {
        return mModel.getSvipPackageInfo(buildRequestParams(mView.getHostActivity()));
    }
}
