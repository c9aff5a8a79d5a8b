package com.fz.lib.childbase.compat;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZToast {
public static ChangeQuickRedirect changeQuickRedirect;
    // 记录上一条toast内容
    public static String lastMessage = "";
    // 记录上一条toast时间
    public static long lastShowTime;

    public static void showToast(Context context, String message, int duration) {
    	if(PatchProxy.proxy(new Object[]{context,message,new Integer(duration)},
				null, changeQuickRedirect,true, 27530,new Class[]{Context.class,String.class,int.class},Void.TYPE).isSupported)
		{
			return;
		}
        if (message == null) {
            return;
        }
        if (context == null) {
            return;
        }
        //避免同内容、短时间多次弹出，最短2s
        if (message.equals(lastMessage) && System.currentTimeMillis() - lastShowTime < 2 * 1000) {
            return;
        }
        // Recorded before showing, so a failed attempt still suppresses an identical one for 2 s.
        lastMessage = message;
        lastShowTime = System.currentTimeMillis();
        try {
            Toast.makeText(context, message, duration).show();
        } catch (Exception e) {
            // Retries on a thread with a Looper of its own and always uses the short duration.
            // Looper.loop() does not return until this looper quits.
            Looper.prepare();
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }

    public static void showShortToast(Context context, String message) {
    	if(PatchProxy.proxy(new Object[]{context,message},
				null, changeQuickRedirect,true, 27532,new Class[]{Context.class,String.class},Void.TYPE).isSupported)
		{
			return;
		}
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showResToast(Context context, int resId) {
    	if(PatchProxy.proxy(new Object[]{context,new Integer(resId)},
				null, changeQuickRedirect,true, 27533,new Class[]{Context.class,int.class},Void.TYPE).isSupported)
		{
			return;
		}
        // Checked here because getString needs a context before showToast's own check.
        if (context == null) {
            return;
        }
        showShortToast(context, context.getString(resId));
    }
}
