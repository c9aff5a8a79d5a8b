/*
 * Callbacks the presenter uses to update the member-center screen: the module list, the chosen
 * tab, the VIP text, the monthly-payment hint, and the ads shown after buying and for each
 * package.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface IVipCenterContract$IView extends IBaseView<com.fz.childmodule.vip.ui.vipcenter.IVipCenterContract$IPresenter>, ISimpleViewControl<List<VipModuleDataItem>> {
    void showAfterBuyAd(String pic, String url);

    void showModules(List<VipModuleDataItem> modules);

    void showMonthlyHint();

    void showPackageAd(VipAdBean ad, VipPackageInfo packageInfo);

    /**
     * Shown when a package has no ad or its ad request fails.
     */
    void showPackageFallback(VipPackageInfo packageInfo);

    void showVipText(String vipText);

    void showTab(int vipType);
}
