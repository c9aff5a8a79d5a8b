/*
 * Connects HomeMagicSchoolVH to an inflated view tree. The constructor looks up each required view
 * by id, casts it and stores it in the holder's public fields, then routes taps on the button
 * through a debouncing listener to the holder's onClick. unbind reverses this by clearing those
 * fields and the listener, and it may be called only once per binding.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.main.R;

public class HomeMagicSchoolVH_ViewBinding implements Unbinder {
    public HomeMagicSchoolVH target;

    public View btnMagicView;

    @UiThread
    public HomeMagicSchoolVH_ViewBinding(final HomeMagicSchoolVH target, View source) {
        this.target = target;
        target.subTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.textTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.layoutLevel = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layoutLevel, "field 'layoutLevel'", LinearLayout.class);
        target.layoutProp = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layoutProp, "field 'layoutProp'", LinearLayout.class);
        target.textLevel = (TextView) Utils.findRequiredViewAsType(source, R.id.textLevel, "field 'textLevel'", TextView.class);
        target.textProgress = (TextView) Utils.findRequiredViewAsType(source, R.id.textProgress, "field 'textProgress'", TextView.class);
        target.textMsg = (TextView) Utils.findRequiredViewAsType(source, R.id.textMsg, "field 'textMsg'", TextView.class);
        // The tone and star icons are looked up only so that a missing or wrongly typed view fails
        // here; they are not stored.
        ImageView view = Utils.findRequiredViewAsType(source, R.id.imgTone, "field 'imgTone'", ImageView.class);
        target.textToneCount = (TextView) Utils.findRequiredViewAsType(source, R.id.textToneCount, "field 'textToneCount'", TextView.class);
        ImageView view2 = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'imgStar'", ImageView.class);
        target.textStarCount = (TextView) Utils.findRequiredViewAsType(source, R.id.textStarCount, "field 'textStarCount'", TextView.class);
        // The description names both the field and the method so that a lookup failure points at
        // both uses of this view.
        View view3 = Utils.findRequiredView(source, R.id.btnMagic, "field 'btnMagic' and method 'onClick'");
        target.btnMagic = (TextView) Utils.castView(view3, R.id.btnMagic, "field 'btnMagic'", TextView.class);
        // Kept so that unbind can detach the click listener later.
        this.btnMagicView = view3;
        // DebouncingOnClickListener drops taps that arrive too close together, so rapid taps do
        // not open the page or send the event repeatedly.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMagicSchoolVH target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.subTitle = null;
        target.textTitle = null;
        target.layoutLevel = null;
        target.layoutProp = null;
        target.textLevel = null;
        target.textProgress = null;
        target.textMsg = null;
        target.textToneCount = null;
        target.textStarCount = null;
        target.btnMagic = null;
        // Removing the listener releases the anonymous class, which still holds the holder.
        this.btnMagicView.setOnClickListener((View.OnClickListener) null);
        this.btnMagicView = null;
    }
}
