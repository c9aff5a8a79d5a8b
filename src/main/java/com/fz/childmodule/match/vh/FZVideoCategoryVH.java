/*
 * Binds a CourseCategory to a row with a title and an icon, and picks the icon by the category
 * kind. findView caches both views, and updateView then fills them.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.CourseCategory;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;

/**
 * 视频教程分类
 */
public class FZVideoCategoryVH extends FZBaseViewHolder {
    public ImageView iconView;
    public TextView titleView;

    /**
     * 找到view
     */
    @Override
    public void findView(View root) {
        iconView = root.findViewById(R.id.mImageIcon);
        titleView = root.findViewById(R.id.mTvName);
    }

    /**
     * 获取layout资源id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_video_category;
    }

    /**
     * 更新ui
     */
    @Override
    public void updateView(Object data, int pos) {
        // The data must be a CourseCategory, or the cast throws.
        CourseCategory vo = (CourseCategory) data;
        titleView.setText(vo.title);
        // Textbook and collection categories use fixed local drawables. Any other category loads
        // its icon from vo.icon through ChildImageLoader, with the collection drawable set as the
        // default image.
        if (vo.isBookCourse()) {
            //课本视频的默认图片
            iconView.setImageResource(R.drawable.module_match_study_icon_textbook);
        } else if(vo.isCooectionCourse()){
            iconView.setImageResource(R.drawable.module_match_study_icon_collection);
        } else {
            ChildImageLoader.getInstance().loadImage(mContext, iconView, vo.icon, LoaderOptionsFactory.withDefaultImage(R.drawable.module_match_study_icon_collection));
        }
    }
}
