/*
 * Binds one illustration item to a rounded cover image whose height is set from the screen width.
 * findView looks up the cover and sizes it once, before any data arrives; updateView then loads
 * the item's picture into that cover with Glide. Each method first asks PatchProxy whether an
 * installed patch handles the call, and returns early if one does.
 */
package com.fz.module.main.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.bumptech.glide.Glide;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeIllustration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePictureVItem extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RoundImageView coverImage;

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)},
                this, changeQuickRedirect, false, 34418,
                new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The second patch check below receives the already cast value, so an object that is not a
        // HomeIllustration throws ClassCastException here, before that check runs.
        HomeIllustration illustration = (HomeIllustration) object;

        if (PatchProxy.proxy(new Object[]{illustration, position},
                this, changeQuickRedirect, false, 34417,
                new Class[]{HomeIllustration.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Relies on findView having set coverImage earlier.
        Glide.with(mContext).load(illustration.getPic()).into(coverImage);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view},
                this, changeQuickRedirect, false, 34415,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = view.findViewById(R.id.mImageCover);
        // Sizing happens here, so the height is fixed once per view holder and is not recomputed
        // for each bound item.
        updateCoverHeight();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_picture_book_item_vh;
    }

    /**
     * 更新封面图片的高度
     */
    public void updateCoverHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the cover's parent is a ConstraintLayout; params from any other parent
        // would throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        int phoneWidth = FZUtils.getScreenWidth(mContext);
        /*
         占位宽度 -》 每个占位的宽度 -》封面高度
         */
        int height = (int) (CommonHelper.dividedSpace(mContext, 12, phoneWidth, 3) / 0.7741935f);
        // The height is CommonHelper.dividedSpace(mContext, 12, phoneWidth, 3) divided by
        // 0.7741935f, truncated toward zero, so the cover is taller than that value by the same
        // factor on every screen.
        layoutParams.height = height;
        // Setting the params again asks for a layout pass, so the new height takes effect.
        coverImage.setLayoutParams(layoutParams);
    }
}
