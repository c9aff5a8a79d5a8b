package com.fz.childmodule.mine.personInfo;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The loading animation of a pulled list: its drawable runs while the view is shown.
 */
public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            if (visibility == VISIBLE) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
