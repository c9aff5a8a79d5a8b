/*
 * Bag-section course module for the landscape layout. It keeps the parent view holder and its
 * listener, but installs an adapter whose item holder uses a landscape single-video layout. Its
 * "more" action opens the square provider's landscape theme video list.
 */
package com.fz.module.main.landhomepages.vh.bag;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.homepages.vh.FZHomeCourseVH2;
import com.fz.module.main.homepages.vh.bag.FZBagModuleCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZLandBagModuleCourseVH extends FZBagModuleCourseVH {
    /**
     * Robust hot-patch hook: each PatchProxy.proxy call checks it, and when the result reports
     * isSupported the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZLandBagModuleCourseVH(FZHomeCourseVH2.OnHomeCourseListener listener) {
        super(listener);
    }

    @Override
    public void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the inherited adapter field, so whatever the parent later does with adapter
        // uses this one. Unless patched, every item gets a LandBagSingleVideoVH, whatever its view
        // type.
        adapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33765, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return proxy.isSupported ? (BaseViewHolder) proxy.result : new LandBagSingleVideoVH();
            }
        };
    }

    @Override
    public void openMore(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 33764, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the clicked video's id, title and cover, a fixed source label and an empty final
        // string. The intent is started from the holder's context.
        this.mContext.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toLandThemeVideoList(this.mContext, "首页", video.getId(), video.getTitle(), video.getCover(), ""));
    }

    public static class LandBagSingleVideoVH extends FZBagModuleCourseVH.SingleVideoVH {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only the layout changes; everything else is inherited from SingleVideoVH.
         */
        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_land_bag_video_single;
        }
    }
}
