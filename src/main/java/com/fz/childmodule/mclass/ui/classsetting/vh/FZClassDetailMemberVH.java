/*
 * Binds a FZClassMemberBean to one member grid item. findView caches the avatar and icon views
 * from the item layout. updateView then loads the bean's avatar URL into the avatar view and sets
 * the icon's visibility from the member level.
 */
package com.fz.childmodule.mclass.ui.classsetting.vh;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZClassDetailMemberVH extends BaseViewHolder{
    public ImageView iconView;
    public ImageView avatarView ;

    @Override
    public void findView(View convertView) {
        iconView = convertView.findViewById(R.id.img_icon);
        avatarView = convertView.findViewById(R.id.imgMemberAvatar) ;
    }

    @Override
    public void updateView(Object data, int position) {
        FZClassMemberBean bean = (FZClassMemberBean) data;
        // A null item returns early, so both views keep whatever they showed before.
        if(bean == null) return;

        ChildImageLoader.getInstance().loadImage(mContext , avatarView , bean.avatar );
        // Only teachers turn the icon visible; other levels hide it.
        if (FZClassMemberBean.LEVEL_TEACHER == bean.level) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_class_member;
    }

}
