/*
 * Holder for one album header picture, drawn in one of three styles chosen by type. Type 0 loads
 * the picture center-cropped with all corners rounded. Type 1 rounds only the bottom corners and
 * shows the bottom part, and type 2 rounds only the top corners and shows the top part. Types 1
 * and 2 load a bitmap through Glide and crop it in AlbumHeaderItemVH$1 or $2 to the height given
 * here. findView must run before updateView so that imgBg is set.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumHeaderItemVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RoundImageView imgBg;

    /**
     * type picks the style in updateView; any value other than 0, 1 or 2 sizes the view but loads
     * no picture. width and height are in pixels: a width of 0 keeps the layout's own size, and
     * height also caps the crop for types 1 and 2.
     */
    public int type = 0;
    public int width = 0;
    public int height = 0;

    public AlbumHeaderItemVH(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_header_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1996, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(view);

        imgBg = (RoundImageView) view.findViewById(R.id.imgBg);

    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 1998, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CourseDetail courseDetail = (CourseDetail) data;
        if (PatchProxy.proxy(new Object[]{courseDetail, new Integer(position)}, this, changeQuickRedirect, false, 1997, new Class[]{CourseDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // mContext is cast to Activity, so it must be one; nothing is drawn for a destroyed
        // activity, for which Glide.with would throw.
        if (mContext == null || ((Activity) mContext).isDestroyed()) {
            return;
        }

        // Height is applied only together with a non-zero width, so a width of 0 ignores the
        // height here.
        if(width != 0){
            ViewGroup.LayoutParams layoutParams = imgBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            imgBg.setLayoutParams(layoutParams);
        }

        switch (type) {
            case 0:
                imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgBg.setRadius(FZUtils.dpToPx(mContext, 8));
                ChildImageLoader.getInstance().loadImage(mContext, imgBg, courseDetail.pic);
                break;
            case 1:
                imgBg.setTopLeftRadius(0);
                imgBg.setTopRightRadius(0);
                imgBg.setBottomLeftRadius(FZUtils.dpToPx(mContext, 8));
                imgBg.setBottomRightRadius(FZUtils.dpToPx(mContext, 8));
                // keeps the bottom part of the picture
                Glide.with(mContext)
                        .load(courseDetail.pic)
                        .asBitmap()
                        .into(new AlbumHeaderItemVH$1(this));
                break;
            case 2:
                imgBg.setTopLeftRadius(FZUtils.dpToPx(mContext, 8));
                imgBg.setTopRightRadius(FZUtils.dpToPx(mContext, 8));
                imgBg.setBottomLeftRadius(0);
                imgBg.setBottomRightRadius(0);
                // keeps the top part of the picture
                Glide.with(mContext)
                        .load(courseDetail.pic)
                        .asBitmap()
                        .into(new AlbumHeaderItemVH$2(this));
                break;
        }
    }

}
