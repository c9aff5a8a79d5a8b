/*
 * Draws one user as a selectable row. findView caches the select mark, avatar and name views, and
 * updateView casts each item to FZFansFollow and fills them. The select mark's selected state
 * copies the item's flag, so redrawing the row after that flag changes updates the mark.
 */
package com.fz.childmodule.mine.sharebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.sharebook.javabean.FZFansFollow;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

public class FZFansFollowSelectVH extends FZBaseViewHolder {

    public ImageView selectImage;
    public ImageView headImage;
    public TextView nameText;

    @Override
    public void findView(View rootView) {
        selectImage = rootView.findViewById(R.id.img_select);
        headImage = rootView.findViewById(R.id.img_head);
        nameText = rootView.findViewById(R.id.tv_name);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_fz_item_fans_follow_select;
    }

    @Override
    public void updateView(Object o, int position) {
        FZFansFollow data = (FZFansFollow) o;
        selectImage.setSelected(data.isSelected());
        // Loads the avatar address into the head view through the shared image loader, using the
        // holder's mContext.
        ChildImageLoader.getInstance().loadImage(mContext,headImage, data.avatar);
        nameText.setText(data.nickname);
    }
}
