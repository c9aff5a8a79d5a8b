/*
 * Link click handling for TextViews that behaves like LinkMovementMethod but catches any
 * IndexOutOfBoundsException thrown by the superclass's touch handling. One lazily created shared
 * instance is handed out through getInstance.
 */
package com.fz.childmodule.mclass.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends LinkMovementMethod {
    public static CustomMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomMovementMethod();
        }
        return instance;
    }

    public CustomMovementMethod() {
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // When the superclass throws, the exception is dropped and false is returned, so the touch
        // counts as not consumed and the view's own touch handling can still run.
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (IndexOutOfBoundsException x) {
        }
        return false;
    }
}
