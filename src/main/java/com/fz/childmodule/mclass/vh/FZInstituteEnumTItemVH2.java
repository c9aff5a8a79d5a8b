package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

/**
 * Binds one channel entry into an item view: the icon is loaded from channel.icon through
 * ChildImageLoader and the title is set from channel.title. The constructor's name argument is not
 * kept.
 */
public class FZInstituteEnumTItemVH2 extends FZBaseViewHolder{
    public ImageView icon;
    public TextView title;

    public FZInstituteEnumTItemVH2(String name) {}

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_enum_t_item_new;
    }

    @Override
    public void findView(View view) {
        icon = view.findViewById(R.id.img_icon);
        title = view.findViewById(R.id.tv_title);
    }

    @Override
    public void updateView(Object data, int position) {
        // Data must be a FZInsMainWorkInfo.Channel; anything else fails this cast.
        FZInsMainWorkInfo.Channel channel = (FZInsMainWorkInfo.Channel) data;

        ChildImageLoader.getInstance().loadImage(mContext, icon, channel.icon);
        title.setText(channel.title);
    }
}
