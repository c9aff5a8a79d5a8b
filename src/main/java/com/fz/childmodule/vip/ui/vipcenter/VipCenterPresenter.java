/*
 * Drives the member-center screen: loadData fetches the module list, package lists,
 * monthly-payment info, coupon count and ads in one zipped request and hands the modules to the
 * view, and later calls edit that shared module list in place and push it back. The current tab
 * lives in vipType, with 1 meaning SVIP; switchVipType, selectPackage, isItemVisible and the
 * tracking calls all branch on it. switchVipType does nothing until the module data has been
 * filled. Each click or page-open handler builds a map tagged with page source and page status and
 * sends it through the shared track provider. Methods guarded by PatchProxy return the redirect's
 * result early whenever it reports the call as supported.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.FZCouponNum;
import com.fz.childmodule.vip.data.javabean.MemberIndexEntity;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.childmodule.vip.ui.presenter.VipBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function7;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCenterPresenter extends VipBasePresenter implements IVipCenterContract.IPresenter {
    /**
     * Redirect consulted by PatchProxy at the top of the guarded methods; when it supports a call,
     * its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by the loadData combiner; an is_monthly value of "0" makes onNext show the monthly
     * hint.
     */
    public WeChatMoonInfo weChatMoonInfo;
    /**
     * Same view the constructor passes to super, kept with the contract type so showVipText and
     * showMonthlyHint need no cast.
     */
    public IVipCenterContract.IView view;
    /**
     * 1 is SVIP and 0 is normal; subscribe and trackCenterClick report any value other than 1 as
     * vip, and selectPackage ignores values other than 0 and 1.
     */
    public int vipType;
    /**
     * Sent as page_from with the page-open, center-click and buy-click events; trackRightsClick
     * leaves it out.
     */
    public String pageFrom;
    public boolean svipOnly;
    public String memberTitle;
    public String packageTitle;
    /**
     * Written by the loadData combiner from the coupon-count response.
     */
    public FZCouponNum couponNum;
    public List<VipPackageInfo> normalPackages;
    public List<VipPackageInfo> svipPackages;
    public List<VipAdBean> vipAds = new ArrayList<>();
    public List<VipAdBean> afterBuyAds = new ArrayList<>();
    /**
     * Keyed by package id; holds the first ad returned for a package so loadPackageAd skips the
     * request on later calls. Empty results are never stored.
     */
    public Map<String,VipAdBean> packageAdCache = new HashMap<>();

    /**
     * Binds the view back to this presenter through setPresenter, then keeps the tab, page source
     * and SVIP-only flag.
     */
    public VipCenterPresenter(IVipCenterContract.IView iView, int vipType, String pageFrom, boolean svipOnly) {
        super(iView);
        iView.setPresenter(this);
        this.view = iView;
        this.vipType = vipType;
        this.pageFrom = pageFrom;
        this.svipOnly = svipOnly;
    }

    @Override
    public void subscribe() {
       // Records the page-open event on each subscribe; only vipType 1 is reported as SVIP.
       if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,26580,new Class[0],Void.TYPE).isSupported){
           return;
       }
        boolean isSvip = true;
        if (vipType != 1) {
            isSvip = false;
        }
        trackCenterOpen(pageFrom, isSvip);
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,26582,new Class[0],Context.class);
        if (result.isSupported){
            return (Context) result.result;
        }
        // Same view reference loadData uses to build the two package requests.
        return viewControl.getContext();
    }

    @Override
    public int getVipType() {
        return this.vipType;
    }

    @Override
    public List<VipPackageInfo> getNormalPackages() {
        return normalPackages;
    }

    @Override
    public List<VipPackageInfo> getSvipPackages() {
        return svipPackages;
    }

    @Override
    public String getPackageTitle() {
        return packageTitle;
    }

    @Override
    public WeChatMoonInfo getWeChatMoonInfo() {
        return weChatMoonInfo;
    }

    @Override
    public void switchVipType(int vipType) {
        if(PatchProxy.proxy(new Object[]{vipType},this,changeQuickRedirect,false,26583,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // No effect when the tab is unchanged or no module data is loaded; vipType only changes
        // inside the inner block, so a switch made before the data arrives is dropped.
        if (this.vipType != vipType && viewControl != null) {
            if (FZUtils.isNotEmptyList((List) data) && viewControl != null) {
                // Positions 0 and 1 are taken as the tab header and the package module, so the
                // module list must hold at least two items.
                VipModuleDataItem vipTypeData = (VipModuleDataItem) data.get(0);
                this.vipType = vipType;
                vipTypeData.mVipShowIndex = vipType;
                data.set(0, vipTypeData);
                VipModuleDataItem packageData = (VipModuleDataItem) data.get(1);
                // Example: switching from 0 to 1 puts svipPackages into module 1 and sets both
                // show indexes to 1; any type other than 0 gets the SVIP list.
                packageData.mVipPackageList = this.vipType == 0? normalPackages: svipPackages;
                packageData.mVipShowIndex = vipType;
                data.set(1, packageData);
                // vip_info is optional; when present, its SVIP privilege section follows the new
                // tab and its index is looked up again to write it back.
                VipModuleDataItem vipInfoData = findModuleByName("vip_info");
                if (vipInfoData != null) {
                    vipInfoData.showSvipPrivilege = vipType == 1;
                    data.set(findModuleIndex("vip_info"), vipInfoData);
                }
                // The whole list is redrawn through showData, not showModules.
                viewControl.showData(data);
            }
        }
    }

    /**
     * Linear scan returning the first module whose name equals the argument, or null; every module
     * must carry a non-null name, since equals is called on it.
     */
    private VipModuleDataItem findModuleByName(String module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module},this,changeQuickRedirect,false,26591,new Class[]{String.class},VipModuleDataItem.class);
        if (result.isSupported) {
            return (VipModuleDataItem) result.result;
        }
        for (VipModuleDataItem item : data) {
            if (item.getModule().equals(module)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan as findModuleByName but returns the position, or -1 when absent; a list whose
     * third item is vip_info gives 2.
     */
    private int findModuleIndex(String module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module},this,changeQuickRedirect,false,26592,new Class[]{String.class},Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int index = 0;
        for (VipModuleDataItem item : data) {
            if (item.getModule().equals(module)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public boolean isItemVisible(VipModuleDataItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,26584,new Class[]{VipModuleDataItem.class},Boolean.TYPE);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // Only the normal tab hides modules flagged is_svip 1; on the SVIP tab, or any other type,
        // every module stays visible. Example: vipType 0 with is_svip 1 logs the title and returns
        // false.
        if(vipType == 0 && item.is_svip == 1){
            FZLogger.debug("VipCenterPresenter", "屏蔽" + item.getTitle());
            return false;
        }
        return true;
    }

    @Override
    public void selectPackage(int index) {
        if(PatchProxy.proxy(new Object[]{index},this,changeQuickRedirect,false,26585,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // Marks just the package at index as selected and clears the rest; an index outside the
        // list leaves none selected.
        if (vipType == 0) {
            for (int i = 0; i < normalPackages.size(); i++) {
                VipPackageInfo packageInfo = normalPackages.get(i);
                packageInfo.isSelected = i == index;
                normalPackages.set(i, packageInfo);
            }
        } else if (vipType == 1) {
            // selectYear ends true only when the chosen SVIP package is a year card.
            boolean selectYear = false;
            for (int i = 0; i < svipPackages.size(); i++) {
                VipPackageInfo packageInfo = svipPackages.get(i);
                packageInfo.isSelected = i == index;
                svipPackages.set(i, packageInfo);
                if (packageInfo.isSelected && packageInfo.isSvipYearCard()) {
                    selectYear = true;
                }
            }
            // Every module gets the same flag, so choosing a non-year SVIP package hides the
            // year-card parts on all of them; only this branch pushes the modules back to the
            // view.
            for (VipModuleDataItem item : data) {
                item.isHideSvipYear = !selectYear;
            }
            ((IVipCenterContract.IView) viewControl).showModules(data);
        }
    }

    @Override
    public void trackCenterClick(String clickLocation) {
        if(PatchProxy.proxy(new Object[]{clickLocation},this,changeQuickRedirect,false,26610,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        // page_status follows the current tab here, whereas trackClickWithStatus takes it from its
        // belongToKit argument.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page_from", pageFrom);
        hashMap.put("page_status", vipType == 1? "svip" :"vip");
        hashMap.put("click_location", clickLocation);
        VipProviderManager.getInstance().mTrackProvider.track("member_center_click",hashMap);
    }


    @Override
    public void trackClickWithStatus(String clickLocation, String status,boolean belongToKit) {
        // Boolean arguments reach PatchProxy as bytes, 1 for true and 0 for false.
        if(PatchProxy.proxy(new Object[]{clickLocation,status,belongToKit?belongToKit?(byte)1:(byte)0:(byte)0},this,changeQuickRedirect,false,26598,new Class[]{String.class,String.class,Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("click_location", clickLocation);
        if (belongToKit) {
            hashMap.put("page_status","svip");
        }else {
            hashMap.put("page_status","vip");
        }
        hashMap.put("page_from",pageFrom);
        VipProviderManager.getInstance().mTrackProvider.track("member_center_click",hashMap);
    }

    @Override
    public void trackBuyClick(boolean isSvip) {
        if(PatchProxy.proxy(new Object[]{isSvip?isSvip?(byte) 1:(byte)0:(byte)0},this,changeQuickRedirect,false,26594,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        // getUser's result is dereferenced below, so a user must be available. On the SVIP button
        // a general VIP gets the upgrade label, an SVIP the renew label and anyone else the open
        // label; on the normal button any VIP gets renew and others get open.
        HashMap<String, Object> map = new HashMap<>();
        User user = VipProviderManager.getInstance().mLoginProvider.getUser();
        map.put("page_status", isSvip?"svip":"vip");
        if (isSvip) {
            if (user.isGeneralVip()) {
                map.put("click_location","升级");
            }else if(user.isSVip()){
                map.put("click_location","续费");
            }else{
                map.put("click_location","开通");
            }
        } else {
            if (user.isVip()) {
                map.put("click_location","续费");
            }else{
                map.put("click_location","开通");
            }
        }
        map.put("page_from",pageFrom);
        VipProviderManager.getInstance().mTrackProvider.track("member_center_click",map);
    }

    @Override
    public void trackRightsClick(String clickLocation) {
        if(PatchProxy.proxy(new Object[]{clickLocation},this,changeQuickRedirect,false,26597,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        // Uses its own event name and carries only click_location, with no page_from or page
        // status.
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_location",clickLocation);
        VipProviderManager.getInstance().mTrackProvider.track("member_center_rights_click",map);
    }

    /**
     * Called only from subscribe, with belongToKit true exactly when vipType is 1; sends the
     * browse event rather than a click.
     */
    private void trackCenterOpen(String pageFrom, boolean belongToKit) {
        if(PatchProxy.proxy(new Object[]{pageFrom,belongToKit?(byte)1:(byte)0},this,changeQuickRedirect,false,26609,new Class[]{String.class, Boolean.TYPE},Void.TYPE).isSupported){
           return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_from",pageFrom);
        map.put("page_status",belongToKit?"svip":"vip");
        VipProviderManager.getInstance().mTrackProvider.track("member_center_browse",map);
    }

    @Override
    public void loadAfterBuyAd(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,26611,new Class[0],Void.TYPE).isSupported){
           return;
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // only the first ad's picture and link reach the view; an empty list shows nothing.
        netApi.getAdvert("vip_after_buy_ad").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<FZResponse<List<VipAdBean>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FZResponse<List<VipAdBean>> listFZResponse) {
                        if(PatchProxy.proxy(new Object[]{listFZResponse},this, changeQuickRedirect,false,26626,new Class[]{FZResponse.class},Void.TYPE).isSupported){
                            return;
                        }
                        List<VipAdBean> adList = listFZResponse.data;
                        if(FZUtils.isNotEmptyList(adList)){
                            VipAdBean vipAdBean = adList.get(0);
                            ((IVipCenterContract.IView) viewControl).showAfterBuyAd(vipAdBean.pic, vipAdBean.url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMemberIndex(String vipType) {
       if(PatchProxy.proxy(new Object[]{vipType},this,changeQuickRedirect,false,26590,new Class[]{String.class},Void.TYPE).isSupported) {
           return;
       }
        // An empty type string sends no request.
        if (FZUtils.isEmptyString(vipType)) {
            return;
        }
        // Added to disposables, so the base class can dispose this request with its other
        // subscriptions.
        disposables.add(FZNetBaseSubscription.subscribe(netApi.getMemberIndex(vipType), new FZNetBaseSubscriber<FZResponse<MemberIndexEntity>>() {
            @Override
            public void onSuccess(FZResponse<MemberIndexEntity> memberIndexResponse) {
                if(PatchProxy.proxy(new Object[]{memberIndexResponse},this,changeQuickRedirect,false,26622,new Class[]{FZResponse.class},Void.TYPE).isSupported){
                    return;
                }
                MemberIndexEntity entity = memberIndexResponse.data;
                // Shown through the contract-typed view; onFail leaves the current text as it is.
                view.showVipText(entity.getVipText());
            }

            @Override
            public void onFail(String msg) {
            }
        }));
    }

    @Override
    public FZCouponNum getCouponNum() {
        return couponNum;
    }

    /**
     * showTab runs before any request starts, so the tab matches vipType while the data loads.
     */
    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,26581,new Class[0],Void.TYPE).isSupported){
        return;
    }
        ((IVipCenterContract.IView) viewControl).showTab(vipType);
        // zip waits for all seven requests and fails as a whole if any one fails, so any single
        // error goes to onError.
        Observable<FZResponse<List<VipModuleDataItem>>> dataObservable = netApi.getVipIndex("vip_buy");
        // The same package request is made twice, with false for the normal list and true for the
        // SVIP list.
        Observable<FZResponse<VipPackageWrapper>> normalPackageObservable = netApi.getVipPackages(viewControl.getContext(),false);
        Observable<FZResponse<VipPackageWrapper>> svipPackageObservable = netApi.getVipPackages(viewControl.getContext(),true);
        // Monthly-payment info, the vip_center ad list, the coupon count and the vip_pop ad list
        // make up the other four inputs.
        Observable<FZResponse<WeChatMoonInfo>> weChatMoonObservable = netApi.getWeChatMoonInfo();
        Observable<FZResponse<List<VipAdBean>>> vipAdObservable = netApi.getAdvert("vip_center");
        Observable<FZResponse<FZCouponNum>> couponNumObservable = netApi.getCouponNum();
        Observable<FZResponse<List<VipAdBean>>> vipAdPopObservable = netApi.getAdvert("vip_pop");
        // The combiner writes weChatMoonInfo and couponNum before returning the module list, and
        // onNext runs only after that on the main thread, so the monthly check reads the value
        // from this load.
        Observable.zip(dataObservable, normalPackageObservable, svipPackageObservable,
                weChatMoonObservable,vipAdObservable,couponNumObservable,vipAdPopObservable,new Function7<FZResponse<List<VipModuleDataItem>>, FZResponse<VipPackageWrapper>, FZResponse<VipPackageWrapper>, FZResponse<WeChatMoonInfo>,FZResponse<List<VipAdBean>>,FZResponse<FZCouponNum>,FZResponse<List<VipAdBean>>, List<VipModuleDataItem>>() {

            @Override
            public List<VipModuleDataItem> apply(FZResponse<List<VipModuleDataItem>> vipDataListResponse, FZResponse<VipPackageWrapper> normalPackageWrapperResponse, FZResponse<VipPackageWrapper> svipPackageWrapperResponse,
                                                 FZResponse<WeChatMoonInfo> weChatMoonInfoResponse,FZResponse<List<VipAdBean>> vipBottomAdListResponse,FZResponse<FZCouponNum> couponNumResponse,FZResponse<List<VipAdBean>> vipPopAdListResponse) throws Exception {
                // A null data field leaves weChatMoonInfo null, which onNext treats as no hint.
                weChatMoonInfo = weChatMoonInfoResponse.data;
                couponNum = couponNumResponse.data;
                // This list goes to showData in onNext and becomes the module data that
                // switchVipType and selectPackage later edit in place.
                return vipDataListResponse.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<VipModuleDataItem>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<VipModuleDataItem> modulesList) {
                        if(PatchProxy.proxy(new Object[]{modulesList},this,changeQuickRedirect,false,26616,new Class[]{List.class},Void.TYPE).isSupported){
                            return;
                        }
                        // showData runs first so the hint is shown over the loaded page.
                        showData(modulesList);
                        // The hint needs both a moon-info response and is_monthly "0"; a null
                        // response or any other value shows none.
                        if (weChatMoonInfo != null && "0".equals(weChatMoonInfo.is_monthly)) {//是否使用过月付费
                            view.showMonthlyHint();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,26617,new Class[]{Throwable.class},Void.TYPE).isSupported){
                            return;
                        }
                        // Handed to the presenter's own onError from the base class instead of
                        // being handled in this observer.
                        VipCenterPresenter.this.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<VipAdBean> getVipAds() {
        return vipAds;
    }

    @Override
    public void loadPackageAd(final VipPackageInfo packageInfo) {
        if(PatchProxy.proxy(new Object[]{packageInfo},this,changeQuickRedirect,false,26593,new Class[]{VipPackageInfo.class},Void.TYPE).isSupported){
            return;
        }
        // A cache hit shows the stored ad at once and makes no request; the second call for the
        // same package id is served from packageAdCache.
        final VipAdBean cachedAd = packageAdCache.get(packageInfo.getPackageId());
        if(cachedAd != null){
            ( (IVipCenterContract.IView)viewControl).showPackageAd(cachedAd,packageInfo);
        }else{
            // A miss asks for vip_center_first ads for this package id, run on io and delivered on
            // the main thread.
            netApi.getAdvert("vip_center_first",packageInfo.getPackageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FZResponse<List<VipAdBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(FZResponse<List<VipAdBean>> listFZResponse) {
                            if(PatchProxy.proxy(new Object[]{listFZResponse},this, changeQuickRedirect,false,26623,new Class[]{FZResponse.class},Void.TYPE).isSupported){
                                return;
                            }
                            List<VipAdBean> ads = listFZResponse.data;
                            // Only a non-empty result is cached, so a package whose ads came back
                            // empty or failed is requested again on its next call.
                            if(FZUtils.isNotEmptyList(ads)){
                                VipAdBean ad = ads.get(0);
                                ((IVipCenterContract.IView)viewControl).showPackageAd(ad,packageInfo);
                                packageAdCache.put(packageInfo.getPackageId(),ad);
                            }else{
                                ((IVipCenterContract.IView)viewControl).showPackageFallback(packageInfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,26624,new Class[]{Throwable.class},Void.TYPE).isSupported){
                                return;
                            }
                            ((IVipCenterContract.IView)viewControl).showPackageFallback(packageInfo);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
