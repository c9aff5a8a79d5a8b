/*
 * Holds the view for one prop in the popup: an icon, a count and a title. attacTo inflates the
 * prop layout and adds it to a parent, updateView fills the three views and hides the item, and
 * show makes it visible with a scale-up animation. StagePropGetActivity calls these three methods
 * in that order.
 */
package com.fz.childmodule.stage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseViewHolder;

public class StagePropItemVH extends FZBaseViewHolder {

    ImageView imgIcon;
    TextView textCount;
    TextView textTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.stage_module_magic_view_prop;
    }

    @Override
    public void findView(View convertView) {
        imgIcon = convertView.findViewById(R.id.imgIcon);
        textCount = convertView.findViewById(R.id.textCount);
        textTitle = convertView.findViewById(R.id.textTitle);
    }

    public void attacTo(ViewGroup viewGroup) {
        // Inflating with attachToRoot false returns the item itself rather than the parent, so
        // bindView receives the item and addView attaches it once.
        bindView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stage_module_magic_view_prop, viewGroup, false));
        viewGroup.addView(getItemView());
    }

    @Override
    public void updateView(Object object, int pos) {
        updateView((Prop) object, pos);

    }

    public void updateView(Prop prop, int pos) {
        if (prop != null) {
            imgIcon.setImageResource(prop.resId);
            // Appending an empty string turns the number into text; passing the int directly would
            // be read as a string resource id.
            textCount.setText(prop.num + "");
            textTitle.setText(prop.name);
            // Stay hidden until show() animates the item in
            gone();
        }
    }

    public void show() {
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
            // Grows the item from zero to full size about its centre over 600 ms, easing in and
            // out.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0,1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            scaleAnimation.setInterpolator(interpolator);
            scaleAnimation.setDuration(600);
            mItemView.setAnimation(scaleAnimation);
        }
    }

    private void gone() {
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }
}
