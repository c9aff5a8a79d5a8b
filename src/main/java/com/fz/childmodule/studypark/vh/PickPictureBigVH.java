/*
 * Sizes a picture view for the large-picture choice layout, scaling a 210dp-wide image to the
 * screen width.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;

/**
 * * 图片选择 ,图片大
 */
public class PickPictureBigVH extends PickPictureVH {
    public PickPictureBigVH(int layout_id) {
        super(layout_id);
    }


    @Override
    public void adjustImageSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int originWidth = FZUtils.dpToPx(mContext, 210);
        // Width scales with the screen width relative to 667dp, so a screen exactly 667dp wide
        // yields 210dp; integer division truncates.
        params.width = originWidth * FZUtils.getScreenWidth(mContext) / FZUtils.dpToPx(mContext, 667);
        // Height keeps the 210:111 ratio, so a width of twice 210dp gives about twice 111dp.
        params.height = FZUtils.dpToPx(mContext, 111) * (params.width) / FZUtils.dpToPx(mContext, 210);
        view.setLayoutParams(params);
    }
}
