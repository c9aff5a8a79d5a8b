/*
 * Declares the abstract binding for the comment pop-up layout. It holds the action text view and
 * two bindable values, a click listener and isSelf, whose setters a concrete subclass implements.
 * inflate builds the layout detached from any parent, using the default binding component.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoPopCommentBinding extends ViewDataBinding {
    /**
     * Redirect handed to PatchProxy by inflate. The layout is inflated only when the proxy result
     * is unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public Boolean isSelf;
    @NonNull
    public final TextView tvAction;

    /**
     * The int goes straight to ViewDataBinding as its count of observed fields.
     */
    public ModuleMinivideoPopCommentBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.tvAction = textView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setSelf(@Nullable Boolean bool);

    @NonNull
    public static ModuleMinivideoPopCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 3410, new Class[]{LayoutInflater.class}, ModuleMinivideoPopCommentBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoPopCommentBinding) result.result;
        }
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes a null parent and false for attach, so the caller must add getRoot() to a
        // container itself. The cast assumes that the binding for this layout is of this type.
        return (ModuleMinivideoPopCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_minivideo_pop_comment, null, false, defaultComponent);
    }
}
