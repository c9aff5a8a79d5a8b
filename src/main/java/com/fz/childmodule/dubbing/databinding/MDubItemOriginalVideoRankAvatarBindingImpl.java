/*
 * Renders a course rank's avatar into the item's avatar image, using the current loader options.
 * Each setter records which variable changed as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock and calls the image
 * loader's binding adapter. The constructor maps the view tree once and calls invalidateAll, so
 * the first pass binds everything. Every flag read and write happens inside synchronized(this), so
 * a setter and executeBindings never interleave their flag updates.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MDubItemOriginalVideoRankAvatarBindingImpl extends MDubItemOriginalVideoRankAvatarBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks the loader options, bit 2 the course rank and bit 4 a full invalidation. The
     * starting value of -1 sets every bit until the constructor's invalidateAll replaces it with
     * 4.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 of the bindings array are filled by id lookup. Slot 0 is the root and slot
        // 1 is the avatar image, which mapBindings finds by its binding tag.
        sViewsWithIds.put(R.id.img_medal, 2);
        sViewsWithIds.put(R.id.img_best_show, 3);
    }

    public MDubItemOriginalVideoRankAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: root, avatar, medal and the img_best_show view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MDubItemOriginalVideoRankAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2]);
        // Clearing the binding tags after mapping leaves the views' tags free for other uses.
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning 4 instead of OR-ing is enough, because any bit inside mask 7 makes
            // executeBindings rebind the avatar.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 3088, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean variableSet = true;
        // Ids 10 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (10 == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (9 == variableId) {
            setCourseRank((CourseRank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.fz.childmodule.dubbing.databinding.MDubItemOriginalVideoRankAvatarBinding
    public void setLoaderOptions(@Nullable LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 3089, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized (this) {
            // Example: after the first pass the flags are 0. This call sets them to 1, so the next
            // pass sees 1 & 7 != 0 and reloads the avatar with the new options.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row share one pass.
        super.requestRebind();
    }

    @Override // com.fz.childmodule.dubbing.databinding.MDubItemOriginalVideoRankAvatarBinding
    public void setCourseRank(@Nullable CourseRank CourseRank) {
        if (PatchProxy.proxy(new Object[]{CourseRank}, this, changeQuickRedirect, false, 3090, new Class[]{CourseRank.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCourseRank = CourseRank;
        synchronized(this) {
            // Bit 2 marks the course rank, so a new rank alone is enough to reload the avatar on
            // the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter that runs after this
            // point sets fresh bits and triggers another pass, so its change is not lost.
            this.mDirtyFlags = 0;
        }
        LoaderOptions loaderOptions = this.mLoaderOptions;
        String avatar = null;
        CourseRank courseRank = this.mCourseRank;
        // With a null course rank the avatar stays null, and it is still handed to the adapter
        // below along with the options.
        if ((dirtyFlags & 7) != 0 && courseRank != null) {
            avatar = courseRank.avatar;
        }
        if ((dirtyFlags & 7) != 0) {
            ImageViewBindingAdapter.bindImage(this.avatarImage, avatar, loaderOptions);
        }
    }
}
