/*
 * Draws one dot in a row of FZPoint markers, choosing its image from the point's isSelected flag
 * and spacing every dot after the first by 10dp. findView must run first to locate img_point,
 * which updateView then resizes and re-images on each bind.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.FZPoint;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPointVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView pointView;

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_item_point;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26867, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        pointView = view.findViewById(R.id.img_point);
    }

    @Override
    public void updateView(Object o, int index) {
        FrameLayout.LayoutParams params;
        if (PatchProxy.proxy(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, 26869, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZPoint fzPoint = (FZPoint) o;
        if (!PatchProxy.proxy(new Object[]{fzPoint, new Integer(index)}, this, changeQuickRedirect, false, 26868, new Class[]{FZPoint.class, Integer.TYPE}, Void.TYPE).isSupported) {
            params = (FrameLayout.LayoutParams) pointView.getLayoutParams();
            // The margin is set in both branches, so a recycled holder moved to index 0 loses
            // spacing it had elsewhere. For example, index 0 gets 0 and index 3 gets 10dp.
            if (index != 0) {
                params.leftMargin = FZUtils.dpToPx(mContext, 10);
            } else {
                params.leftMargin = 0;
            }
            pointView.setLayoutParams(params);


            // Selected points use the c1 circle drawable and all others use c7, so only the
            // selected entries look different.
            if (fzPoint.isSelected) {
                pointView.setImageResource(R.drawable.module_viparea_img_circle_c1);
            } else {
                pointView.setImageResource(R.drawable.module_viparea_img_circle_c7);
            }
        }
    }
}
