/*
 * View holder for one picture-book cell on the publish-success screen. findView locates the cover
 * and title views and sets the cover height from the screen width, so three covers fit across a
 * row. updateView casts the bound item to PicBookSingleEntity, loads its cover image and sets its
 * title.
 */
package com.fz.childmodule.dubbing.pubsuc.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.PicBookSingleEntity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookSingleVH extends FZBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView coverImage;
    public TextView titleView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 6038, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = itemView.findViewById(R.id.mImageCover);
        // The cast requires the cover's parent in m_dub_item_publish_picbook to be a
        // ConstraintLayout; another parent type throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // Subtracts 21dp, converted to pixels, and splits the rest into three. Example: a 1080px
        // screen at density 3 gives 21dp = 63px, so (1080 − 63) / 3 = 339px.
        float coverWidth = (screenWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, mContext.getResources().getDisplayMetrics())) / 3;
        // Only the height is changed; the width is left to the layout. Continuing the example, 339
        // / 0.7133333 ≈ 475.2, which the int cast truncates to 475px.
        layoutParams.height = (int) (coverWidth / 0.7133333F);
        coverImage.setLayoutParams(layoutParams);
        titleView = itemView.findViewById(R.id.mTvName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_item_publish_picbook;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6040, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateView((PicBookSingleEntity) data, position);
    }

    private void updateView(PicBookSingleEntity entity, int position) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 6039, new Class[]{PicBookSingleEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item returns early, so a recycled holder keeps the image and title it showed
        // before.
        if (entity == null) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(mContext, coverImage,entity.pic);
        titleView.setText(entity.title);
    }

}
