/*
 * View holder that shows one Prop as an icon, a count and a title inside a container. attacTo
 * inflates the item view and adds it to the container, and setProp or updateView fills the views
 * and then hides the item. playShowAnimation later makes the item visible with a scale-in, so
 * props can be revealed one at a time.
 */
package com.fz.lib.childbase.anima;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.R;

/**
 * description：道具显示VH
 */
public class PropItemVH extends FZBaseViewHolder {
    public ImageView iconView;
    public TextView countView;
    public TextView titleView;

    /**
     * The views are filled and then the item is hidden, so a prop stays invisible until
     * playShowAnimation runs. A null prop changes nothing, and index is not used.
     */
    public void setProp(Prop prop,int index ) {
        if (prop != null) {
            iconView.setImageResource(prop.resId);
            // The count is shown as its decimal text, so num 3 becomes "3".
            countView.setText(new StringBuilder().append(prop.num).append("").toString());
            titleView.setText(prop.name);
            hideView();
        }
    }
    public void attacTo(ViewGroup container) {
        // Inflating with attachToRoot false gives the view the container's layout params without
        // adding it, so the addView below adds it exactly once.
        bindView(LayoutInflater.from(container.getContext()).inflate(R.layout.lib_childbase_view_prop_item ,container,false));
        container.addView(getItemView());
    }

    @Override
    public void findView(View view) {
        iconView = view.findViewById(R.id.imgIcon);
        countView = view.findViewById(R.id.textCount);
        titleView = view.findViewById(R.id.textTitle);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_childbase_view_prop_item;
    }

    @Override
    public void updateView(Object item, int position) {
        setProp((Prop) item,position);
    }


    /**
     * 播放展示动画
     * @param animationListener 监听
     */
    public void playShowAnimation(Animation.AnimationListener animationListener) {
        // When no item view is bound yet, nothing is shown and the listener is never called.
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
            // The view scales from 0 to full size on both axes around its own centre (pivot 0.5 of
            // its size) over 300 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1,
                    Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF,0.5f);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(300);
            scaleAnimation.setAnimationListener(animationListener);
            mItemView.setAnimation(scaleAnimation);
        }
    }
    public void hideView() {
        if (mItemView != null) {
            mItemView.setVisibility(View.INVISIBLE);
        }
    }
}
