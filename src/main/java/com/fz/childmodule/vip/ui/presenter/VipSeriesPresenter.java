/*
 * Pages through the courses of one series, ten per request, and passes each page to the list base
 * class. requestData subscribes to the series request and feeds the returned lists to
 * onDataLoaded. Any failure, whether reported or thrown, ends in showLoadError.
 */
package com.fz.childmodule.vip.ui.presenter;

import android.content.Context;

import com.fz.childmodule.vip.base.MySimpleListPresenter;
import com.fz.childmodule.vip.data.javabean.FZSeriesBean;
import com.fz.childmodule.vip.ui.contract.IVipSeriesContact;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Consumer;

public class VipSeriesPresenter extends MySimpleListPresenter<FZSeriesBean.SingleSeries> implements IVipSeriesContact.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identifies the series and is sent unchanged with every page request.
     */
    public String seriesId;

    public VipSeriesPresenter(IVipSeriesContact.IView view
            , String seriesId) {
        super(view);
        view.setPresenter(this);
        // Ten items per page; requestData reads this field.
        pageSize = 10;
        this.seriesId = seriesId;
    }

    @Override
    public void requestData(int offset, int pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(pageSize)}, this, changeQuickRedirect, false, 26511, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The request uses the fields this.offset and this.pageSize, not the arguments of the same
        // names, so the values held by the superclass decide which page is fetched.
        FZNetBaseSubscription.subscribe(netApi.seriesList(seriesId, this.offset, this.pageSize), new FZNetBaseSubscriber<FZResponse<FZSeriesBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<FZSeriesBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26513, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Only the lists part of the response reaches onDataLoaded; no other field of the
                // series bean is used here.
                VipSeriesPresenter.this.onDataLoaded(response.data.lists);
            }

            @Override
            public void onFail(String fail) {
                if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26514, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(fail);
                // A reported failure runs the subscriber's own handling first, then shows the
                // list's error state.
                VipSeriesPresenter.this.showLoadError();
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26515, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Thrown errors skip the subscriber handling and go straight to the error state.
                VipSeriesPresenter.this.showLoadError();
            }
        });
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26512, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // The context is read from viewControl in the superclass.
        return viewControl.getContext();
    }
}
