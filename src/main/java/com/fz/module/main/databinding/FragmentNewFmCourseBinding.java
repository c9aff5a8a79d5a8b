/*
 * Abstract data binding for fragment_new_fm_course that holds the bindable NewFmViewModel and the
 * one MySwipeRefreshRecyclerView view. inflate builds the concrete binding through
 * ViewDataBinding.inflateInternal with the default component. setViewModel is left to the
 * subclass, which stores the model and schedules a rebind.
 */
package com.fz.module.main.databinding;

import com.fz.module.main.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.main.homepages.newFm.baseUI.MySwipeRefreshRecyclerView;
import com.fz.module.main.homepages.newFm.model.NewFmViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class FragmentNewFmCourseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Bindable
    public NewFmViewModel viewModel;
    @NonNull
    public final MySwipeRefreshRecyclerView swipeRefreshRecyclerView;

    /**
     * localFieldCount is the number of observable slots the subclass may register. The swipe view
     * is final once set here.
     */
    public FragmentNewFmCourseBinding(Object bindingComponent, View view, int localFieldCount, MySwipeRefreshRecyclerView mySwipeRefreshRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.swipeRefreshRecyclerView = mySwipeRefreshRecyclerView;
    }

    @NonNull
    public static FragmentNewFmCourseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean reaches the patch proxy boxed as a Byte 1 or 0 and typed as Boolean.TYPE. A
        // supported patch result replaces the whole inflation.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32408, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentNewFmCourseBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentNewFmCourseBinding) patchProxyResult.result;
        }
        // The caller supplies no component, so the default DataBindingComponent from
        // DataBindingUtil is used.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentNewFmCourseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_fm_course, viewGroup, attachToParent, defaultComponent);
    }

    public abstract void setViewModel(@Nullable NewFmViewModel newFmViewModel);
}
