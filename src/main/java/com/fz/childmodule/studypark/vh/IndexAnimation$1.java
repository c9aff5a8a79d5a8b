/*
 * Adapter for the horizontal cartoon row. It creates one IndexAnimationVH per item and gives that
 * holder a card width based on how many cartoons the row holds, so a single card nearly fills the
 * screen while several cards leave room for the next one to show at the edge.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class IndexAnimation$1 extends CommonRecyclerAdapter<Cartoon> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final IndexAnimation animation;
    public final List cartoons;

    public IndexAnimation$1(IndexAnimation animation, List data, List cartoons) {
        super(data);
        this.animation = animation;
        this.cartoons = cartoons;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // When a patch supplies this method through PatchProxy, the patch's holder is returned and
        // the width logic below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 25471, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }

        // Width 0 tells IndexAnimationVH to keep the layout's own size. Example on a 1080 px
        // screen: two or more cartoons give (int)(0.8*1080) = 864; one cartoon gives 1080 minus
        // dpToPx(54), e.g. 1080 - 162 = 918 where 54 dp is 162 px.
        int width = 0;
        if (cartoons != null && cartoons.size() > 1) {
            width = (int) (0.8f * FZUtils.getScreenWidth(animation.mContext));
        } else if (cartoons.size() == 1) {
            width = FZUtils.getScreenWidth(animation.mContext) - FZUtils.dpToPx(animation.mContext, 54);
        }
        return new IndexAnimationVH(width);
    }
}
