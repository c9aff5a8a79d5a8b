/*
 * Builds and shows one prop card with an icon, a count and a title. addToParent inflates the card
 * into a parent. bindProp fills it and leaves it hidden, and playShowAnimation later reveals it
 * with a scale-up.
 */
package com.fz.childmodule.magic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.service.Prop;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * 魔法道具卡布局
 */
public class PropItemVH extends FZBaseViewHolder {

    ImageView iconImage;

    TextView countText;

    TextView titleText;

    @Override
    public int getLayoutResId() {
        return R.layout.module_magic_view_prop;
    }

    @Override
    public void findView(View view) {
        iconImage = (ImageView) view.findViewById(R.id.imgIcon);
        countText = (TextView) view.findViewById(R.id.textCount);
        titleText = (TextView) view.findViewById(R.id.textTitle);
    }

    @Override
    public void updateView(Object data, int position) {
        bindProp((Prop) data, position);
    }

    /**
     * A null prop is ignored. Binding always ends with the card hidden, so it stays invisible
     * until playShowAnimation. The count is shown as plain digits, so 3 becomes "3".
     */
    public void bindProp(Prop item, int position) {

        if (item != null) {
            iconImage.setImageResource(item.resId);
            countText.setText("" + item.num);
            titleText.setText(item.name);
            hideItem();
        }
    }

    /**
     *
     * 添加到父View中
     * @param parentView
     */
    public void addToParent(ViewGroup parentView) {
        // Inflating with the parent but not attaching gives the card that parent's layout params.
        // The explicit addView then attaches it.
        bindView(LayoutInflater.from(parentView.getContext()).inflate(getLayoutResId(), parentView, false));
        parentView.addView(getItemView());
    }

    public void playShowAnimation() {

        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
            // Scales both axes from 0 to full size around the card's centre over 600 ms.
            ScaleAnimation animation = new ScaleAnimation(0, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());//加速减速
            animation.setDuration(600);
            mItemView.setAnimation(animation);
        }
    }

    public void hideItem(){

        if(mItemView != null){
            mItemView.setVisibility(View.GONE);
        }
    }

}
