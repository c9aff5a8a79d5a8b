package com.fz.lib.media.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The box shown in the middle of the video while the user drags to change the volume (type 1) or
 * the brightness (type 2), with the percentage.
 */
public class FZPercentVH {

    public static final int TYPE_VOLUME = 1;
    public static final int TYPE_BRIGHTNESS = 2;

    public final TextView view;
    public int type = TYPE_VOLUME;

    public FZPercentVH(Context context) {
        view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding);
        view.setBackground(background);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPercent(int percent) {
        view.setText((type == TYPE_BRIGHTNESS ? "亮度 " : "音量 ") + percent + "%");
    }

    /** Adds the box to the middle of the parent, if it is not there yet. */
    public void show(ViewGroup parent) {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            parent.addView(view, params);
        }
    }

    public void hide(ViewGroup parent) {
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }
}
