/*
 * View holder for one publish-work card. findView binds the card, icon and name views and queues
 * the icon sizing. updateView fills the views from a PubWorkNewClass and queues the name-size
 * check. Both posted Runnables run after layout and read this holder's public view fields.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseViewHolder;

public class PublishWorkItemVH extends FZBaseViewHolder {
    public CardView cardView;
    public ImageView icon;
    public TextView nameView;

    @Override
    public void findView(View itemView) {
        cardView = itemView.findViewById(R.id.mCardView);
        icon = itemView.findViewById(R.id.mImgIcon);
        nameView = itemView.findViewById(R.id.mTvName);
        // Posted instead of run directly because the card has no width until it is laid out. The
        // icon is sized once, when the views are bound.
        cardView.post(new PublishWorkItemVH$2(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_dialog_publish_work_item;
    }

    @Override
    public void updateView(Object data, int position) {
        // data must be a PubWorkNewClass, or the cast throws ClassCastException.
        PubWorkNewClass info = (PubWorkNewClass) data;
        // backgroundColor holds a color resource id, which is resolved through the context, not a
        // color value.
        cardView.setCardBackgroundColor(mContext.getResources().getColor(info.backgroundColor));
        icon.setBackgroundResource(info.iconResId);
        nameView.setText(info.name);
        // Posted after setText so that the line count reflects the new name once it is laid out.
        nameView.post(new PublishWorkItemVH$1(this));
    }
}
