/*
 * Makes a text span that draws white, non-underlined text and, when clicked, passes its stored
 * position to a ClickListener and then reports the click to the SensorsData auto-track helper.
 * Each method first asks the PatchProxy hook whether a patch handles the call, and returns early
 * if it does.
 */
package com.fz.childmodule.vip.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Clickable extends ClickableSpan implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called on every unpatched click, so the span has to be built with a listener.
     */
    public final Clickable.ClickListener mListener;

    public int position = 0;

    public Clickable(Clickable.ClickListener mListener, int position) {
        this.mListener = mListener;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, the view click is still tracked before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26779, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        mListener.click(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 26780, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass applies the default link color and underline first, and the two lines
        // after it override both.
        super.updateDrawState(ds);
        ds.setColor(Color.WHITE);    //设置文字颜色
        ds.setUnderlineText(false);      //去掉下边线
    }

    /**
     * 点击回调
     */
    public interface ClickListener {
        void click(int position);
    }

}
