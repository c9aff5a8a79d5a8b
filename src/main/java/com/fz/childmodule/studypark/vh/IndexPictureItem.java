/*
 * Shows one picture book cover in the picture grid. It sizes the image height once from the screen
 * width and loads the illustration's picture through Glide on each bind.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.bumptech.glide.Glide;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.Illustration;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;

public class IndexPictureItem extends FZBaseViewHolder {
    public ImageView coverImage;

    // width / height of a cover
    public float aspectRatio = 0.7741935f;
    @Override
    public void findView(View itemView) {
        coverImage = itemView.findViewById(R.id.mImageCover);
        // Height is the CommonHelper.dividedSpace result for the screen width and three columns,
        // divided by aspectRatio. A 240 px result gives about 310 px, so covers come out taller
        // than wide.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        layoutParams.height = (int) (CommonHelper.dividedSpace(mContext,21,screenWidth,3)/aspectRatio);
        coverImage.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_picture_item;
    }

    @Override
    public void updateView(Object data, int position) {
        Illustration illustration = (Illustration) data;
        Glide.with(mContext).load(illustration.getPic()).into(coverImage);
    }
}
