/*
 * Plain ViewBinding for a row holding a LinearLayout root, a nature RecyclerView and a title
 * TextView. bind builds it from an inflated view, and getRoot returns rootLayout unless a Robust
 * patch supplies the result.
 */
package com.fz.module.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleMainSingleNatureBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView natureList;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the three views as given; bind is the usual way to obtain them from an inflated row.
     */
    public ModuleMainSingleNatureBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.natureList = recyclerView;
        this.titleView = textView;
    }

    /** Binds an already inflated single-nature row: its root, rv_nature list and tv_nature_title. */
    @NonNull
    public static ModuleMainSingleNatureBinding bind(@NonNull View view) {
        // The root is cast directly; findViewById returns null for an absent id and a wrong view
        // type throws ClassCastException, so the layout must match these ids and types.
        return new ModuleMainSingleNatureBinding((LinearLayout) view,
                (RecyclerView) view.findViewById(com.fz.module.main.R.id.rv_nature),
                (TextView) view.findViewById(com.fz.module.main.R.id.tv_nature_title));
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32883, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : this.rootLayout;
    }
}
