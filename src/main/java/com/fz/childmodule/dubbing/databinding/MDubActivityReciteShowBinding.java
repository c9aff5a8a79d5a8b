/*
 * Declares the recite-result screen's binding. It holds final fields for the views the layout
 * exposes and three @Bindable variables (two image loader options and a ReciteDetailEntity). It
 * also declares abstract setters that a subclass implements to store the values and mark them
 * dirty. inflateRecite inflates m_dub_activity_recite_show unattached, using the default binding
 * component, and returns the binding the data binding library builds for that layout.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MDubActivityReciteShowBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView qrcodeImage;
    @NonNull
    public final LinearLayout reciteLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView srtRecyclerView;
    @NonNull
    public final MDubCommonToolbarBinding toolbarBinding;
    @NonNull
    public final TextView readDetailText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView userReciteText;
    @NonNull
    public final TextView wordText;
    // variables
    @Bindable
    public LoaderOptions avatarOptions;
    /**
     * Options for loading the QR code image; paired with reciteDetail.qrcode_url when the subclass
     * binds that image.
     */
    @Bindable
    public LoaderOptions qrcodeOptions;
    /**
     * Supplies avatar, qrcode_url, words and score; it may be null, in which case the subclass
     * binds null values.
     */
    @Bindable
    public ReciteDetailEntity reciteDetail;

    public MDubActivityReciteShowBinding(Object _bindingComponent, View _root,  int _localFieldCount
        ,ImageView avatarImage
        ,ImageView qrcodeImage
        ,LinearLayout reciteLayout
        ,RecyclerView recyclerView
        ,RecyclerView srtRecyclerView
        ,MDubCommonToolbarBinding toolbarBinding
        ,TextView readText
        ,TextView readDetailText
        ,TextView scoreText
        ,TextView userNameText
        ,TextView userReciteText
        ,TextView wordLabelText
        ,TextView wordText
    ) {
        // _localFieldCount tells the base class how many observed fields to track.
        super( _bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.qrcodeImage = qrcodeImage;
        this.reciteLayout = reciteLayout;
        this.recyclerView = recyclerView;
        this.srtRecyclerView = srtRecyclerView;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained, so its rebind requests are handled together
        // with this binding.
        setContainedBinding(toolbarBinding);
        this.readDetailText = readDetailText;
        this.scoreText = scoreText;
        this.userNameText = userNameText;
        this.userReciteText = userReciteText;
        this.wordText = wordText;
    }

    /**
     * The shown implementation stores the value, sets a dirty bit and requests a rebind; null is
     * accepted.
     */
    public abstract void setAvatarOptions(@Nullable LoaderOptions avatarOptions);

    public abstract void setQrcodeOptions(@Nullable LoaderOptions qrcodeOptions);

    public abstract void setReciteDetail(@Nullable ReciteDetailEntity reciteDetail);

    @NonNull
    public static MDubActivityReciteShowBinding inflateRecite(@NonNull LayoutInflater inflater) {
        // Static patch check with a null receiver, so a patch may return its own binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2860, new Class[]{LayoutInflater.class}, MDubActivityReciteShowBinding.class);
        if (result.isSupported) {
            return (MDubActivityReciteShowBinding) result.result;
        }
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // There is no parent and attachToParent is false, so the caller must add the returned root
        // to a container itself.
        return (MDubActivityReciteShowBinding) ViewDataBinding.inflateInternal(inflater, com.fz.childmodule.dubbing.R.layout.m_dub_activity_recite_show, null, false, defaultComponent);
    }

}
