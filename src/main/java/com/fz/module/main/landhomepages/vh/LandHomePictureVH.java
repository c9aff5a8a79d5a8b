/*
 * Landscape-home version of the picture book section, built on HomePictureVH. Items appear in a
 * four-column grid, and each one is a LandHomePictureVItem whose cover height comes from the
 * screen width. The section's entry point opens the landscape picture book home. The adapter built
 * here is both stored in the inherited field and returned.
 */
package com.fz.module.main.landhomepages.vh;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeIllustration;
import com.fz.module.main.view.HomePictureVH;
import com.fz.module.main.view.HomePictureVItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class LandHomePictureVH extends HomePictureVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public CommonRecyclerAdapter createAdapter(ArrayList<HomeIllustration> illustrations) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{illustrations}, this, changeQuickRedirect, false, 33736, new Class[]{ArrayList.class}, CommonRecyclerAdapter.class);
        if(proxyResult.isSupported){
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        adapter = new CommonRecyclerAdapter<HomeIllustration>(illustrations) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder<HomeIllustration> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33738, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if(proxyResult.isSupported){
                    return (BaseViewHolder<HomeIllustration>) proxyResult.result;
                }
                // Every view type gets the landscape item, so the cover height override below
                // applies to all cells.
                return new LandHomePictureVItem();
            }
        };
        return adapter;
    }

    @Override
    public void openPicBook() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33737, new Class[0], Void.TYPE).isSupported){
            return;
        }
        ProviderManager.getInstance().mPicBookProvider.startLandPicBookHome(mContext, "首页");
    }

    @Override
    public void initLayoutManager() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33735, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // The grid has four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_land_main_picture_book_vh;
    }

    /**
     * Item holder that changes only how the cover height is computed.
     */
    public static class LandHomePictureVItem extends HomePictureVItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void updateCoverHeight() {
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33739, new Class[0], Void.TYPE).isSupported){
                return;
            }
            //重新计算封面高度
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(mContext);
            // The width comes from spaceAfterItems with these fixed arguments. The cover height is
            // that width divided by the fixed ratio, truncated; for example, a width of 200 gives
            // about 258.
            float itemwidth = CommonHelper.spaceAfterItems(mContext, 15, 5, screenWidth, 4);
            params.height = (int) (itemwidth / 0.7741935f);
            coverImage.setLayoutParams(params);
        }
    }
}
