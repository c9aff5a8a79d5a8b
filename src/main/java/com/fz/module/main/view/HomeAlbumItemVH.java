/*
 * Shows a HomeCourse picture in a RoundImageView using one of three display modes chosen at
 * construction. Mode 0 loads the whole picture centre-cropped with every corner rounded by 8 dp.
 * Mode 1 keeps the bottom imgHeight pixel rows of the bitmap and rounds only the bottom corners.
 * Mode 2 keeps the top rows and rounds only the top corners. Each bind first clears any Glide
 * bitmap load still pending from the previous bind, so a late result cannot land in a reused view.
 */
package com.fz.module.main.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.base.view.RoundImageView;
import com.fz.module.main.data.bean.HomeCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description: 首页-专辑
 */
public class HomeAlbumItemVH extends MainModuleBaseViewHolder<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView imgBg;
    /**
     * 0, 1 or 2 picks the crop and corner style in updateView; any other value leaves the image
     * untouched.
     */
    public int displayMode=0;
    /**
     * 0 keeps the layout's own size; any other value makes updateView apply imgWidth and imgHeight
     * to the image view.
     */
    public int imgWidth=0;
    public int imgHeight=0;
    /**
     * Glide target of the current mode 1 or mode 2 load, or null when there is none.
     */
    private SimpleTarget<Bitmap> mPicTarget;

    /**
     * Width and height are pixel sizes because they go straight into LayoutParams. Height is also
     * the crop height in modes 1 and 2, even when width is 0.
     */
    public HomeAlbumItemVH(int displayMode,int width,int height) {
        this.displayMode=displayMode;
        this.imgWidth=width;
        this.imgHeight=height;
    }

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 34299, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(parent);
        imgBg = parent.findViewById(R.id.imgBg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_album_item;
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 34300, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first stops an earlier item's bitmap from arriving after this bind and
        // replacing the new picture.
        if (mPicTarget != null) {
            Glide.clear(mPicTarget);
            mPicTarget = null;
        }
        // These checks come after the clear, so even an unusable item still cancels the earlier
        // load.
        if (obj == null || !(obj instanceof HomeCourse)||mContext==null) return;
        // The cast assumes mContext is an Activity. Glide refuses to start a load for a destroyed
        // Activity, so binding stops here.
        if(((Activity)mContext).isDestroyed()) return;
        if (imgWidth != 0) {
            ViewGroup.LayoutParams layoutParams=imgBg.getLayoutParams();
            layoutParams.width=imgWidth;
            layoutParams.height=imgHeight;
            imgBg.setLayoutParams(layoutParams);
        }
        switch (displayMode){
            case 0:
                imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Mode 0 rounds all four corners and leaves loading to ChildImageLoader, so no
                // target is kept to clear later.
                imgBg.setRadius(FZUtils.dpToPx(mContext,8));
                ChildImageLoader.getInstance().loadImage(mContext, imgBg, ((HomeCourse) obj).pic);
                break;
            case 1:
                // Square top corners and rounded bottom corners go with the bottom strip kept
                // below.
                imgBg.setTopLeftRadius(0);
                imgBg.setTopRightRadius(0);
                imgBg.setBottomLeftRadius(FZUtils.dpToPx(mContext,8));
                imgBg.setBottomRightRadius(FZUtils.dpToPx(mContext,8));
                mPicTarget = Glide.with(mContext).load(((HomeCourse) obj).pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 34301, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // Keeps the bottom strip: its height is min(bitmap height, imgHeight)
                            // and it starts that far above the bottom. Example: a 400 px bitmap
                            // with imgHeight 300 gives y = 100 and height 300. With imgHeight 0
                            // the height is 0, createBitmap throws IllegalArgumentException, the
                            // catch swallows it and the image is not set.
                            Bitmap bitmap = Bitmap.createBitmap(resource, 0, resource.getHeight() - Math.min(resource.getHeight(), imgHeight), resource.getWidth(), Math.min(resource.getHeight(), imgHeight));
                            imgBg.setImageBitmap(bitmap);
                        }catch (IllegalArgumentException e){}
                    }
                });
                break;
            case 2:
                imgBg.setTopLeftRadius(FZUtils.dpToPx(mContext,8));
                imgBg.setTopRightRadius(FZUtils.dpToPx(mContext,8));
                imgBg.setBottomLeftRadius(0);
                imgBg.setBottomRightRadius(0);
                mPicTarget = Glide.with(mContext).load(((HomeCourse) obj).pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 34303, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // Same crop taken from the top, for example a 400 px bitmap with
                            // imgHeight 300 keeps rows 0 to 299.
                            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), Math.min(resource.getHeight(), imgHeight));
                            imgBg.setImageBitmap(bitmap);
                        }catch (IllegalArgumentException e){}
                    }
                });
                break;
            default:
                break;
        }
    }
}
