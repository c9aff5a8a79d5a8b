/*
 * Declares the binding for the module_viparea_dialog_pay_done layout: four view fields, three
 * bindable variables and abstract setters for them, which a subclass implements. inflate returns a
 * Robust patch's binding when one is supported, and otherwise inflates the layout with the default
 * binding component.
 */
package com.fz.childmodule.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.vip.R;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleVipareaDialogPayDoneBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage;
    @Bindable
    public LoaderOptions loaderOptions;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public String imageUrl;
    @NonNull
    public final TextView tvHint;

    /**
     * ivDone and tv_done_hint are received but not kept, so only ivImage, ivBack, rootLayout and
     * tvHint are reachable as fields.
     */
    public ModuleVipareaDialogPayDoneBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage, ImageView ivBack, ImageView ivDone, ConstraintLayout rootLayout, TextView tvHint, TextView tv_done_hint) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.tvHint = tvHint;
    }

    @NonNull
    public static ModuleVipareaDialogPayDoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 25796, new Class[]{LayoutInflater.class}, ModuleVipareaDialogPayDoneBinding.class);
        if (proxy.isSupported) {
            return (ModuleVipareaDialogPayDoneBinding) proxy.result;
        }
        // The null parent and false attach flag leave the new root outside any view hierarchy, so
        // the caller must add it somewhere before it is shown.
        return (ModuleVipareaDialogPayDoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_viparea_dialog_pay_done, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Setters only record the value and schedule a rebind; the views change when pending bindings
     * execute, not during the call.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions);
}
