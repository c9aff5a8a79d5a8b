/*
 * Shows short, centered toasts from either a string or a string resource, using a custom rounded
 * TextView with white text as the toast's view. Both public entry points go through the private
 * three-argument showText, which checks its inputs and builds the view with createShapeView.
 */
package com.fz.childmodule.vip.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.vip.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showText(Context context, String erroDes) {
        if (PatchProxy.proxy(new Object[]{context, erroDes}, null, changeQuickRedirect, true, 26801, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        showText(context, erroDes, 0);
    }

    private static final long ToastTime = 2000;
    private static final long LastToastTime = 0;

    private static void showText(Context context, String erroDes, int type) {
        if (PatchProxy.proxy(new Object[]{context, erroDes, new Integer(type)}, null, changeQuickRedirect, true, 26798, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or null text shows nothing.
        if (erroDes != null && context != null) {
            if (type == 0 && erroDes.equals("")) {
                // 空文本在间隔内不重复提示
                if (System.currentTimeMillis() - LastToastTime < ToastTime) {
                    return;
                }
            }
            // makeText here only provides a short-duration toast. Its default view is replaced by
            // the custom view on the next line, so no text is passed in.
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setView(createShapeView(context, erroDes));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private static TextView createShapeView(Context context, String errorDes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, errorDes}, null, changeQuickRedirect, true, 26799, new Class[]{Context.class, String.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView tv = new TextView(context);
        // 10 dp is converted to pixels for the screen density and used as padding on all four
        // sides.
        int padding = FZUtils.dpToPx(context, 10);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundResource(R.drawable.module_viparea_rounder_toast_shape);
        // The size is set in scaled pixels, so it follows the user's font-size setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tv.setText(errorDes);
        tv.setGravity(Gravity.CENTER);
        // Wrap-content in both directions makes the toast fit the message.
        tv.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public static void showResText(Context context, int resId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect, true, 26802, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This check has to come before getString, which needs the context. An unknown resource id
        // makes getString throw.
        if (context == null) {
            return;
        }
        showText(context, context.getString(resId));
    }
}
