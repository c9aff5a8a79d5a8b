/*
 * Binds the ten display views of the guess-like item holder from its inflated layout, and clears
 * them again. The constructor resolves each id in source with a required typed lookup, which
 * throws if a view is missing or has the wrong class, and assigns the result to the holder. No
 * click listeners are installed, so unbind only clears the holder reference and then nulls the
 * same ten fields; a second unbind throws.
 */
package com.fz.childmodule.dubbing.course.view;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseGuessLikeItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind. A null value afterwards marks the binding as cleared.
     */
    public CourseGuessLikeItemVH holder;

    @UiThread
    public CourseGuessLikeItemVH_ViewBinding(CourseGuessLikeItemVH holder, View source) {
        this.holder = holder;

        holder.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", RoundImageView.class);
        holder.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView.class);
        holder.textTag = Utils.findRequiredViewAsType(source, R.id.textTag, "field 'textTag'", TextView.class);
        holder.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        holder.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        holder.textAd = Utils.findRequiredViewAsType(source, R.id.textAd, "field 'textAd'", TextView.class);
        holder.mIsExplain = Utils.findRequiredViewAsType(source, R.id.mIsExplain, "field 'mIsExplain'", ImageView.class);
        holder.textSubTitle = Utils.findRequiredViewAsType(source, R.id.textSubTitle, "field 'textSubTitle'", TextView.class);
        holder.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        holder.tvLevelTip = Utils.findRequiredViewAsType(source, R.id.tvLevelTip, "field 'tvLevelTip'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch that supports this call replaces the whole unbind, including the nulling of the
        // holder's fields.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseGuessLikeItemVH holder = this.holder;
        // Reading into a local first lets the field be cleared before the views are released; a
        // repeated call fails here.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.imgBg = null;
        holder.textViews = null;
        holder.textTag = null;
        holder.textTime = null;
        holder.textTitle = null;
        holder.textAd = null;
        holder.mIsExplain = null;
        holder.textSubTitle = null;
        holder.ratingBar = null;
        holder.tvLevelTip = null;
    }
}
