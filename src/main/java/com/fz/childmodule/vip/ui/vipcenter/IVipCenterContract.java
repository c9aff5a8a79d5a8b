package com.fz.childmodule.vip.ui.vipcenter;

import com.fz.childmodule.vip.base.ISimplePresenter;
import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.data.javabean.FZCouponNum;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.lib.base.mvp.IBaseView;
import java.util.List;

/**
 * Contract pieces of IVipCenterContract gathered as its nested types.
 */
public interface IVipCenterContract {
    /**
     * Contract for the VIP center screen; vipType 0 is the normal VIP tab and 1 is the SVIP tab
     * throughout the presenter.
     */
    public interface IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {
        FZCouponNum getCouponNum();

        List<VipPackageInfo> getNormalPackages();

        String getPackageTitle();

        void loadAfterBuyAd();

        void loadMemberIndex(String vipType);

        void loadPackageAd(VipPackageInfo packageInfo);

        List<VipAdBean> getVipAds();

        List<VipPackageInfo> getSvipPackages();

        boolean isItemVisible(VipModuleDataItem item);

        int getVipType();

        WeChatMoonInfo getWeChatMoonInfo();

        void selectPackage(int index);

        void switchVipType(int vipType);

        void trackBuyClick(boolean isSvip);

        void trackCenterClick(String clickLocation);

        /**
         * belongToKit picks the reported page status, with true giving "svip" and false giving "vip",
         * independent of the current tab.
         */
        void trackClickWithStatus(String clickLocation, String status, boolean belongToKit);

        void trackRightsClick(String clickLocation);
    }

    /**
     * The view receives the module list through showData and gets the extra calls below for ads, hints
     * and tab state.
     */
    public interface IView extends IBaseView<com.fz.childmodule.vip.ui.vipcenter.IVipCenterContract.IPresenter>, ISimpleViewControl<List<VipModuleDataItem>> {
        void showAfterBuyAd(String pic, String url);

        void showModules(List<VipModuleDataItem> modules);

        void showMonthlyHint();

        void showPackageAd(VipAdBean ad, VipPackageInfo packageInfo);

        /**
         * Called when a package has no ad of its own, either because the ad list came back empty or
         * because the request failed.
         */
        void showPackageFallback(VipPackageInfo packageInfo);

        void showVipText(String vipText);

        void showTab(int vipType);
    }
}
