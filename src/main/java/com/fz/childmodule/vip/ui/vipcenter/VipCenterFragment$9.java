/*
 * Recycler adapter for the VIP center's module list. getItemViewType reads each module from the
 * presenter's data and maps visible ones to a type code. createViewHolder turns that code into a
 * holder and wires its callbacks back into the fragment and its presenter. The package and
 * privilege holders are also stored on the fragment, so later view calls and the floating open bar
 * can reach them. Any code without a case, including -1, falls to UnKnowVH.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipAdSlideVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipFuncWayVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipHelpVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipOtherWayVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipPackageVH;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipRePrivilegeVH;
import com.fz.childmodule.vip.vh.UnKnowVH;
import android.app.Activity;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipCenterFragment$9 extends CommonRecyclerAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; the callbacks read its presenter and activity through its static accessors
     * and write its shared public fields.
     */
    public final VipCenterFragment fragment;
    public VipCenterFragment$9(VipCenterFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public BaseViewHolder createViewHolder(int type) {
        BaseViewHolder vh;
        // Robust redirect: a supported replacement returns the holder and the switch below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 26567, new Class[]{int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        switch (type) {
            case 1:
                vh = new VipAdSlideVH(new VipAdSlideVH.VipAdClickListener() {
                });
                break;
            case 6:
                // Kept on the fragment so the privilege row can be reached after creation. The
                // fragment's tabIndex is read only once, when this holder is built.
                fragment.privilegeVH = new VipRePrivilegeVH("", fragment.tabIndex, new VipRePrivilegeVH.Callback() {
                    // A privilege click is reported to the presenter as a rights click, carrying
                    // the clicked content.
                    @Override
                    public void onPrivilegeClick(int position, String clickContent) {
                        if (PatchProxy.proxy(new Object[]{new Integer(position), clickContent}, this, changeQuickRedirect, false, 26574, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForSvip(fragment)).trackRightsClick(clickContent);
                    }
                });
                vh = fragment.privilegeVH;
                break;
            case 8:
                // Stored on the fragment because showPackageFallback later calls its openMoon, so
                // the package row must be created before that view call arrives. The package title
                // is read from the presenter once, at creation.
                fragment.packageVH = new VipPackageVH(new VipPackageVH.Callback() {
                    /** The floating open button shows the chosen package's button text and buys it. */
                    @Override
                    public void checkButtonText(String buttonText, VipPackageInfo packageInfo) {
                        // The chosen package is kept so that a tap on the floating open bar acts
                        // on this same package. The text update is skipped while openVipText is
                        // unbound.
                        fragment.packageInfo = packageInfo;
                        if (fragment.openVipText != null) {
                            fragment.openVipText.setText(buttonText);
                        }
                    }

                    @Override
                    public void setSelectedPackageInfo(int position) {
                        ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForPackage(fragment)).selectPackage(position);
                    }

                    /** A package with an activity first offers the activity in a dialog. */
                    @Override
                    public void onClickShowActivityDialog(VipPackageInfo packageInfo, String packageId, boolean isSvip, String pageSource) {
                        // Forwards to the fragment's static helper, which shows DialogVipActivity.
                        // packageId travels as its extra argument and comes back as the package to
                        // buy if the activity is declined.
                        VipCenterFragment.showActivityDialog(fragment, packageInfo, pageSource, isSvip, packageId);
                    }

                    /** Buys the package through the pay module (which answers unpaid without a payment service). */
                    @Override
                    public void onClickExchange(boolean isSvip, String packageId, String pageSource) {
                        // The SVIP flag and page source come from the row, and the jump source
                        // comes from the fragment.
                        VipProviderManager.getInstance().mCommonPayProvider.toPayVip(VipCenterFragment.getActivityForCallback(fragment), packageId, isSvip, pageSource, fragment.getJumpFrom());
                    }

                    @Override
                    public void track(boolean isSvip) {
                        ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForPackage(fragment)).trackBuyClick(isSvip);
                    }

                    /** Once the package row has scrolled past pos, the floating open bar shows. */
                    @Override
                    public void setVipOpenPos(int pos) {
                        // The fragment's scroll listener compares scrollY against this value;
                        // while it stays 0, the bar is never toggled.
                        fragment.scrollThreshold = pos;
                    }

                    // Tracks the action together with the current SVIP status, as isSvipSubscribed
                    // reports it.
                    public void onAction(String action) {
                        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 26573, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForPackage(fragment)).trackClickWithStatus(action, "", VipCenterFragment.isSvipSubscribed(fragment));
                    }
                }, ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForPackage(fragment)).getPackageTitle());
                vh = fragment.packageVH;
                break;
            case 20:
                // The help row gets the presenter's WeChat info, read once when the holder is
                // built; its clicks are tracked with the SVIP status.
                vh = new VipHelpVH(((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForHelp(fragment)).getWeChatMoonInfo(), new VipHelpVH.Callback() {
                    @Override
                    public void beforeStart(String content) {
                        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 26575, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForHelpClick(fragment)).trackClickWithStatus(content, "", VipCenterFragment.isSvipSubscribed(fragment));
                    }
                });
                break;
            case 21:
                vh = new VipOtherWayVH(new VipOtherWayVH.Callback() {
                    /** Opens the redeem-code screen of the mine module. */
                    @Override
                    public void startRedeemCode() {
                        // The intent comes from the mine provider and is started from the
                        // fragment's activity.
                        Activity activity = VipCenterFragment.getActivityForCallback(fragment);
                        activity.startActivity(VipProviderManager.getInstance().mMineProvider.createMineIntent(activity));
                    }

                    @Override
                    public void beforeStart(String content) {
                        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 26577, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForOther(fragment)).trackClickWithStatus(content, "", VipCenterFragment.isSvipSubscribed(fragment));
                    }
                });
                break;
            case 22:
                vh = new VipFuncWayVH(new VipFuncWayVH.Callback() {
                    @Override
                    public void trackClickWithStatus(String content) {

                    }
                }, ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForTab(fragment)).getWeChatMoonInfo());
                break;
            default:
                vh = new UnKnowVH();
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 26566, new Class[]{int.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // The position indexes the presenter's list, not the adapter's own copy, so the two lists
        // must line up position for position.
        VipModuleDataItem item = ((IVipCenterContract.IPresenter) VipCenterFragment.getPresenterForAdapter(fragment)).getData().get(position);
        //不可见的模块
        if (!((IVipCenterContract.IPresenter) fragment.mPresenter).isItemVisible(item)) {
            // Hidden modules get -1, which createViewHolder sends to the default UnKnowVH.
            return -1;
        }
        // Example: a visible package_info item gives 8, so createViewHolder builds a VipPackageVH.
        // A module not listed here also gives -1.
        switch (item.getModule()) {
            case "vip":
                return 1;
            case "vip_info":
                return 6;
            case "package_info":
                return 8;
            case "vip_modules":
                return 22;
        }
        return -1;
    }
}
