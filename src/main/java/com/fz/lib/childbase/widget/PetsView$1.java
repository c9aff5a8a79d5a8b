/*
 * Types text into the owning PetsView's bubble one step at a time. A message with what 1 carries
 * the full text in obj and the count of characters to show in arg1. popText shows that prefix, and
 * byteCallback hears the progress and then the completion.
 */
package com.fz.lib.childbase.widget;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PetsView$1 implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PetsView owner;

    public PetsView$1(PetsView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29026, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: for "Hello" with arg1 3, the bubble shows "Hel" and onProgress(5, 3) runs. With
        // arg1 5 it shows "Hello", then onProgress(5, 5) and onComplete("Hello") run. If arg1 is
        // negative or above the length, substring throws, so nothing changes and no callback runs.
        if (message.what == 1) {
            try {
                String text = (String)message.obj;
                this.owner.popText.setText(text.substring(0, message.arg1));

                if (this.owner.byteCallback != null) {
                    this.owner.byteCallback.onProgress(text.length(), message.arg1);
                    if (text.length() == message.arg1) {
                        this.owner.byteCallback.onComplete(text);
                    }
                }

            } catch (Exception e) {}
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
