/*
 * Declares the data-binding base for a dialog layout: three @Bindable variables (an image URL,
 * loader options and a click listener) that the implementing subclass reads while binding, plus
 * the image, close and root views kept as final fields.
 */
package com.fz.childmodule.commonpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ModuleCommonpayDialogPayDoneBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Bindable
    public String imageUrl;
    @Bindable
    public LoaderOptions loaderOptions;
    @Bindable
    public View.OnClickListener clickListener;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Passes the binding component, root and observable-field count to ViewDataBinding; of the six
     * views received, only the image, close and root views are stored.
     */
    public ModuleCommonpayDialogPayDoneBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ImageView closeView, ImageView iVdone,
            ConstraintLayout rootLayout, TextView tVdone, TextView tVdoneHint) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.closeView = closeView;
        this.rootLayout = rootLayout;
    }
}
