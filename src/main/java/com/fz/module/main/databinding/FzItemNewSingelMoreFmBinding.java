/*
 * Declares the abstract data binding for a single-FM item row: a cover image, five text views and
 * two @Bindable variables, a wrapper model and image loader options. Both setters are abstract, so
 * a generated subclass decides how a change is bound to the views. The static bind method attaches
 * a binding to an already inflated view through ViewDataBinding unless a patch supplies one.
 */
package com.fz.module.main.databinding;

import com.fz.module.main.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.main.homepages.newFm.model.FZSingleFmWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * fz_item_new_singel_more_fm.xml
 */
public abstract class FzItemNewSingelMoreFmBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public final ImageView coverView;

    /**
     * Assigned through the abstract setWrapper; writing the field directly skips whatever that
     * setter does.
     */
    @Bindable
    public FZSingleFmWrapper wrapper;

    @Bindable
    public LoaderOptions options;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView extraView;

    /**
     * Calls the ViewDataBinding constructor first, as Java requires, then stores each passed view
     * in its matching final field.
     */
    public FzItemNewSingelMoreFmBinding(Object bindingComponent, View root, int id, ImageView coverView, TextView titleView, TextView subtitleView, TextView countView, TextView durationView, TextView extraView) {
        super(bindingComponent, root, id);
        this.coverView = coverView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.durationView = durationView;
        this.extraView = extraView;
    }

    public abstract void setOptions(@Nullable LoaderOptions options);

    public abstract void setWrapper(@Nullable FZSingleFmWrapper wrapper);

    @NonNull
    public static FzItemNewSingelMoreFmBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 32534, new Class[]{View.class}, FzItemNewSingelMoreFmBinding.class);
        if (proxyResult.isSupported) {
            return (FzItemNewSingelMoreFmBinding) proxyResult.result;
        } else {
            // Uses the fz_item_new_singel_more_fm layout and the default DataBindingComponent; the
            // cast assumes the binding created for that layout is of this type.
            return (FzItemNewSingelMoreFmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fz_item_new_singel_more_fm);
        }
    }
}
