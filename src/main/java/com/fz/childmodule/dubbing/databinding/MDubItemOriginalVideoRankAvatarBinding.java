/*
 * Declares the data-binding contract for the rank-avatar item layout. It holds the avatar and
 * medal image views and the two bindable variables that a subclass renders. A static bind attaches
 * a binding to a view that is already inflated. The setters are abstract, so the generated
 * subclass can record its dirty state when they run.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MDubItemOriginalVideoRankAvatarBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView medalImage;
    @Bindable
    public LoaderOptions mLoaderOptions;
    @Bindable
    public CourseRank mCourseRank;

    public MDubItemOriginalVideoRankAvatarBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, i);
        this.avatarImage = imageView;
        this.medalImage = imageView3;
    }

    public abstract void setCourseRank(@Nullable CourseRank courseRank);

    public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions);

    public static MDubItemOriginalVideoRankAvatarBinding bind(@NonNull View view) {
        // The Robust patch proxy is asked first, and a supported result short-circuits the library
        // bind entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3086, new Class[]{View.class}, MDubItemOriginalVideoRankAvatarBinding.class);
        if (result.isSupported) {
            return (MDubItemOriginalVideoRankAvatarBinding) result.result;
        }
        // ViewDataBinding.bind does not inflate anything: it maps the existing view tree of this
        // layout and returns the generated binding, cast to this abstract type.
        return (MDubItemOriginalVideoRankAvatarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.m_dub_item_original_video_rank_avatar);
    }
}
