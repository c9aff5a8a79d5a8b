/*
 * Shows one dubbing entry with its name, a number and a rounded cover image. findView looks up the
 * three views and sizes the cover from the screen width in the same 139:78 proportion used by
 * FZDubbingDetailVH. updateView then fills the views from a FZTaskChooseDubbing and skips a null
 * item. Each method first goes through the Robust PatchProxy, which can take over the call.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubbingSingleVH extends FZBaseViewHolder {
    public TextView nameView;
    public TextView numView;
    public RoundImageView coverView;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 16973, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        nameView = (TextView) inflate.findViewById(R.id.mTvName);
        numView = (TextView) inflate.findViewById(R.id.mTvNum);
        coverView = (RoundImageView) inflate.findViewById(R.id.mRoundImageView);
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        //封面宽为屏幕宽的 139/375，宽高比 139:78
        int width = FZUtils.getScreenWidth(mContext) * 139 / 375;
        // For example, a 720-pixel screen gives 720*139/375 = 266 and a height of 266*78/139 =
        // 149, each truncated by integer division.
        int height = width * 78 / 139;
        layoutParams.height = height;
        layoutParams.width = width;
        coverView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_dubbing_single_vh;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 16975, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZTaskChooseDubbing dubbing = (FZTaskChooseDubbing) o;
        // Patch hook typed for the bean; a null item returns early and leaves the previous content
        // in place, so a recycled holder keeps showing the old entry.
        if (PatchProxy.proxy(new Object[]{dubbing, new Integer(position)}, this, changeQuickRedirect, false, 16974, new Class[]{FZTaskChooseDubbing.class, Integer.TYPE}, Void.TYPE).isSupported || dubbing == null)
            return;
        nameView.setText(dubbing.name);
        // Appending an empty string converts num to its text form, so setText receives a
        // CharSequence.
        numView.setText(dubbing.num + "");
        // The 6 dp corner radius is converted to pixels for the current density and set on every
        // bind, before the image load starts.
        coverView.setRadius(FZUtils.dpToPx(mContext, 6));
        ChildImageLoader.getInstance().loadImage(mContext,coverView,dubbing.pic);
    }
}
