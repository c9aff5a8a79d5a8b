/*
 * Fills one audio list row from an audio bean and image-loader options: a cover image, an
 * album-episode title, a subtitle, a duration slot and a formatted play count. Setters store the
 * value, raise a dirty bit under the object lock and request a rebind. executeBindings later takes
 * and clears those bits, computes only the strings the raised bits need, and writes them to the
 * views. Bit 0x1 tracks loader options, 0x2 the bean and 0x4 a full refresh. Each overridden
 * method except hasPendingBindings and onFieldChange first offers the call to PatchProxy and
 * returns early when a patch handles it.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.newFm.utils.FZFmAppUtils;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MDubFmItemNewSingelFmAudioBindingImpl extends MDubFmItemNewSingelFmAudioBinding  {
    /**
     * Static hook handed to every PatchProxy.proxy call here; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get a fixed slot in the bindings array:
        // tvTag takes slot 6, the last of the 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTag, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MDubFmItemNewSingelFmAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array: slot 0 is the root
        // ConstraintLayout, slots 1 to 5 the bound views, slot 6 tvTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MDubFmItemNewSingelFmAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the layout put on bound views once mapBindings has used them to locate
        // each view.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.playCountView.setTag(null);
        // Links this binding to the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Raises the full-refresh bit so the first executeBindings writes every view, even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2974, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Plain assignment rather than OR is enough, because bit 0x4 falls inside both the
                // 0x7 and 0x6 tests in executeBindings and so refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult __patchResult = PatchProxy.proxy(new Object[]{variableId,variable}, this, changeQuickRedirect, false, 2975, new Class[]{int.class, Object.class}, boolean.class);
        if (__patchResult.isSupported) {
            return (boolean) __patchResult.result;
        }
        boolean variableSet = true;
        // Ids 6 and 5 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (5 == variableId) {
            setAudioBean((com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio.AudioBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOptions(@Nullable com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 2976, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) return;
        this.loaderOptions = LoaderOptions;
        synchronized(this) {
            // The field is written before the bit is raised, so the pass that sees bit 0x1 also
            // reads the new options.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAudioBean(@Nullable com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio.AudioBean AudioBean) {
        if (PatchProxy.proxy(new Object[]{AudioBean}, this, changeQuickRedirect, false, 2977, new Class[]{com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) return;
        this.audioBean = AudioBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2978, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // raises fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioBeanEps = null;
        com.fz.lib.imageloader.LoaderOptions loaderOptions = this.loaderOptions;
        com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio.AudioBean audioBean = this.audioBean;
        java.lang.String audioBeanSubTitle = null;
        java.lang.String formatNumber = null;
        java.lang.String audioBeanDuration = null;
        java.lang.String audioBeanPic = null;
        java.lang.String audioBeanEpsItro = null;
        java.lang.String audioBeanViews = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Text depends only on the bean, so an options-only change (bit 0x1) skips this block.
            if((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves every text value null.
                if (audioBean != null) {
                    // read audioBean.eps
                    audioBeanEps = audioBean.eps;
                    // read audioBean.sub_title
                    audioBeanSubTitle = audioBean.sub_title;
                    // read audioBean.getTitle()
                    audioBeanDuration = audioBean.getTitle();
                    // read audioBean.views
                    audioBeanViews = audioBean.views;
                }

                // The title is built from the fm_album resource even when the bean is null, with
                // eps as its format argument.
                audioBeanEpsItro = titleView.getResources().getString(R.string.fm_album, audioBeanEps);
                // read FZFmAppUtils.formatNumber(Integer.parseInt(audioBean.views))
                try {
                    // Example: views "1234" parses to 1234 and is formatted; a null bean also ends
                    // in the catch, since parseInt(null) throws NumberFormatException, as does
                    // "99999999999", which is beyond int range.
                    formatNumber = FZFmAppUtils.formatNumber(Integer.parseInt(audioBeanViews));
                } catch (NumberFormatException e) {
                    // A missing or non-numeric count leaves the play count empty.
                    formatNumber = null;
                }
            }
            // The picture is read under any bit, so a change to the options alone still reloads
            // the cover with the current picture.
            if (audioBean != null) {
                // read audioBean.pic
                audioBeanPic = audioBean.pic;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The cover depends on both the picture and the options, so any raised bit rebinds it.
            ImageViewBindingAdapter.bindImage(this.coverImage, audioBeanPic, loaderOptions);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, audioBeanEpsItro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, audioBeanSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, audioBeanDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountView, formatNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOptions
        flag 1 (0x2L): audioBean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
