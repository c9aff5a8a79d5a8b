package com.fz.childmodule.square.ui.seriesCourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.square.R;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * A course or album of a series list as a wide card: cover, title, subtitle and play count.
 */
public class SeriesHorCourseVH extends BaseViewHolder<FZICourseVideo> {
    public ImageView cover;
    public TextView title;
    public TextView subTitle;
    public TextView views;

    @Override
    public void findView(View view) {
        cover = view.findViewById(R.id.img_cover);
        title = view.findViewById(R.id.tv_title);
        subTitle = view.findViewById(R.id.tv_subtitle);
        views = view.findViewById(R.id.tv_views);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_land_item_result_course;
    }

    @Override
    public void updateView(FZICourseVideo video, int position) {
        if (video == null) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(mContext, cover, video.getCover());
        title.setText(video.getTitle());
        subTitle.setVisibility(TextUtils.isEmpty(video.getSubTitle()) ? View.GONE : View.VISIBLE);
        subTitle.setText(video.getSubTitle());
        views.setText(video.getCount());
    }
}
