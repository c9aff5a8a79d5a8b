/*
 * Binds one tile in a theme bag's video list. findView must run first to fill the four view fields
 * declared at the end of the class. updateView picks one of three looks. The first is a "more"
 * tile with a fixed title and the more layout shown. The others are a course tile and an album
 * tile, each filled from its matching nested object.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeBagModuleVH$SingleVideoVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_bag_video_single;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33473, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        titleText = itemView.findViewById(R.id.tv_title);
        subtitleText = itemView.findViewById(R.id.tv_sub_title);
        coverImage = itemView.findViewById(R.id.iv_cover);
        moreLayout = itemView.findViewById(R.id.layout_more);

    }

    @Override
    public void updateView(Object data, int postion) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(postion)}, this, changeQuickRedirect, false, 33475, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HomeThemeBagWrapper.VideoSingle videoSingle = (HomeThemeBagWrapper.VideoSingle) data;
        // A second patch hook that takes the already-cast VideoSingle.
        if (PatchProxy.proxy(new Object[]{videoSingle, new Integer(postion)}, this, changeQuickRedirect, false, 33474, new Class[]{HomeThemeBagWrapper.VideoSingle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The more tile hides the subtitle and shows moreLayout; no cover image is loaded on this
        // path.
        if (videoSingle.isMore) {//显示更多
            titleText.setText("更多视频");
            subtitleText.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set both ways on every bind, because a reused holder can switch
            // between a more tile and a normal tile.
            subtitleText.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
            // Only the exact string "1" takes the course branch, and every other value reads the
            // album object. A null theme_type throws NullPointerException here.
            if (videoSingle.theme_type.equals("1")) {//课程
                titleText.setText(videoSingle.course.title);
                subtitleText.setText(videoSingle.course.sub_title);
                ChildImageLoader.getInstance().loadImage(mContext, coverImage, videoSingle.course.pic);
            } else {//专辑
                titleText.setText(videoSingle.album.album_title);
                subtitleText.setText(videoSingle.album.sub_title);
                ChildImageLoader.getInstance().loadImage(mContext, coverImage, videoSingle.album.pic);
            }
        }
    }

    /**
     * Set in findView and read in updateView.
     */
    public ImageView coverImage;
    public TextView titleText;
    public TextView subtitleText;
    public RelativeLayout moreLayout;
}
