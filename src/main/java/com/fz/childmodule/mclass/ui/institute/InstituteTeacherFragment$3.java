/*
 * List adapter for the institute home page that maps each FZInsMainWorkInfo row to a view holder
 * by its module string. getItemViewType turns the module into a code from 2 to 5, and
 * createViewHolder builds the holder for that code, so the two switches must stay in step. Each
 * holder gets a callback that logs the click through the fragment's trackHomepageClick. Some
 * callbacks also forward the action to the fragment's presenter or open the developing-feature
 * dialog.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.childmodule.mclass.vh.FZInstituteBannerItemVH;
import com.fz.childmodule.mclass.vh.FZInstituteBannerVH;
import com.fz.childmodule.mclass.vh.FZInstituteEnumTVH2;
import com.fz.childmodule.mclass.vh.FZInstituteFeatureVH;
import com.fz.childmodule.mclass.vh.FZInstituteWorkVH3;
import com.fz.childmodule.mclass.vh.InvisibileUnKnowVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class InstituteTeacherFragment$3 extends CommonRecyclerAdapter<FZInsMainWorkInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; the holders' callbacks reach its keyId, presenter, tracking and dialog
     * through this reference.
     */
    public final InstituteTeacherFragment fragment;

    /**
     * The fragment passes its presenter's workInfoList here as the adapter's data.
     */
    public InstituteTeacherFragment$3(InstituteTeacherFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZInsMainWorkInfo> createViewHolder(int viewType) {
        // If a Robust patch handles this method, it supplies the holder itself and the switch
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11161, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Codes come from getItemViewType, and every case returns, so nothing falls through. For
        // example, a row whose module is "work" gets code 4 and therefore an FZInstituteWorkVH3.
        switch(viewType) {
            case 2:
                return new FZInstituteBannerVH(new FZInstituteBannerItemVH.OnBannerClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onBannerClick() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11163, new Class[0], Void.TYPE).isSupported) {
                            // Banner taps are logged under the fixed location "banner".
                            InstituteTeacherFragment$3.this.fragment.trackHomepageClick("banner");
                        }
                    }
                });
            case 3:
                // The channel holder gets the fragment's keyId, and its callback logs the tapped
                // item's moduleName as the click location; the item position is not used here.
                return new FZInstituteEnumTVH2(this.fragment.keyId, new FZInstituteEnumTVH2.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(int itemPosition, String moduleName) {
                        InstituteTeacherFragment$3.this.fragment.trackHomepageClick(moduleName);
                    }
                });
            case 4:
                // Besides keyId, this holder gets isLoadEnabled(), which returns true in this
                // fragment, and a fixed label string.
                return new FZInstituteWorkVH3(this.fragment.isLoadEnabled(), this.fragment.keyId, "首页点击", new FZInstituteWorkVH3.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositionSelected(int pos) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 11166, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            // The click is logged under a fixed location first, then the presenter
                            // acts on the chosen position.
                            InstituteTeacherFragment$3.this.fragment.trackHomepageClick("首页活动");
                            InstituteTeacherFragment$3.this.fragment.presenter.onPositionSelected(pos);
                        }
                    }

                    @Override
                    public void onExerciseOperate(View anchorView, String exerciseName) {
                        if (!PatchProxy.proxy(new Object[]{anchorView, exerciseName}, this, changeQuickRedirect, false, 11165, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
                            InstituteTeacherFragment$3.this.fragment.trackHomepageClick("首页活动");
                            // Same logging as onPositionSelected; the presenter receives only the
                            // exercise name, not the anchor view.
                            InstituteTeacherFragment$3.this.fragment.presenter.exerciseOperateClick(exerciseName);
                        }
                    }

                    @Override
                    public void onEventTrack(String pageName) {
                        if (!PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, 11167, new Class[]{String.class}, Void.TYPE).isSupported) {
                            // Here the holder chooses the click location itself.
                            InstituteTeacherFragment$3.this.fragment.trackHomepageClick(pageName);
                        }
                    }
                });
            case 5:
                return new FZInstituteFeatureVH(new FZInstituteFeatureVH.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(FZInsMainWorkInfo.FeatureItem item) {
                        // Features after class are still being built: the dialog asks for a
                        // rating.
                        InstituteTeacherFragment$3.this.fragment.trackHomepageClick(item.title);
                        // The row's module and title go to the dialog. The title also becomes the
                        // name that the dialog's feedback button sends to the presenter.
                        InstituteTeacherFragment$3.this.fragment.showDevelopingDialog(item.module, item.title);
                    }
                });
            default:
                // Any code outside 2 to 5 gets an InvisibileUnKnowVH holder.
                return (BaseViewHolder) new InvisibileUnKnowVH();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // As in createViewHolder, a supported patch result replaces the lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11162, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null row, or a module matching none of the four names, falls back to the base class's
        // view type. createViewHolder then handles that type in its default case when it lies
        // outside 2 to 5.
        if (this.getItem(position) == null) {
            return super.getItemViewType(position);
        }
        String module = ((FZInsMainWorkInfo)this.getItem(position)).module;
        // A switch on a String compares with equals, so names must match exactly, case included;
        // for example, "course_after" maps to 5.
        switch(module) {
            case "banner":
                return 2;
            case "channel":
                return 3;
            case "work":
                return 4;
            case "course_after":
                return 5;
            default:
                return super.getItemViewType(position);
        }
    }
}
