/*
 * Abstract data binding base for a single-FM "more" item. It holds the bindable FZSingleFmWrapper
 * and the image loader options, together with the cover image and three text views. A generated
 * subclass passes the views in and reads the two bindable fields when it binds.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.newFm.model.bean.FZSingleFmWrapper;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MDubItemNewSingelMoreFmBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The subclass reads this field on each bind; writing it directly sets no dirty bit and
     * requests no rebind, which the subclass setters do.
     */
    @Bindable
    public FZSingleFmWrapper mFmWrapper;
    @Bindable
    public LoaderOptions mOptions;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView epsText;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    public MDubItemNewSingelMoreFmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView epsText
        , TextView subTitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.epsText = epsText;
        this.subTitle = subTitle;
        this.title = title;
    }

}
