/*
 * Binds an IIndexMaterialItem to a grid tile made of a cover image, a name and a tag. findView
 * sets the cover height once from the screen width. updateView loads the cover and shows the name
 * and tag only when they have content. Both branches set visibility explicitly, so a recycled tile
 * never keeps a name or tag from its previous item.
 */
package com.fz.childmodule.studypark.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMaterialItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;

public class IndexMaterialItemVH extends FZBaseViewHolder {

    public RoundImageView coverImage;
    public TextView nameText;
    public TextView tagText;

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_material_item;
    }

    @Override
    public void findView(View root) {
        coverImage = (RoundImageView) root.findViewById(R.id.mImageCover);
        ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // Same width-to-height formula as IndexMaterialAddVH, so material tiles and the add tile
        // share one height.
        coverLayoutParams.height = (int) (CommonHelper.dividedSpace(mContext, 21, screenWidth, 3) / 0.7133333f);
        coverImage.setLayoutParams(coverLayoutParams);
        nameText = (TextView) root.findViewById(R.id.mTvName);
        tagText = (TextView) root.findViewById(R.id.mTvTag);
    }

    @Override
    public void updateView(Object data, int pos) {
        // The cover URL is passed to the loader as-is for every item.
        IIndexMaterialItem item = (IIndexMaterialItem) data;
        //封面
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, item.getCoverUrl());

        //课程名称
        if (TextUtils.isEmpty(item.getTitle()) || item.isMainCourse()) {
            // Main-course items hide the name even when it has text.
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(item.getTitle());
        }

        if (TextUtils.isEmpty(item.getTag())) {
            // Without tag text, the tag view and its background are hidden.
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(item.getTag());
            // The background resource is applied only when a tag is shown, and it comes from the
            // item, so each tag can carry its own style.
            tagText.setBackgroundResource(item.getTagResId());
        }
    }
}
