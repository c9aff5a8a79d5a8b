/*
 * Holds the shared data of one coupon on the pay screen and leaves three things to each subclass:
 * whether it fits a price, how much it takes off and how its value is labelled. selected is
 * mutable state that the selection dialog rewrites in place on these objects.
 */
package com.fz.module.common.pay.base.coupon;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class Coupon {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean selected;
    public float value;     //满减  or 折扣
    public float threshold; //满减时使用, 满足threshold才能使用
    public String title;
    public String desc;
    public long startTime;
    public long endTime;
    public String tag;
    public String note;
    public boolean enabled;
    public int color;

    public Coupon(boolean selected, float value, float threshold, String title, String desc, int priority , long startTime, long endTime, String tag, String note,boolean enabled, int color) {
        this.selected = selected;
        this.value = value;
        this.threshold = threshold;
        this.title = title;
        this.desc = desc;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag= tag;
        this.note = note;
        this.enabled = enabled;
        this.color = color;
    }

    public abstract boolean isUsable(float amount);

    /**
     * Returns the amount taken off, not the price left: a voucher returns value, a discount
     * returns amount minus amount times value.
     */
    public abstract float applyTo(float amount);

    public abstract SpannableString buildLabel(Context context);
}
