/*
 * Abstract data binding base for a multi-FM audio item. It holds the bindable audio bean and the
 * image loader options that a generated subclass reads when it binds. It also keeps the image and
 * title views, which the subclass passes to the constructor in the layout's order.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MDubItemNewMultiFmAudioBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Bindable
    public FZNewFmAudio.AudioBean mAudio;
    @Bindable
    public LoaderOptions mOptions;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    public MDubItemNewMultiFmAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView epsText
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

}
