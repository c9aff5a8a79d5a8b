/*
 * Landscape-home version of the course card holder. It reuses the HomeCourseVH base but supplies
 * its own layout, card heights, popup placement and nature-tag list. Each override first calls
 * PatchProxy.proxy so that a Robust patch can take over the call; when a patch handles it, the
 * method returns early. showPopupAt places menuPopup beside the mIvInfo icon using the coordinates
 * from computePopupGravity. Both cover-size methods derive their heights from one width value, and
 * createNatureAdapter builds the tag list whose clicks open the landscape nature album page.
 */
package com.fz.module.main.landhomepages.vh;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.CommonHelper;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.HomeContract;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.view.AlbumNatureItemVh;
import com.fz.module.main.view.HomeCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandHomeCourseVH extends HomeCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandHomeCourseVH(HomeContract.IPresenter presenter, OnItemExposeListener listener) {
        super(presenter, listener);
    }

    @Override
    public void showPopupAt(View anchor) {
        // When the installed patch reports isSupported, the patched code has already run, so the
        // body below is skipped.
        if(PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 33718, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        // The popup position is measured from the info icon; the anchor view is used only for its
        // measured height.
        int[] popupLocation = computePopupGravity(mIvInfo, anchor, menuPopup);
        // With NO_GRAVITY, the x and y from computePopupGravity are taken as offsets from the
        // top-left of the screen for the popup's top-left corner.
        menuPopup.showAtLocation(mIvInfo, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1]);
    }

    //弹窗位于信息图标左侧，上方空间足够时显示在图标上方，否则显示在图标下方
    private static int[] computePopupGravity(View viewRoot, View popView, PopupWindow popup) {
        // This method is static, so the patch hook is given a null instance, and a patched result
        // is returned as it is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewRoot, popView, popup}, null, changeQuickRedirect, true, 33719, new Class[]{View.class, View.class, PopupWindow.class}, int[].class);
        if(proxyResult.isSupported){
            return (int[]) proxyResult.result;
        }
        int[] location=new int[2];
        int[] out=new int[2];
        viewRoot.getLocationOnScreen(location);
        int height = viewRoot.getHeight();
        // Measuring with UNSPECIFIED specs gives the popup content's natural height even before it
        // has been laid out.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popViewHeight = popView.getMeasuredHeight();
        // The comparison is strict. An icon top at y=500 with a popup height of 300 gives 200 > 0,
        // so the popup opens above at y=200. An icon top at y=300 gives 0, which is not above
        // zero, so the popup opens below, at 300 plus the icon height.
        boolean isNeedTurnUp = location[1] - popViewHeight > 0;
        if (isNeedTurnUp) {
            // In both branches x is the icon's left edge minus the popup window's width, so the
            // popup's right edge meets the icon's left edge.
            out[0] = location[0] - popup.getWidth();
            out[1] = location[1] - popViewHeight;
        } else {
            out[0] = location[0] - popup.getWidth();
            out[1] = location[1] + height;
        }
        return out;
    }

    @Override
    public void updateCoverSize() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33716, new Class[0], Void.TYPE).isSupported){
            return;
        }
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // The cover and card heights both scale from the width that spaceAfterItems returns for
        // these fixed arguments, so they follow the screen width.
        float verticalItemWidth = CommonHelper.spaceAfterItems(mContext,20,3,screenWidth,2);
        //更新封面高度
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // The heights are 0.56 and 0.78 of that width, truncated by the int cast; for example, a
        // width of 300 gives a cover of 168 and a card of 234.
        coverParams.height = (int) (verticalItemWidth*0.56f);
        imgBg.setLayoutParams(coverParams);
        LinearLayout.LayoutParams actLineParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        actLineParams.height = (int) (verticalItemWidth*0.78f);
        layoutRoot.setLayoutParams(actLineParams);
    }

    @Override
    public void updateCoverSizeAlt() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33717, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // Computes the same two heights as updateCoverSize; only the 0.78 factor is written first.
        int screenWidth = FZUtils.getScreenWidth(mContext);
        float verticalItemWidth = CommonHelper.spaceAfterItems(mContext,20,3,screenWidth,2);
        //更新封面高度
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        coverParams.height = (int) (verticalItemWidth * 0.56f);
        imgBg.setLayoutParams(coverParams);
        LinearLayout.LayoutParams actLineParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        actLineParams.height = (int) (0.78f*verticalItemWidth);
        layoutRoot.setLayoutParams(actLineParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_land_home_course;
    }

    @Override
    public CommonRecyclerAdapter createNatureAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33720, new Class[0], CommonRecyclerAdapter.class);
        if(proxyResult.isSupported){
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        // Every view type gets an AlbumNatureItemVh, so all rows over natureList share one row
        // style.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter(natureList) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33721, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if(proxyResult.isSupported){
                    return (BaseViewHolder) proxyResult.result;
                }
                return new AlbumNatureItemVh();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(View view, int pos) {
                // The body runs only when no patch handled the click. The entry at pos is read at
                // click time, so it reflects the current contents of natureList.
                if(!PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 33722, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported){
                    // Opens the landscape nature album screen for the tapped tag's id and title,
                    // with a fixed source label as the last argument.
                    mContext.startActivity(ProviderManager.getInstance().mDubProvider.openLandNaturtAlbumActivity(
                            mContext, natureList.get(pos).nature_id, natureList.get(pos).nature_title, "首页视频标签"));
                }
            }
        });
        return adapter;
    }
}
