/*
 * Extends the app-compat text view with setSrtLightText, which shows a string parsed as HTML
 * markup, and routes every setText call through a patch-proxy check before normal text view
 * handling.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SrtLightTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SrtLightTextView(@NonNull Context context) {
        super(context);
    }

    public SrtLightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SrtLightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSrtLightText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 29032, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null content shows an empty string; other text has its HTML tags turned into styled
        // spans.
        if (content != null) {
            setText(Html.fromHtml(content));
        } else {
            setText("");
        }
    }

    /**
     * TextView's single-argument setText lands here too, so the proxy check covers both plain text
     * and the parsed HTML result.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 29031, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setText(text, type);
    }
}
