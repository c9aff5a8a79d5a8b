/*
 * Renders one cartoon star tile, an image and a name, from CartoonStarsAlbum data. findView
 * applies sizing once from the constructor arguments, and -1 keeps the layout's own value.
 * updateView then only loads the picture and sets the title. A "land" orientation replaces any
 * imageSize with a size computed from the screen width.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

public class CartoonStarItemVH extends FZBaseViewHolder {

    public ImageView imageView;
    public TextView nameView;
    /**
     * -1 means "not set" for all three sizes, which is what the no-argument constructor leaves.
     */
    public int imageSize = -1;
    public int textSize = -1;
    public int bottomPadding = -1;

    public String orientation;

    public CartoonStarItemVH() {
    }

    public CartoonStarItemVH(int imageSize, int textSize, int bottomPadding , String orientation) {
        this.imageSize = imageSize;
        this.textSize = textSize;
        this.orientation = orientation;

        this.bottomPadding = bottomPadding;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_vh_cartoon_star_item;
    }

    @Override
    public void findView(View itemView) {
        imageView = itemView.findViewById(R.id.mImageIcon);
        nameView = itemView.findViewById(R.id.mTvName);
        // imageSize is in dp and gives a square image. The image's parent must use LinearLayout
        // params, or the cast throws.
        if (imageSize != -1) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            param.width = FZUtils.dpToPx(mContext, imageSize);
            param.height = FZUtils.dpToPx(mContext, imageSize);
            imageView.setLayoutParams(param);
        }
        // Runs after the imageSize block, so for "land" this size wins. It is computed by
        // CommonHelper.dividedSpace from the screen width, 220 and 6. isEmptyString guards a null
        // orientation before equals is called.
        if (!FZUtils.isEmptyString(orientation) && orientation.equals("land")) {
            int screenWidth = FZUtils.getScreenWidth(mContext);
            int imgSize = CommonHelper.dividedSpace(mContext, 220, screenWidth, 6);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            param.width = imgSize;
            param.height = imgSize;
            imageView.setLayoutParams(param);
        }

        if (textSize != -1) {
            // textSize is applied in sp.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        if (bottomPadding != -1) {
            // bottomPadding is in dp, and setting it replaces all padding, so left, top and right
            // become 0.
            mItemView.setPadding(0, 0, 0, FZUtils.dpToPx(mContext, bottomPadding));
        }
    }

    @Override
    public void updateView(Object data, int position) {
        // Data must be a CartoonStarsAlbum, or the cast throws.
        CartoonStarsAlbum bean = (CartoonStarsAlbum) data;
        ChildImageLoader.getInstance().loadImage(mContext, imageView, bean.pic);
        nameView.setText(bean.title);
    }
}
