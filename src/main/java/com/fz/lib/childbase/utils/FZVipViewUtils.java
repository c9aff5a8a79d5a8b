/*
 * Styles VIP markers on views according to VIP and SVIP flags, through one shared instance that is
 * created lazily. It can set an ImageView badge, or a TextView's color with a badge drawn to the
 * right of the text. The text-style methods all lead into applyVipTextStyleWithColor, and each
 * badge that is shown gets a listener from getVipClickListener. Each method first hands its
 * arguments to PatchProxy. When the proxy reports the call as supported, the method returns early,
 * with the proxied result where it has one.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZVipViewUtils {
    /**
     * Shared instance that getInstance fills on first use.
     */
    public static FZVipViewUtils instance;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The first call creates the instance and lets ARouter inject its fields; later calls get the
     * same object.
     */
    public static FZVipViewUtils getInstance(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28126, new Class[0], FZVipViewUtils.class);
        if (result.isSupported) {
            return (FZVipViewUtils) result.result;
        }
        if (instance == null) {
            synchronized (FZVipViewUtils.class) {
                instance = new FZVipViewUtils();
                ARouter.getInstance().inject(instance);
            }
        }
        return instance;
    }

    /**
     * @deprecated
     * 请使用 {@link FZVipViewUtils#applyVipTextStyle(Context, TextView, boolean, boolean)}
     * 或者
     * {@link FZVipViewUtils#applyVipTextStyleWithColor(Context, TextView, boolean, boolean, int)}
     */
    @Deprecated
    public void setVipTextStyle(Context context, TextView textView, boolean isVip) {
        // Treats the user as plain VIP only: SVIP is passed as false, and non-VIP text gets
        // R.color.c3.
        applyVipTextStyleWithColor(context, textView, isVip, false, R.color.c3);
    }

    public void setVipIcon(Context context, ImageView vipIcon, boolean isVip, boolean isSvip){
        if (PatchProxy.proxy(new Object[]{context, vipIcon, new Byte(isVip ? (byte) 1 : (byte) 0), new Byte(isSvip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28127, new Class[]{Context.class, ImageView.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (vipIcon == null) {
            return;
        }
        // SVIP is checked first, so when both flags are true the SVIP badge is shown. With neither
        // flag the icon is only hidden, and any listener it had stays set.
        if (isSvip) {
            vipIcon.setImageResource(R.drawable.lib_childbase_svip_gif);
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setOnClickListener(getVipClickListener());
        } else if (isVip) {
            vipIcon.setImageResource(R.drawable.lib_childbase_vip_gif);
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setOnClickListener(getVipClickListener());
        } else {
            vipIcon.setVisibility(View.GONE);
        }
    }

    public void applyVipTextStyle(Context context, TextView textView, boolean isVip, boolean isSvip) {
        if (PatchProxy.proxy(new Object[]{context, textView, new Byte(isVip ? (byte) 1 : (byte) 0), new Byte(isSvip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28128, new Class[]{Context.class, TextView.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses R.color.c3 as the color for non-VIP text.
        applyVipTextStyleWithColor(context, textView, isVip, isSvip, R.color.c3);
    }

    public void applyVipTextStyleWithColor(Context context, TextView textView, boolean isVip, boolean isSvip, int fontColorId) {
        if (PatchProxy.proxy(new Object[]{context, textView, new Byte(isVip ? (byte) 1 : (byte) 0), new Byte(isSvip ? (byte) 1 : (byte) 0), new Integer(fontColorId)}, this, changeQuickRedirect, false, 28129, new Class[]{Context.class, TextView.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (textView == null) {
            return;
        }
        // Either flag gives VIP styling; isSvip only chooses which badge drawable is placed to the
        // right of the text.
        if (isVip || isSvip) {
            textView.setTextColor(FZUtils.getColor(context, R.color.c10));
            textView.setOnClickListener(getVipClickListener());
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isSvip ? R.drawable.lib_childbase_svip_gif : R.drawable.lib_childbase_vip_gif, 0);
            // Puts 5 dp between the text and the badge, converted with the TextView's own context.
            textView.setCompoundDrawablePadding(FZUtils.dpToPx(textView.getContext(), 5));
        } else {
            textView.setTextColor(FZUtils.getColor(context, fontColorId));
            // Clearing the drawables and the listener undoes an earlier VIP styling, so the same
            // view fully reverts when the flags turn false.
            textView.setCompoundDrawables(null, null, null, null);
            textView.setOnClickListener(null);
        }
    }

    /**
     * Returns a new listener on each call; a click only reports the view to the analytics
     * auto-track helper.
     */
    public View.OnClickListener getVipClickListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28130, new Class[0], View.OnClickListener.class);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }
}
