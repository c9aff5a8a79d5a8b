/*
 * Loads the hot-IP series list five items per page and keeps the loaded items in the inherited
 * dataList, which the view redraws after each page. The first page replaces the list and later
 * pages append to it. An empty or null page makes the view hide the list. Each item of a non-empty
 * page sends one exposure tracking event through print.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.data.javabean.FZSeriesBagBean;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.contract.IVipMoreHotIpContract;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class VipHotIpListPresenter extends FZListDataPresenter<IVipMoreHotIpContract.View, VipNetApi, FZSeriesBagBean> implements IVipMoreHotIpContract.Presenter {
    public IVipMoreHotIpContract.View view;
    public VipNetApi api;

    public VipHotIpListPresenter(IVipMoreHotIpContract.View viewControl, VipNetApi netApi) {
        super(viewControl, netApi);
        view = FZUtils.checkNotNull(viewControl);
        api = FZUtils.checkNotNull(netApi);
        view.setPresenter(this);
        // Each request asks the server for five series, replacing the base class's default page
        // size.
        pageSize = 5;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26455, new Class[0], Void.TYPE).isSupported) {return;}
        // The request is added to the inherited subscription set so the base presenter can manage
        // it together with its other requests.
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(api.getHotIpList(pageOffset, pageSize),
                        new FZNetBaseSubscriber<FZResponse<List<FZSeriesBagBean>>>() {
                            @Override
                            public void onSuccess(FZResponse<List<FZSeriesBagBean>> response) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26458, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {return;}
                                super.onSuccess(response);
                                // Clearing only on the first page lets a refresh replace old rows
                                // while paging onward appends.
                                if (isFirstPage()) {
                                    dataList.clear();
                                }
                                // A null or empty page, including an empty later page, calls
                                // showList(false) instead of adding rows.
                                if (response.data != null && !response.data.isEmpty()) {
                                    dataList.addAll(response.data);
                                    print(response.data);
                                    view.updateList();
                                    view.hideProgress();
                                    view.showList(true);
                                } else {
                                    view.showList(false);
                                }
                            }

                            @Override
                            public void onFail(String failString) {
                                if (PatchProxy.proxy(new Object[]{failString}, this, changeQuickRedirect, false, 26459, new Class[]{String.class}, Void.TYPE).isSupported) {return;}
                                // Failure handling is left entirely to the base subscriber.
                                super.onFail(failString);
                            }
                        }));
    }

    /**
     * Shared by every PatchProxy.proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26454, new Class[0], Void.TYPE).isSupported) {return;}
        // The base subscribe runs first, then the view shows its loading state.
        super.subscribe();
        view.showLoading();
    }

    /**
     * 设置埋点数据
     *
     * @param dataList
     */
    private void print(List<FZSeriesBagBean> dataList) {
        if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 26456, new Class[]{List.class}, Void.TYPE).isSupported) {return;}
        // Sends one tracking event per series in the page just loaded, with the series id, its
        // title and the exposure label under the key nterbehavior, all filed under
        // member_series_theme_list.
        for (int i = 0; i < dataList.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("series_course_id", dataList.get(i).id);
            map.put("series_course_title", dataList.get(i).title);
            map.put("nterbehavior", "曝光");
            TrackDotUtil.track(map, "member_series_theme_list");
        }
    }
}
