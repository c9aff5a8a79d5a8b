/*
 * Abstract data-binding base for a toolbar layout that keeps four of its views as public final
 * fields; the Impl subclass finds the views and manages binding state.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 通用toolbar
 */
public abstract class MDubCommonToolbarBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imgTitleLeft;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order must match the subclass call: divider is view2, imgTitleLeft the first
     * ImageView, rootLayout the RelativeLayout, tvTitle the second TextView.
     */
    public MDubCommonToolbarBinding(Object obj, View view, int i,
            View view2, ImageView imageView, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, RelativeLayout relativeLayout, ImageView imageView5, ImageView imageView6,
            FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3,
            TextView textView4) {
        super(obj, view, i);
        this.divider = view2;
        this.imgTitleLeft = imageView;
        this.rootLayout = relativeLayout;
        this.tvTitle = textView2;
    }
}
