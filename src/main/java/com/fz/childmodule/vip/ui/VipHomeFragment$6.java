/*
 * Main adapter for the VIP page list, made by VipHomeFragment.createAdapter. getItemViewType reads
 * the presenter's data list by position and turns each item's module string into a view type.
 * createViewHolder then builds the matching view holder, and the callbacks in those holders lead
 * back to presenter methods such as updateModuleData, loadSimpleCourses, loadBlueCourse and
 * receiveCoupon. Ad view holders are also added to the fragment's adVHList, so that onDestroyView
 * can release them.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import com.fz.childmodule.vip.ui.contract.IVipHomeContract;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipAvatarFrameVH;
import com.fz.childmodule.vip.vh.AbsVipHomeAlbumVH;
import com.fz.childmodule.vip.vh.FZHotIpVH;
import com.fz.childmodule.vip.vh.UnKnowVH;
import com.fz.childmodule.vip.vh.VipCenterActiveVH;
import com.fz.childmodule.vip.vh.VipCouponVH;
import com.fz.childmodule.vip.vh.VipHomeAdVH;
import com.fz.childmodule.vip.vh.VipHomeBlueCourseVH;
import com.fz.childmodule.vip.vh.VipHomeNewAlbumVH;
import com.fz.childmodule.vip.vh.VipModuleDiscountVH;
import com.fz.childmodule.vip.vh.VipModuleTagListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipHomeFragment$6 extends CommonRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter and its holder callbacks read the fragment's presenter and topDividerVisible at
     * the moment each holder is created.
     */
    public final VipHomeFragment fragment;

    public VipHomeFragment$6(VipHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // A supported PatchProxy result supplies the holder and the switch below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26256, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        BaseViewHolder vh;
        // The cases must use the same numbers that getItemViewType returns; a number with no case
        // here falls to UnKnowVH.
        switch (viewType) {
            case 2:
                // Type 2 serves the "audio_strate", "vip_album" and "svip_content" modules, and a
                // tag click asks the presenter to reload that module for the tag and its position.
                vh = new VipModuleTagListVH("会员主页", new VipModuleTagListVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTagClick(View view, String tag, int position) {
                        if (!PatchProxy.proxy(new Object[]{view, tag, new Integer(position)}, this, changeQuickRedirect, false, 26257, new Class[]{View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            ((IVipHomeContract.IPresenter) VipHomeFragment$6.this.fragment.mPresenter).updateModuleData(tag, position);
                        }
                    }
                }, this.fragment.topDividerVisible);
                break;
            case 8:
                // Type 8 comes from the "vip_ad" module.
                vh = new VipCenterActiveVH(this.fragment.topDividerVisible, true);
                break;
            case 9:
                // Type 9 comes from "hot_series" and needs the hosting activity, which getActivity
                // returns only while the fragment is attached.
                vh = new FZHotIpVH(this.fragment.getActivity(), "会员专区");
                break;
            case 11:
                // Type 11 comes from "jk"; it and type 1 differ only in the boolean passed to
                // VipHomeAdVH.
                vh = new VipHomeAdVH(true);
                // Every ad holder is recorded so onDestroyView can call releaseHandler on it; the
                // list grows by one for each ad holder created here.
                this.fragment.adVHList.add((VipHomeAdVH) vh);
                break;
            case 1:
                // Type 1 comes from the "slider" module.
                vh = new VipHomeAdVH(false);
                this.fragment.adVHList.add((VipHomeAdVH) vh);
                break;
            case 3:
                // Type 3 comes from "pay_album"; a category click reloads that module through
                // updateModuleData with the category and its position.
                vh = new VipModuleDiscountVH("会员主页", new VipModuleDiscountVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCategoryClick(View view, String category, int position) {
                        if (!PatchProxy.proxy(new Object[]{view, category, new Integer(position)}, this, changeQuickRedirect, false, 26258, new Class[]{View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            ((IVipHomeContract.IPresenter) VipHomeFragment$6.this.fragment.mPresenter).updateModuleData(category, position);
                        }
                    }
                }, this.fragment.topDividerVisible);
                break;
            case 4:
                // Type 4 comes from "new_album"; its refresh button asks the presenter for simple
                // courses.
                vh = new VipHomeNewAlbumVH("会员专区", new AbsVipHomeAlbumVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onRefreshClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26259, new Class[]{View.class}, Void.TYPE).isSupported) {
                            ((IVipHomeContract.IPresenter) VipHomeFragment$6.this.fragment.mPresenter).loadSimpleCourses();
                        }
                    }
                }, this.fragment.topDividerVisible);
                break;
            case 7:
                // Type 7 comes from "blue_course"; its refresh button asks the presenter for the
                // blue course data.
                vh = new VipHomeBlueCourseVH("会员主页", new AbsVipHomeAlbumVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onRefreshClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26261, new Class[]{View.class}, Void.TYPE).isSupported) {
                            ((IVipHomeContract.IPresenter) VipHomeFragment$6.this.fragment.mPresenter).loadBlueCourse();
                        }
                    }
                }, this.fragment.topDividerVisible);
                break;
            case 5:
                // Type 5 comes from "coupon"; receiving a coupon passes its id to the presenter,
                // and this holder takes no divider flag.
                vh = new VipCouponVH("会员主页", new VipCouponVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onReceive(String id) {
                        if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 26260, new Class[]{String.class}, Void.TYPE).isSupported) {
                            ((IVipHomeContract.IPresenter) VipHomeFragment$6.this.fragment.mPresenter).receiveCoupon(id);
                        }
                    }
                });
                break;
            case 10:
                // Type 10 comes from "avatar_frame", and the holder is given the presenter itself.
                vh = new VipAvatarFrameVH((IVipHomeContract.IPresenter) this.fragment.mPresenter);
                break;
            default:
                // Types 6 ("vip_info") and -1 (an unknown module) have no case, so they land here.
                vh = new UnKnowVH();
                break;
        }
        return vh;
    }

    // Maps the module type of each item to the view type created above.
    @Override
    public int getItemViewType(int position) {
        // A supported PatchProxy result supplies the view type; otherwise the type comes from the
        // module string.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 26255, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The position indexes the presenter's list directly, so this adapter's item count and the
        // presenter's data must stay in step, or get throws IndexOutOfBoundsException; a null
        // module string makes the switch throw NullPointerException.
        switch (((IVipHomeContract.IPresenter) this.fragment.mPresenter).getData().get(position).getModule()) {
            case "coupon":
                return 5;
            // Three module names share type 2: these two here and "svip_content" further down.
            case "audio_strate":
            case "vip_album":
                return 2;
            case "avatar_frame":
                return 10;
            case "slider":
                return 1;
            case "hot_series":
                return 9;
            case "vip_ad":
                return 8;
            case "pay_album":
                return 3;
            case "svip_content":
                return 2;
            case "new_album":
                return 4;
            case "vip_info":
                return 6;
            case "blue_course":
                return 7;
            case "jk":
                return 11;
            default:
                return -1;
        }
    }
}
