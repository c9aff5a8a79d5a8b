/*
 * Contract the member-center view uses to reach its presenter: the getters return state the
 * presenter holds (coupon count, normal and SVIP package lists, monthly-payment info, ads, current
 * type), while the other methods start loads, change the selected package or tab, and record click
 * events.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import com.fz.childmodule.vip.base.ISimplePresenter;
import com.fz.childmodule.vip.data.javabean.FZCouponNum;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;

import java.util.List;

public interface IVipCenterContract$IPresenter extends ISimplePresenter<List<VipModuleDataItem>> {
    FZCouponNum getCouponNum();

    List<VipPackageInfo> getNormalPackages();

    String getPackageTitle();

    void loadAfterBuyAd();

    void loadMemberIndex(String vipType);

    void loadPackageAd(VipPackageInfo packageInfo);

    List<VipAdBean> getVipAds();

    List<VipPackageInfo> getSvipPackages();

    /**
     * True unless the item is an SVIP-only module shown on the normal tab.
     */
    boolean isItemVisible(VipModuleDataItem item);

    int getVipType();

    WeChatMoonInfo getWeChatMoonInfo();

    void selectPackage(int index);

    void switchVipType(int vipType);

    void trackBuyClick(boolean isSvip);

    void trackCenterClick(String clickLocation);

    void trackClickWithStatus(String clickLocation, String status, boolean belongToKit);

    void trackRightsClick(String clickLocation);
}
