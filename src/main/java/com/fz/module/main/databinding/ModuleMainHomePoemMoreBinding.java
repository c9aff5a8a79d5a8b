/*
 * Abstract data-binding base for the module_main_home_poem_more layout, exposing an image view,
 * the nature RecyclerView, the video SwipeRefreshRecyclerView, a title TextView and a bindable
 * click listener. Instances come from inflate, which defers to PatchProxy first and otherwise
 * inflates through ViewDataBinding with the default component. setClickListener is left to
 * ModuleMainHomePoemMoreBindingImpl, which attaches the listener to imageView.
 */
package com.fz.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMainHomePoemMoreBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest listener passed to setClickListener; the implementation reads it during
     * executeBindings.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView natureList;
    @NonNull
    public final SwipeRefreshRecyclerView videoList;
    @NonNull
    public final TextView titleView;

    public ModuleMainHomePoemMoreBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView2, RecyclerView recyclerView, SwipeRefreshRecyclerView swipeRefreshRecyclerView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView2;
        this.natureList = recyclerView;
        this.videoList = swipeRefreshRecyclerView;
        this.titleView = textView;
    }

    @NonNull
    public static ModuleMainHomePoemMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // inflate is static, so no receiver is passed and the boolean argument is true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 32869, new Class[]{LayoutInflater.class}, ModuleMainHomePoemMoreBinding.class);
        if (proxy.isSupported) {
            return (ModuleMainHomePoemMoreBinding) proxy.result;
        }
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With a null parent and attach set to false, the root comes back detached and the caller
        // must add it to a container.
        return (ModuleMainHomePoemMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_main_home_poem_more, null, false, defaultComponent);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
