/*
 * Supplies a shared link-handling movement method for text views. Its touch handling defers to the
 * platform link behavior, but when that throws IndexOutOfBoundsException the exception is dropped
 * instead of escaping the touch dispatch.
 */
package com.fz.childmodule.dubbing.newFm.baseUI;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomMovementMethod extends LinkMovementMethod {
    /**
     * Created lazily by getInstance on the first call and handed to every caller after that.
     */
    public static CustomMovementMethod instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns PatchProxy's result when it reports support; otherwise it returns the single shared
     * instance.
     */
    public static MovementMethod getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4406, new Class[0], MovementMethod.class);
        if (result.isSupported) {
            return (MovementMethod) result.result;
        }
        if (instance == null) {
            instance = new CustomMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 4405, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An index out of range during link handling is reported as an unhandled event (false)
        // rather than propagating.
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }

    }
}
