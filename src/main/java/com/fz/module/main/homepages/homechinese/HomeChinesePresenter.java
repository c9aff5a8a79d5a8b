/*
 * Presenter for the Chinese-subject tab. It keeps HomeMainPresenter's loading flow and swaps only
 * the data sources: the whole page list comes from homeModel.getHomeChinese and a single module
 * from getModuleChinese, with "语文" as the show location. Each override first lets a hot-fix patch
 * answer the call through PatchProxy and returns that result when it is supported.
 */
package com.fz.module.main.homepages.homechinese;

import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.HomeTabFragment;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.homepages.homemain.HomeMainContract;
import com.fz.module.main.homepages.homemain.HomeMainPresenter;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * desc :      语文
 */
public class HomeChinesePresenter extends HomeMainPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HomeChinesePresenter(HomeMainContract.View view, HomeTabFragment homeTabFragment) {
        // Passes both arguments to the parent unchanged; this class adds no state of its own.
        super(view, homeTabFragment);
    }

    @Override
    public Observable<FZResponse<List<FZHomeWrapper>>> getHomeObservable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33009, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return homeModel.getHomeChinese();
    }

    @Override
    public Observable<FZResponse<FZHomeWrapper>> getModuleObservable(String moduleId, String moduleType, String extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{moduleId, moduleType, extra}, this, changeQuickRedirect, false, 33010, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // moduleId, moduleType and extra are forwarded as given, with no null or empty checks
        // here.
        return homeModel.getModuleChinese(moduleId, moduleType, extra);
    }

    @Override
    public String getShowLocation() {
        return "语文";
    }
}
