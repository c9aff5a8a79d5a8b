/*
 * Shows one prop with its icon, count and name, and can be added to any parent outside an adapter
 * through attacTo. updateView binds the prop and then hides the view, so a prop stays invisible
 * until show() runs its pop-in scale animation.
 */
package com.fz.childdubbing.weex.loseWeight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.stage.service.R;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * 道具
 */
public class PropItemVH extends FZBaseViewHolder {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_petlevelhome_item_prop;
    }

    public ImageView imgIcon;
    public TextView textCount, textTitle;


    @Override
    public void findView(View itemView) {
        imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
        textCount = (TextView) itemView.findViewById(R.id.textCount);
        textTitle = (TextView) itemView.findViewById(R.id.textTitle);
    }

    @Override
    public void updateView(Object object, int adapterPosition) {
        updateView((Prop) object, adapterPosition);
    }

    /**
     * A null prop returns before any view is touched, so the previous content and visibility stay
     * as they were.
     */
    public void updateView(Prop item, int adapterPosition) {
        if (item == null) {
            return;
        }
        imgIcon.setImageResource(item.resId);
        textCount.setText(item.num + "");
        textTitle.setText(item.name);
        hide();
    }

    /**
     * Inflating with attachToRoot false and then calling addView keeps the parent's layout params,
     * and lets bindView find the views before the row is added.
     */
    public void attacTo(ViewGroup parent) {
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    public void show() {
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
            // Scales from 0 to 1 on both axes around the view's center, easing in and out over 600
            // ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(600);
            // setAnimation only attaches the animation, which then plays when the view is next
            // drawn.
            mItemView.setAnimation(scaleAnimation);
        }
    }

    public void hide() {
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }
}
