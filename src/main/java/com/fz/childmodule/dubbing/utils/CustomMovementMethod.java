/*
 * A link-aware movement method for TextViews that swallows index errors raised while handling
 * touches, shared through one lazily created instance.
 */
package com.fz.childmodule.dubbing.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends LinkMovementMethod {

    public static CustomMovementMethod instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException during link handling reports the touch as unhandled
            // instead of propagating it.
            return false;
        }
    }

    public static MovementMethod getInstance(){
        // The instance is created on the first call and reused afterwards.
        if(instance == null) {
            instance = new CustomMovementMethod();
        }

        return instance;
    }
}
